// Stand-in for RT-Eye's MeasurementLimitsInterface (the real one ships with the RT-Eye host): the limits of one measurement statistic.
package tek.apps.dso.sda.interfaces;

/**
 * Lower and upper limits of a measurement statistic.
 */
public interface MeasurementLimitsInterface {

	/** @return the lower limit */
	double getLower();

	/** @return the upper limit */
	double getUpper();

	/** @return the limit type */
	String getType();

	/** @return the limit definition as text */
	String getMeasLimitDefStr();

	/** @return whether the lower limit applies */
	boolean isLowerActive();

	/** @return whether the upper limit applies */
	boolean isUpperActive();

	/** @return whether both limits apply */
	boolean areBothActive();
}
