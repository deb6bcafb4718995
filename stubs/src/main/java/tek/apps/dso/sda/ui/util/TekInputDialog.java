// Stand-in for RT-Eye's TekInputDialog (the real one ships with the RT-Eye host): asks for a text with OK and Cancel.
package tek.apps.dso.sda.ui.util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import tek.apps.dso.sda.SDAApp;

/**
 * A dialog asking for a text (non-modal). OK calls OKButtonPressed(), then hides it; Cancel hides it.
 */
public class TekInputDialog extends JDialog {

	private JLabel label = new JLabel();
	private JTextArea textArea = new JTextArea(4, 30);

	/** Makes the dialog. */
	public TekInputDialog() {
		super(SDAApp.getOwnerFrame(), "Input", false);
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				OKButtonPressed();
				setVisible(false);
			}
		});
		JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		JScrollPane scroll = new JScrollPane(textArea);
		scroll.setPreferredSize(new Dimension(360, 90));
		getContentPane().add(label, BorderLayout.NORTH);
		getContentPane().add(scroll, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
	}

	/** @param text the label above the text */
	public void setLabelText(String text) {
		label.setText(text);
	}

	/** @param text the text shown */
	public void setTextAreaText(String text) {
		textArea.setText(text);
	}

	/** @return the text entered */
	public String getText() {
		return textArea.getText();
	}

	/** Called by OK before the dialog hides; does nothing here. */
	public void OKButtonPressed() {
	}
}
