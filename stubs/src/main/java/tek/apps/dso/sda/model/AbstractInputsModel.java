// Stand-in for RT-Eye's AbstractInputsModel (the real one ships with the RT-Eye host): a module's input sources and SigTest choice, firing changes.
package tek.apps.dso.sda.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The inputs of a module: single-ended (D+ and D- channels) or differential (one channel), and the SigTest in use.
 */
public abstract class AbstractInputsModel {

	private PropertyChangeSupport support = new PropertyChangeSupport(this);
	private boolean singleEnded = false;
	private String dPlusSource = "Ch1";
	private String dMinusSource = "Ch3";
	private String differentialChannelSource = "Ch1";
	private String sigTestInstallFileName = "";
	private String sigTestUserLabel = "";

	/** @return whether the inputs are single-ended */
	public boolean isSingleEnded() {
		return singleEnded;
	}

	/** @param singleEnded whether the inputs are single-ended; fires "singleEnded" */
	public void setSingleEnded(boolean singleEnded) {
		boolean old = this.singleEnded;
		this.singleEnded = singleEnded;
		support.firePropertyChange("singleEnded", old, singleEnded);
	}

	/** @return the D+ channel */
	public String getDPlusSource() {
		return dPlusSource;
	}

	/** @param source the D+ channel; fires "dPlusSource" */
	public void setDPlusSource(String source) {
		String old = dPlusSource;
		dPlusSource = source;
		support.firePropertyChange("dPlusSource", old, source);
	}

	/** @return the D- channel */
	public String getDMinusSource() {
		return dMinusSource;
	}

	/** @param source the D- channel; fires "dMinusSource" */
	public void setDMinusSource(String source) {
		String old = dMinusSource;
		dMinusSource = source;
		support.firePropertyChange("dMinusSource", old, source);
	}

	/** @return the differential channel */
	public String getDifferentialChannelSource() {
		return differentialChannelSource;
	}

	/** @param source the differential channel; fires "differentialChannelSource" */
	public void setDifferentialChannelSource(String source) {
		String old = differentialChannelSource;
		differentialChannelSource = source;
		support.firePropertyChange("differentialChannelSource", old, source);
	}

	/** @return the SigTest program chosen */
	public String getSigTestInstallFileName() {
		return sigTestInstallFileName;
	}

	/** @param fileName the SigTest program chosen; fires "sigTestInstallFileName" */
	public void setSigTestInstallFileName(String fileName) {
		String old = sigTestInstallFileName;
		sigTestInstallFileName = fileName;
		support.firePropertyChange("sigTestInstallFileName", old, fileName);
	}

	/** @return the SigTest version's label */
	public String getSigTestUserLabel() {
		return sigTestUserLabel;
	}

	/** @param label the SigTest version's label; fires "sigTestUserLabel" */
	public void setSigTestUserLabel(String label) {
		String old = sigTestUserLabel;
		sigTestUserLabel = label;
		support.firePropertyChange("sigTestUserLabel", old, label);
	}

	/** @param l listener */
	public void addPropertyChangeListener(PropertyChangeListener l) {
		support.addPropertyChangeListener(l);
	}

	/** @param l listener */
	public void removePropertyChangeListener(PropertyChangeListener l) {
		support.removePropertyChangeListener(l);
	}
}
