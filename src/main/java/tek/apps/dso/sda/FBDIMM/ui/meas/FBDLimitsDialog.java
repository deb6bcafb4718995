/*
 * Shows and changes the FB-DIMM compliance limits file through one shared dialog built on the
 * host's limits dialog. Change lets the user pick a .lim file from the FB-DIMM limits folder. The
 * file's name must start with FBDExp and it must pass the limits parser's check before the shown
 * file and version are updated. Each show refreshes the shown file and version from the parser, so
 * the dialog reflects whatever file the parser currently holds.
 */
package tek.apps.dso.sda.FBDIMM.ui.meas;

import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileFilter;

import tek.apps.dso.sda.FBDIMM.interfaces.FBDConstants;
import tek.apps.dso.sda.FBDIMM.model.LimitsFileParser;
import tek.apps.dso.sda.ui.util.ComplianceLimitsDialog;
import tek.swing.plaf.PhoenixLookAndFeel;

public class FBDLimitsDialog extends ComplianceLimitsDialog {

	/**
	 * Picked files whose names lack this prefix are rejected without being parsed.
	 */
	private final String EXPECTED_FILENAME_PREFIX = "FBDExp";
	private String fileName;
	static private FBDLimitsDialog instance = null;

	/**
	 * Creates a new FBDLimitsDialog with the default limits file.
	 */
	private FBDLimitsDialog() {
		super();
		setFileStandardVersion("FBDLimits.lim", "FBDIMM", "1.0");
	}

	static public FBDLimitsDialog getFBDLimitsDialog() {
		if (instance == null)
			instance = new FBDLimitsDialog();
		return instance;
	}

	/**
	 * A file counts as valid when isLimitsFileValid(fileName) returns without throwing. On failure
	 * the user is told, and the parser's no-argument check runs with any exception from it
	 * ignored.
	 */
	public boolean isFileValid() {

		try {
			if (fileName == null || fileName.equals("")) {
				return false;
			} else {
				LimitsFileParser.getLimitsFileParser().isLimitsFileValid(
						fileName);
				return true;
			}
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(this,
					"Not a valid FBDIMM limits file", "Error",
					JOptionPane.ERROR_MESSAGE);
			try {
				LimitsFileParser.getLimitsFileParser().isLimitsFileValid();
			} catch (Exception e) {
			}
		}
		return false;
	}

	public void OKButton_actionPerformed(ActionEvent e) {
		setVisible(false);
	}

	public void ChangeButton_actionPerformed(ActionEvent event) {
		try {
			JFileChooser fc = new JFileChooser();
			fc.setFileFilter(new LimitsFilter());
			fc.setCurrentDirectory(new File(FBDConstants.FBD_LIMITS_FOLDER));
			int returnVal = fc.showOpenDialog(this);

			// Cancelling or closing the chooser leaves fileName and the shown limits unchanged.
			if (JFileChooser.APPROVE_OPTION != returnVal) {
				return;
			}

			java.io.File file = fc.getSelectedFile();
			fileName = file.getAbsolutePath();

			if ((fc.getSelectedFile()).getName().startsWith(
					EXPECTED_FILENAME_PREFIX)) {

				if (true == isFileValid()) {
					// The displayed name and version come from the parser rather than from the
					// chosen path.
					super.setFileStandardVersion(LimitsFileParser
							.getLimitsFileParser().getLimitsFilename(),
							"FBDIMM", LimitsFileParser.getLimitsFileParser()
									.getVersion());
				}
			} else {
				JOptionPane.showMessageDialog(this,
						"Not a valid FBDIMM limits file!", "Error",
						JOptionPane.ERROR_MESSAGE);
			}
		} catch (HeadlessException ex) {
		}
	}

	public void show() {
		super.show();
		super.setFileStandardVersion(LimitsFileParser.getLimitsFileParser()
				.getLimitsFilename(), "FBDIMM", LimitsFileParser
				.getLimitsFileParser().getVersion());
	}

	/**
	 * Standalone entry point that opens the dialog with the Phoenix look and feel and exits the
	 * JVM when the window closes.
	 */
	public static void main(String[] args) {
		try {
			UIManager
					.setLookAndFeel(new PhoenixLookAndFeel());

			FBDLimitsDialog dlg = new FBDLimitsDialog();
			dlg.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			dlg.show();
		} catch (UnsupportedLookAndFeelException exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * Accepts directories so the user can browse, plus names ending in lim or LIM; for example
	 * "a.lim" and "A.LIM" pass but "a.Lim" does not.
	 */
	class LimitsFilter extends FileFilter {

		public boolean accept(File f) {
			if (f.isDirectory()) {
				return true;
			}

			boolean ext = false;
			if (f.getName().endsWith("lim") || f.getName().endsWith("LIM"))
				ext = true;

			if (ext) {
				return true;
			} else {
				return false;
			}
		}

		public String getDescription() {
			return "Limits Files (*.lim)";
		}
	}
}
