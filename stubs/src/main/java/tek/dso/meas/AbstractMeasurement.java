// Stand-in for the Tek scope library's AbstractMeasurement (the real one ships with the RT-Eye host): the base of RT-Eye's measurement, here empty.
package tek.dso.meas;

/**
 * A measurement that owns algorithms.
 */
public class AbstractMeasurement {
}
