/*
 * FBDIMM differential average measurement; it adds nothing to DifferentialAverageAlogorithm beyond
 * the constructor.
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.DifferentialAverageAlogorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDDifferentialAverageAlogorithm extends DifferentialAverageAlogorithm
{

	public FBDDifferentialAverageAlogorithm(AbstractMeasurement parentMeas) {
		super(parentMeas);
		
	
	}
}
