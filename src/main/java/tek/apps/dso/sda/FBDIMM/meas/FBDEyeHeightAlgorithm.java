/*
 * FBDIMM eye-height measurement that chooses which bits to measure from the module's current test
 * mode just before the inherited post-processing runs.
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.FBDIMM.model.ModuleSettingsModel;
import tek.apps.dso.sda.meas.EyeHeightAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDEyeHeightAlgorithm extends EyeHeightAlgorithm
{

	public FBDEyeHeightAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas);

	}

	public void postExecute()
	{
		String mode = ModuleSettingsModel.getInstance().getTestMode();

		// The bit type must be set before super.postExecute so the base class uses it: "Receiver"
		// selects All bits, and every other mode selects Transition bits.
		if (mode.equals("Receiver")) setBitType("All");
		else
			setBitType("Transition");

		super.postExecute();
	}
}
