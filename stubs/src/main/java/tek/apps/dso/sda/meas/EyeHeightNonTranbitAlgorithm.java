// Stand-in for RT-Eye's EyeHeightNonTranbitAlgorithm (the real one ships with the RT-Eye host): the "Eye Height Non-Transition Bits" measurement shown as "Eye Height: Non-Trans Bits", in V.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The Eye Height Non-Transition Bits measurement.
 */
public class EyeHeightNonTranbitAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public EyeHeightNonTranbitAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "V");
	}

	/** @return "Eye Height Non-Transition Bits" */
	public String getName() {
		return "Eye Height Non-Transition Bits";
	}

	/** @return "Eye Height: Non-Trans Bits" */
	public String getDisplayName() {
		return "Eye Height: Non-Trans Bits";
	}
}
