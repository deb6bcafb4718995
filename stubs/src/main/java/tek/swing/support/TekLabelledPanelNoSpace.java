// Stand-in for Tek's Swing support TekLabelledPanelNoSpace (the real one ships with RT-Eye): a JPanel with a titled border.
package tek.swing.support;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A panel with a title.
 */
public class TekLabelledPanelNoSpace extends JPanel {

	/**
	 * Sets the title shown in the panel's border.
	 * @param title the title
	 */
	public void setTitle(String title) {
		setBorder(BorderFactory.createTitledBorder(title));
	}
}
