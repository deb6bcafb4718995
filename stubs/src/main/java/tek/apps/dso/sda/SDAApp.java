// Stand-in for RT-Eye's SDAApp (the real one ships with the RT-Eye host): the application with its sequencer, save/recall and active module; main() starts the RT-Eye window with the FB-DIMM module.
package tek.apps.dso.sda;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import tek.apps.dso.sda.FBDIMM.ui.meas.FBDIMMModuleLoader;
import tek.apps.dso.sda.control.SdaSaveRecallDispatcher;
import tek.apps.dso.sda.control.SdaSequencer;
import tek.apps.dso.sda.interfaces.ModuleLoader;
import tek.apps.dso.sda.interfaces.PreferencesPanelInterface;
import tek.apps.dso.sda.ui.master.SDAMasterPanel;
import tek.apps.dso.sda.ui.util.PreferencesFrame;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.TekMenu;
import tek.swing.support.TekMenuItem;

/**
 * The RT-Eye application (singleton). Making it opens no window; only main() does.
 */
public class SDAApp {

	/** Whether limits files are read without checking their checksum. */
	public static boolean isChecksumOff = false;

	private static SDAApp application = null;
	private static JFrame ownerFrame = null;

	private SdaSequencer sdaSequencer = new SdaSequencer();
	private SdaSaveRecallDispatcher sdaSaveRecallDispatcher = new SdaSaveRecallDispatcher();
	private ModuleLoader activeModule = null;

	private SDAApp() {
	}

	/** @return the application */
	public static synchronized SDAApp getApplication() {
		if (null == application) {
			application = new SDAApp();
		}
		return application;
	}

	/** @return the RT-Eye window, or null before main() made it */
	public static Frame getOwnerFrame() {
		return ownerFrame;
	}

	/** @return the sequencer */
	public SdaSequencer getSdaSequencer() {
		return sdaSequencer;
	}

	/** @return the save/recall dispatcher */
	public SdaSaveRecallDispatcher getSdaSaveRecallDispatcher() {
		return sdaSaveRecallDispatcher;
	}

	/** @return the active module's loader, or null */
	public ModuleLoader getActiveModule() {
		return activeModule;
	}

	/** @param module the active module's loader; its module is taken at once (the module sets itself up) */
	public void setActiveModule(ModuleLoader module) {
		activeModule = module;
		if (null != module) {
			module.getModule();
		}
	}

	/**
	 * Starts RT-Eye with the FB-DIMM module.
	 * @param args not used
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				getApplication().start();
			}
		});
	}

	private void start() {
		try {
			UIManager.setLookAndFeel(new PhoenixLookAndFeel());
		} catch (Exception e) {
			e.printStackTrace();
		}
		SDAMasterPanel master = SDAMasterPanel.getSDAMasterPanel();
		JMenuBar menuBar = master.getMenuBar();
		menuBar.add(fileMenu());
		menuBar.add(utilitiesMenu());
		ModuleLoader loader = FBDIMMModuleLoader.getFBDIMMModuleLoader();
		Vector menus = loader.getMenus();
		for (int i = 0; i < menus.size(); i++) {
			menuBar.add((JMenu) menus.get(i));
		}
		menuBar.add(loader.getHelpMenu());
		setActiveModule(loader);
		loader.loadModule();

		JFrame frame = new JFrame("RT-Eye");
		ownerFrame = frame;
		frame.setJMenuBar(menuBar);
		frame.getContentPane().add(master);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(800, 600);
		frame.setVisible(true);
	}

	private JMenu fileMenu() {
		TekMenu menu = new TekMenu("File");
		TekMenuItem exit = new TekMenuItem("Exit");
		exit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
		menu.add(exit);
		return menu;
	}

	private JMenu utilitiesMenu() {
		TekMenu menu = new TekMenu("Utilities");
		TekMenuItem preferences = new TekMenuItem("Preferences...");
		preferences.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JPanel panel = getActiveModule().getPreferencesPanel();
				if (panel instanceof PreferencesPanelInterface) {
					((PreferencesPanelInterface) panel).updatePreferencesPanel();
				}
				PreferencesFrame.getInstance().setPanel(panel);
				PreferencesFrame.getInstance().setFrameVisible(true);
			}
		});
		TekMenuItem limits = new TekMenuItem("Limits...");
		limits.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getActiveModule().getModule().getLimitsDialog().setVisible(true);
			}
		});
		menu.add(preferences);
		menu.add(limits);
		return menu;
	}
}
