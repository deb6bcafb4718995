// Stand-in for RT-Eye's FallTimeVDposAlgorithm (the real one ships with the RT-Eye host): the "Fall Time D+" measurement, in s.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The Fall Time D+ measurement.
 */
public class FallTimeVDposAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public FallTimeVDposAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "s");
	}

	/** @return "Fall Time D+" */
	public String getName() {
		return "Fall Time D+";
	}
}
