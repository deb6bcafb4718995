// Stand-in for RT-Eye's PreferencesFrame (the real one ships with the RT-Eye host): shows a module's preferences panel in a window made when first shown.
package tek.apps.dso.sda.ui.util;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The Preferences window (singleton); the window itself is made only when first shown.
 */
public class PreferencesFrame {

	private static PreferencesFrame instance = null;

	private JFrame frame = null;
	private JPanel panel = null;

	private PreferencesFrame() {
	}

	/** @return the preferences frame */
	public static synchronized PreferencesFrame getInstance() {
		if (null == instance) {
			instance = new PreferencesFrame();
		}
		return instance;
	}

	/** @param panel the preferences panel to show */
	public void setPanel(JPanel panel) {
		this.panel = panel;
		if (null != frame) {
			frame.setContentPane(panel);
			frame.pack();
		}
	}

	/** @param visible whether the window is shown; hiding without a window does nothing */
	public void setFrameVisible(boolean visible) {
		if (visible && null == frame) {
			frame = new JFrame("Preferences");
			if (null != panel) {
				frame.setContentPane(panel);
			}
			frame.pack();
		}
		if (null != frame) {
			frame.setVisible(visible);
		}
	}
}
