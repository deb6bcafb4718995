/*
 * FBDIMM de-emphasis measurement, inherited unchanged except for the reported name "De-Emphasis".
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.DeEmphasisAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDDeEmphasisAlgorithm extends DeEmphasisAlgorithm
{

	public FBDDeEmphasisAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas);
	}

	public String getName()
	{
		return "De-Emphasis";
	}
}
