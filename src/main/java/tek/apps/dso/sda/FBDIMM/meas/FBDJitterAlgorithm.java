/*
 * FBDIMM jitter measurement, inherited unchanged except for the reported name "Jitter @ BER".
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.JitterAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDJitterAlgorithm extends JitterAlgorithm
{

	public FBDJitterAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas);
	}

	public String getName()
	{
		return "Jitter @ BER";
	}
}
