/*
 * FBDIMM differential peak voltage measurement; all behaviour comes from
 * DifferentialPkVoltageAlgorithm unchanged.
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.DifferentialPkVoltageAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDDifferentialVoltageAlgorithm extends DifferentialPkVoltageAlgorithm
{

	public FBDDifferentialVoltageAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas);
	}
}
