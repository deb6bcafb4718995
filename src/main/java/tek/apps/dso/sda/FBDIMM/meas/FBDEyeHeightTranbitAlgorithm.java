/*
 * FBDIMM transition-bit eye-height measurement; it adds nothing to EyeHeightTranbitAlgorithm
 * beyond the constructor.
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.EyeHeightTranbitAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDEyeHeightTranbitAlgorithm extends EyeHeightTranbitAlgorithm
{

	public FBDEyeHeightTranbitAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas);
	
	}
}
