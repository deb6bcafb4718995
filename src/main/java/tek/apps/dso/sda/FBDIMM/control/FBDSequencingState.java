package tek.apps.dso.sda.FBDIMM.control;

import tek.apps.dso.sda.FBDIMM.model.FBDIMMRefLevelsModel;
import tek.apps.dso.sda.control.SdaSequencer;
import tek.apps.dso.sda.control.SdaSequencingState;

/**
 * The sequencing state of RT-Eye while the FB-DIMM module is active: sets up
 * the scope for FB-DIMM before each acquisition.
 */
public class FBDSequencingState extends SdaSequencingState
{
	/**
	 * @param sequencer the RT-Eye sequencer
	 */
	public FBDSequencingState(SdaSequencer sequencer)
	{
		super(sequencer);
	}

	/**
	 * Applies the FB-DIMM scope set-up, then acquires, measures and updates
	 * the plots as RT-Eye does.
	 */
	public void execute()
	{
		FBDIMMRefLevelsModel.getInstance().doAutoset();
		super.execute();
	}
}
