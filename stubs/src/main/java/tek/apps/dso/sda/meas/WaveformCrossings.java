// Stand-in for RT-Eye's WaveformCrossings (the real one ships with the RT-Eye host): remembers which crossings an algorithm needs.
package tek.apps.dso.sda.meas;

/**
 * The crossings of a waveform an algorithm asks the host to find.
 */
public class WaveformCrossings {

	private boolean midNegCrossRequired;
	private boolean midPosCrossRequired;
	private boolean highNegCrossRequired;
	private boolean highPosCrossRequired;
	private boolean lowNegCrossRequired;
	private boolean lowPosCrossRequired;
	private boolean wfmDataRequired;

	/** @param required whether negative mid-level crossings are needed */
	public void setMidNegCrossRequired(boolean required) {
		midNegCrossRequired = required;
	}

	/** @param required whether positive mid-level crossings are needed */
	public void setMidPosCrossRequired(boolean required) {
		midPosCrossRequired = required;
	}

	/** @param required whether negative high-level crossings are needed */
	public void setHighNegCrossRequired(boolean required) {
		highNegCrossRequired = required;
	}

	/** @param required whether positive high-level crossings are needed */
	public void setHighPosCrossRequired(boolean required) {
		highPosCrossRequired = required;
	}

	/** @param required whether negative low-level crossings are needed */
	public void setLowNegCrossRequired(boolean required) {
		lowNegCrossRequired = required;
	}

	/** @param required whether positive low-level crossings are needed */
	public void setLowPosCrossRequired(boolean required) {
		lowPosCrossRequired = required;
	}

	/** @param required whether the waveform data is needed */
	public void setWfmDataRequired(boolean required) {
		wfmDataRequired = required;
	}
}
