// Stand-in for RT-Eye's EyeWidthAlgorithm (the real one ships with the RT-Eye host): the "Eye Width" measurement, in s.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The Eye Width measurement.
 */
public class EyeWidthAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public EyeWidthAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "s");
	}

	/** @return "Eye Width" */
	public String getName() {
		return "Eye Width";
	}
}
