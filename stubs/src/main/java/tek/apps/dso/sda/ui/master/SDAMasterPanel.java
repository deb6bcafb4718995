// Stand-in for RT-Eye's SDAMasterPanel (the real one ships with the RT-Eye host): the RT-Eye window's content: application panel, sequencer controls, status line and the menu bar.
package tek.apps.dso.sda.ui.master;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JMenuBar;
import javax.swing.JPanel;

import tek.apps.dso.sda.ui.util.StatusPanel;

/**
 * The RT-Eye master panel (singleton): the application panel in the centre, the control panel on the right,
 * the status line at the bottom; it also holds the menu bar its window shows.
 */
public class SDAMasterPanel extends JPanel {

	private static SDAMasterPanel instance = null;

	private JPanel applicationPanel = new JPanel(new BorderLayout());
	private AppControlPanel appControlPanel = new AppControlPanel();
	private JMenuBar menuBar = new JMenuBar();
	private Component activeAppComponent = null;

	private SDAMasterPanel() {
		super(new BorderLayout());
		add(applicationPanel, BorderLayout.CENTER);
		add(appControlPanel, BorderLayout.EAST);
		add(StatusPanel.getInstance(), BorderLayout.SOUTH);
	}

	/** @return the master panel */
	public static synchronized SDAMasterPanel getSDAMasterPanel() {
		if (null == instance) {
			instance = new SDAMasterPanel();
		}
		return instance;
	}

	/** @return the panel the active module shows its panels in */
	public JPanel getApplicationSpecificJPanel() {
		return applicationPanel;
	}

	/** @param component the panel now shown in the application panel */
	public void setActiveAppComponent(Component component) {
		activeAppComponent = component;
		applicationPanel.revalidate();
	}

	/** @return the menu bar */
	public JMenuBar getMenuBar() {
		return menuBar;
	}

	/** @return the control panel */
	public AppControlPanel getAppControlPanel() {
		return appControlPanel;
	}
}
