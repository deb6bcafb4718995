/*
 * FBDIMM bit-rate measurement; it only overrides the reported name, which becomes "Bit Rate".
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.BitRateAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDBitRateAlgorithm extends BitRateAlgorithm
{

	public FBDBitRateAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas);
	}

	public String getName()
	{
		return ("Bit Rate");
	}
}
