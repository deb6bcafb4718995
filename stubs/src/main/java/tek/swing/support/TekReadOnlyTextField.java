// Stand-in for Tek's Swing support TekReadOnlyTextField (the real one ships with RT-Eye): a JTextField that is not editable.
package tek.swing.support;

import javax.swing.JTextField;

/**
 * A text field the user cannot edit.
 */
public class TekReadOnlyTextField extends JTextField {

	/**
	 * An empty read-only field.
	 */
	public TekReadOnlyTextField() {
		super();
		setEditable(false);
	}
}
