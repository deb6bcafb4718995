// Stand-in for RT-Eye's ComplianceLimitsDialog (the real one ships with the RT-Eye host): shows the limits file, standard and version, with OK and Change.
package tek.apps.dso.sda.ui.util;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tek.apps.dso.sda.SDAApp;

/**
 * The limits dialog of a compliance module (non-modal).
 */
public class ComplianceLimitsDialog extends JDialog {

	private JLabel fileLabel = new JLabel();
	private JLabel standardLabel = new JLabel();
	private JLabel versionLabel = new JLabel();

	/** Makes the dialog. */
	protected ComplianceLimitsDialog() {
		super(SDAApp.getOwnerFrame(), "Limits", false);
		JPanel labels = new JPanel(new GridLayout(3, 2, 8, 4));
		labels.add(new JLabel("File:"));
		labels.add(fileLabel);
		labels.add(new JLabel("Standard:"));
		labels.add(standardLabel);
		labels.add(new JLabel("Version:"));
		labels.add(versionLabel);
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				OKButton_actionPerformed(e);
			}
		});
		JButton changeButton = new JButton("Change");
		changeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ChangeButton_actionPerformed(e);
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(changeButton);
		buttons.add(okButton);
		getContentPane().add(labels, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setSize(700, 170);
	}

	/**
	 * @param file the limits file
	 * @param standard its standard
	 * @param version its version
	 */
	public void setFileStandardVersion(String file, String standard, String version) {
		fileLabel.setText(file);
		standardLabel.setText(standard);
		versionLabel.setText(version);
	}

	/**
	 * The OK button: hides the dialog.
	 * @param e the button's event
	 */
	public void OKButton_actionPerformed(ActionEvent e) {
		setVisible(false);
	}

	/**
	 * The Change button: nothing here; modules override it.
	 * @param e the button's event
	 */
	public void ChangeButton_actionPerformed(ActionEvent e) {
	}
}
