/*
 * FBDIMM random jitter measurement; it adds nothing to RandomJitterAlgorithm beyond the
 * constructor.
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.RandomJitterAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDRandomJitterAlgorithm extends RandomJitterAlgorithm
{

	public FBDRandomJitterAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas);
	}
}
