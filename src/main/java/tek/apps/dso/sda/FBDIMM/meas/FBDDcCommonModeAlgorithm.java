/*
 * FBDIMM DC common-mode measurement, inherited unchanged except for the reported name "CM
 * Voltage".
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.DcCommonModeAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDDcCommonModeAlgorithm extends DcCommonModeAlgorithm
{

	public FBDDcCommonModeAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas);
	}

	public String getName()
	{
		return "CM Voltage";
	}
}
