// Stand-in for Tek's Swing support TekMenuItem (the real one ships with RT-Eye): a plain JMenuItem.
package tek.swing.support;

import javax.swing.JMenuItem;

/**
 * A menu item.
 */
public class TekMenuItem extends JMenuItem {

	/**
	 * @param text the item text
	 */
	public TekMenuItem(String text) {
		super(text);
	}
}
