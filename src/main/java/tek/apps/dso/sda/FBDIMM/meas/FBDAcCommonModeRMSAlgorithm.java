/*
 * FBDIMM variant of the AC common-mode RMS measurement; all behaviour is inherited unchanged.
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.AcCommonModeRMSAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDAcCommonModeRMSAlgorithm extends AcCommonModeRMSAlgorithm
{

	public FBDAcCommonModeRMSAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas);
	}
}
