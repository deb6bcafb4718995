/*
 * FBDIMM data TIE measurement; it adds nothing to DataTIEAlgorithm beyond the constructor.
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.DataTIEAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDDataTIEAlgorithm extends DataTIEAlgorithm
{

	public FBDDataTIEAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas);
	
	}
}
