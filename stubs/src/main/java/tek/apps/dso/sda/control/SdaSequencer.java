// Stand-in for RT-Eye's SdaSequencer (the real one ships with the RT-Eye host): runs one sequencing state per Run.
package tek.apps.dso.sda.control;

import java.util.Hashtable;

import tek.apps.dso.sda.meas.SdaMeasurement;

/**
 * Sequences acquisition and measurement: "Ready" or "Sequencing". Each startSequencing() runs the state
 * stored under "Sequencing" once.
 */
public class SdaSequencer {

	private Hashtable states = new Hashtable();
	private String activeStateName = "Ready";
	private String sequencingMode = "Free Run";

	/** Creates a sequencer with its "Ready" and "Sequencing" states. */
	public SdaSequencer() {
		states.put("Ready", "Ready");
		states.put("Sequencing", new SdaSequencingState(this));
	}

	/** @return the states by name */
	public Hashtable getStates() {
		return states;
	}

	/** @return "Ready" or "Sequencing" */
	public String getActiveStateName() {
		return activeStateName;
	}

	/** Runs the state stored under "Sequencing" once, then returns to "Ready". */
	public void startSequencing() {
		activeStateName = "Sequencing";
		try {
			((SdaSequencingState) states.get("Sequencing")).execute();
		} finally {
			activeStateName = "Ready";
		}
	}

	/** Returns to "Ready". */
	public void stopSequencing() {
		activeStateName = "Ready";
	}

	/** Resets the measurement results. */
	public void resetMeasurement() {
		SdaMeasurement.getInstance().reset();
	}

	/** @return "Free Run", "Single" or "Single No Acq" */
	public String getSequencingMode() {
		return sequencingMode;
	}

	/** @param mode "Free Run", "Single" or "Single No Acq" */
	public void setSequencingMode(String mode) {
		sequencingMode = mode;
	}
}
