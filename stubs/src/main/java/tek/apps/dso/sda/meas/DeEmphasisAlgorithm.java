// Stand-in for RT-Eye's DeEmphasisAlgorithm (the real one ships with the RT-Eye host): the "De-Emphasis" measurement, in dB.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The De-Emphasis measurement.
 */
public class DeEmphasisAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public DeEmphasisAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "dB");
	}

	/** @return "De-Emphasis" */
	public String getName() {
		return "De-Emphasis";
	}
}
