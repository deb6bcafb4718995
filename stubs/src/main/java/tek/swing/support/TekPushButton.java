// Stand-in for Tek's Swing support TekPushButton (the real one ships with RT-Eye): a JButton with two-line text.
package tek.swing.support;

import javax.swing.JButton;

/**
 * A push button.
 */
public class TekPushButton extends JButton {

	/**
	 * Sets two lines of text (as HTML).
	 * @param line1 first line
	 * @param line2 second line
	 */
	public void setText(String line1, String line2) {
		setText("<html><center>" + line1 + "<br>" + line2 + "</center></html>");
	}
}
