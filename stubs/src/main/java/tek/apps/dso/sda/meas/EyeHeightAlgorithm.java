// Stand-in for RT-Eye's EyeHeightAlgorithm (the real one ships with the RT-Eye host): the "Eye Height" measurement, in V, over the chosen bits.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The Eye Height measurement.
 */
public class EyeHeightAlgorithm extends SdaAlgorithm {

	private String bitType = "All";

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public EyeHeightAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "V");
	}

	/** @return "Eye Height" */
	public String getName() {
		return "Eye Height";
	}

	/**
	 * @param bitType the bits measured: "All", "Transition" or "Non-Transition"
	 */
	protected void setBitType(String bitType) {
		this.bitType = bitType;
	}

}
