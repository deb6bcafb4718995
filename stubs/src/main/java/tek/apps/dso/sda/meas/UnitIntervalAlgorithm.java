// Stand-in for RT-Eye's UnitIntervalAlgorithm (the real one ships with the RT-Eye host): the "Unit Interval" measurement, in s.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The Unit Interval measurement.
 */
public class UnitIntervalAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public UnitIntervalAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "s");
	}

	/** @return "Unit Interval" */
	public String getName() {
		return "Unit Interval";
	}
}
