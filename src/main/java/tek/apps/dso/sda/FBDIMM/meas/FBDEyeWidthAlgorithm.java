/*
 * FBDIMM eye-width measurement; all behaviour comes from EyeWidthAlgorithm with no overrides.
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.EyeWidthAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDEyeWidthAlgorithm extends EyeWidthAlgorithm
{

	public FBDEyeWidthAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas);
	}
}
