// Stand-in for RT-Eye's EyeHeightTranbitAlgorithm (the real one ships with the RT-Eye host): the "Eye Height Transition Bits" measurement shown as "Eye Height: Transition Bits", in V.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The Eye Height Transition Bits measurement.
 */
public class EyeHeightTranbitAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public EyeHeightTranbitAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "V");
	}

	/** @return "Eye Height Transition Bits" */
	public String getName() {
		return "Eye Height Transition Bits";
	}

	/** @return "Eye Height: Transition Bits" */
	public String getDisplayName() {
		return "Eye Height: Transition Bits";
	}
}
