/*
 * FBDIMM fall-time measurement, inherited unchanged except for the reported name "Fall Time".
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.FallTimeAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDFallTimeAlgorithm extends FallTimeAlgorithm
{

	public FBDFallTimeAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas);

	}

	public String getName()
	{
		return "Fall Time";
	}
}
