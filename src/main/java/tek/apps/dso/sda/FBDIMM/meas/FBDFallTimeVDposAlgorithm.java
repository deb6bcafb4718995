/*
 * FBDIMM fall-time measurement on the D+ leg, inherited unchanged except for the reported name.
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.FallTimeVDposAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDFallTimeVDposAlgorithm extends FallTimeVDposAlgorithm
{

	public FBDFallTimeVDposAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas);
	}

	public String getName()
	{
		return "Fall Time D+";
	}
}
