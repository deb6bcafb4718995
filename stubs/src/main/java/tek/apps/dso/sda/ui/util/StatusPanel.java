// Stand-in for RT-Eye's StatusPanel (the real one ships with the RT-Eye host): the status line showing the current menu.
package tek.apps.dso.sda.ui.util;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The RT-Eye status line (singleton).
 */
public class StatusPanel extends JPanel {

	private static StatusPanel instance = null;

	private JLabel menuLabel = new JLabel(" ");

	private StatusPanel() {
		super(new BorderLayout());
		add(menuLabel, BorderLayout.WEST);
	}

	/** @return the status panel */
	public static synchronized StatusPanel getInstance() {
		if (null == instance) {
			instance = new StatusPanel();
		}
		return instance;
	}

	/** @param text the menu shown, e.g. "Menu: Meas->Select" */
	public void setMenuLabelText(String text) {
		menuLabel.setText(text);
	}
}
