// Stand-in for Tek's Swing support TekMenu (the real one ships with RT-Eye): a plain JMenu.
package tek.swing.support;

import javax.swing.JMenu;

/**
 * A menu.
 */
public class TekMenu extends JMenu {

	/**
	 * @param text the menu text
	 */
	public TekMenu(String text) {
		super(text);
	}
}
