// Stand-in for RT-Eye's SdaSequencingState (the real one ships with the RT-Eye host): one acquisition, the active measurements, then the plots.
package tek.apps.dso.sda.control;

import tek.apps.dso.sda.SDAApp;
import tek.apps.dso.sda.interfaces.ModuleLoader;
import tek.apps.dso.sda.meas.SdaMeasurement;

/**
 * The "Sequencing" state: acquires, runs the active algorithms and updates the active module's plots.
 */
public class SdaSequencingState {

	private SdaSequencer sequencer;

	/**
	 * @param sequencer the sequencer it belongs to
	 */
	public SdaSequencingState(SdaSequencer sequencer) {
		this.sequencer = sequencer;
	}

	/** Acquires (no scope here: prints a line), measures, updates the plots. */
	public void execute() {
		if (!"Single No Acq".equals(sequencer.getSequencingMode())) {
			System.out.println("Acquisition");
		}
		SdaMeasurement.getInstance().execute();
		ModuleLoader module = SDAApp.getApplication().getActiveModule();
		if (null != module) {
			module.getModule().getPlotsInterface().updatePlots();
		}
	}
}
