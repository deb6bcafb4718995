/*
 * FBDIMM non-transition-bit eye-height measurement; all behaviour comes from
 * EyeHeightNonTranbitAlgorithm with no overrides.
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.EyeHeightNonTranbitAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDEyeHeightNonTranbitAlgorithm extends EyeHeightNonTranbitAlgorithm
{

	public FBDEyeHeightNonTranbitAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas);
	
	}
}
