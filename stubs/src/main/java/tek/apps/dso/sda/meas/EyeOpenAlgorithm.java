// Stand-in for RT-Eye's EyeOpenAlgorithm (the real one ships with the RT-Eye host): the "Eye Opening" measurement, in s.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The Eye Opening measurement.
 */
public class EyeOpenAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public EyeOpenAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "s");
	}

	/** @return "Eye Opening" */
	public String getName() {
		return "Eye Opening";
	}
}
