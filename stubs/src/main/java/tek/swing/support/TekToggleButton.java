// Stand-in for Tek's Swing support TekToggleButton (the real one ships with RT-Eye): a JToggleButton with two-line text.
package tek.swing.support;

import javax.swing.JToggleButton;

/**
 * A toggle button.
 */
public class TekToggleButton extends JToggleButton {

	/**
	 * Sets two lines of text (as HTML).
	 * @param line1 first line
	 * @param line2 second line
	 */
	public void setText(String line1, String line2) {
		setText("<html><center>" + line1 + "<br>" + line2 + "</center></html>");
	}
}
