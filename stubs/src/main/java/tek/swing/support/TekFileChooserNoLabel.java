// Stand-in for Tek's Swing support TekFileChooserNoLabel (the real one ships with RT-Eye): a text field and a Browse button; fires "textChanged" with the chosen path.
package tek.swing.support;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A file chooser panel without a label: a path field and a Browse button.
 * Choosing a file (or Enter in the field) fires "textChanged" with the path as new value.
 */
public class TekFileChooserNoLabel extends JPanel {

	private JTextField textField = new JTextField(20);
	private JButton browseButton = new JButton("Browse");
	private String initialDirPath = null;
	private int type = 0;

	/**
	 * A chooser with an empty path.
	 */
	public TekFileChooserNoLabel() {
		super(new BorderLayout());
		add(textField, BorderLayout.CENTER);
		add(browseButton, BorderLayout.EAST);
		textField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fireTextChanged(textField.getText());
			}
		});
		browseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				browse();
			}
		});
	}

	/**
	 * Sets the chooser type (kept; the stand-in always chooses files).
	 * @param type the type
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Sets the directory the Browse dialog starts in.
	 * @param path the directory
	 */
	public void setInitialDirPath(String path) {
		initialDirPath = path;
	}

	/**
	 * Sets the field's text without firing.
	 * @param text the text
	 */
	public void textFieldSetText(String text) {
		textField.setText(text);
	}

	/**
	 * Shows the file of that name in the initial directory as chosen (without firing).
	 * @param fileName the file name
	 */
	public void setFileChosen(String fileName) {
		if (initialDirPath == null) {
			textField.setText(fileName);
		} else {
			textField.setText(new File(initialDirPath, fileName).getPath());
		}
	}

	private void browse() {
		JFileChooser chooser = new JFileChooser(initialDirPath);
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			File file = chooser.getSelectedFile();
			initialDirPath = file.getParent();
			textField.setText(file.getPath());
			fireTextChanged(file.getPath());
		}
	}

	private void fireTextChanged(String path) {
		// a null old value makes it fire even when the path is the same
		firePropertyChange("textChanged", null, path);
	}
}
