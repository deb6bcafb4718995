// Stand-in for RT-Eye's RiseTimeAlgorithm (the real one ships with the RT-Eye host): the "Rise Time" measurement, in s.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The Rise Time measurement.
 */
public class RiseTimeAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public RiseTimeAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "s");
	}

	/** @return "Rise Time" */
	public String getName() {
		return "Rise Time";
	}
}
