/*
 * FBDIMM eye-opening measurement; all behaviour comes from EyeOpenAlgorithm with no overrides.
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.EyeOpenAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDEyeOpenAlgorithm extends EyeOpenAlgorithm
{

	public FBDEyeOpenAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas);
	}
}
