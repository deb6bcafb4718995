// Stand-in for Tek's Swing support TekTextField (the real one ships with RT-Eye): a plain JTextField.
package tek.swing.support;

import javax.swing.JTextField;

/**
 * A text field.
 */
public class TekTextField extends JTextField {
}
