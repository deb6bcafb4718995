// Stand-in for Tek's util KeyboardPopup (the real one ships with RT-Eye): a window with a text field, OK and Cancel; OK fires "keyboardValue".
package tek.util.swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * An on-screen keyboard: the text typed is fired as "keyboardValue" when OK is pressed.
 */
public class KeyboardPopup extends JFrame {

	private JTextField textField = new JTextField(24);

	/**
	 * A keyboard window (not shown).
	 */
	public KeyboardPopup() {
		super("Keyboard");
		JButton okButton = new JButton("OK");
		JButton cancelButton = new JButton("Cancel");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// a null old value makes it fire even when the text is unchanged
				firePropertyChange("keyboardValue", null, textField.getText());
				setVisible(false);
			}
		});
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		getContentPane().add(textField, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
	}

	/**
	 * Sets the text being edited.
	 * @param text the text
	 */
	public void setText(String text) {
		textField.setText(text);
	}
}
