// Stand-in for RT-Eye's RiseTimeVDposAlgorithm (the real one ships with the RT-Eye host): the "Rise Time D+" measurement, in s.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The Rise Time D+ measurement.
 */
public class RiseTimeVDposAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public RiseTimeVDposAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "s");
	}

	/** @return "Rise Time D+" */
	public String getName() {
		return "Rise Time D+";
	}
}
