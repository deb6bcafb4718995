// Stand-in for RT-Eye's ReportGeneratorPanel (the real one ships with the RT-Eye host): remembers which FB-DIMM report folder its file choosers point at.
package tek.apps.dso.sda.rg;

import javax.swing.JPanel;

/**
 * The report generator's panel (singleton). Here it only remembers the folder its file choosers point at.
 */
public class ReportGeneratorPanel extends JPanel {

	private static ReportGeneratorPanel instance = null;

	private String fileChooserFolder = "";

	private ReportGeneratorPanel() {
	}

	/** @return the report generator panel */
	public static synchronized ReportGeneratorPanel getReportGeneratorPanel() {
		if (null == instance) {
			instance = new ReportGeneratorPanel();
		}
		return instance;
	}

	/** Points the file choosers at the Transmitter folder. */
	public void pointFBDIMMFileChoosersForTransmitter() {
		fileChooserFolder = "Transmitter";
	}

	/** Points the file choosers at the Receiver folder. */
	public void pointFBDIMMFileChoosersForReceiver() {
		fileChooserFolder = "Receiver";
	}

	/** Points the file choosers at the RefClock folder. */
	public void pointFBDIMMFileChoosersForRefClock() {
		fileChooserFolder = "RefClock";
	}
}
