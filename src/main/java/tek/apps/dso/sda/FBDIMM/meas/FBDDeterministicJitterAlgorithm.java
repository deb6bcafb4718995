/*
 * FBDIMM deterministic jitter measurement; all behaviour comes from DeterministicJitterAlgorithm
 * with no overrides.
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.DeterministicJitterAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDDeterministicJitterAlgorithm extends DeterministicJitterAlgorithm
{

	public FBDDeterministicJitterAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas);
	
	}
}
