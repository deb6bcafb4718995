/*
 * Plugs the FB-DIMM measurement module into the host application through one shared loader. It
 * builds the Measurements, Results and Help menus once, sends every click on those items to
 * actionPerformed, and swaps the matching panel into the host's application-specific workspace.
 * loadModule captures the host's own "Sequencing" state. setListenerActive later exchanges that
 * state with the FB-DIMM sequencing state built in the constructor, so the host state is only put
 * back if loadModule captured it first. The Run and Save MyTest items recall or store a fixed
 * MyTest.ini setup through the host's save/recall dispatcher. After a recall, sequencing starts if
 * the sequencer is Ready.
 */
package tek.apps.dso.sda.FBDIMM.ui.meas;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import tek.apps.dso.sda.FBDIMM.control.FBDSequencingState;
import tek.apps.dso.sda.FBDIMM.interfaces.FBDConstants;
import tek.apps.dso.sda.FBDIMM.model.FBDIMMModule;
import tek.apps.dso.sda.FBDIMM.model.FBDMeasParamsModel;
import tek.apps.dso.sda.FBDIMM.model.FBDPlotModel;
import tek.apps.dso.sda.FBDIMM.model.PlotController;
import tek.apps.dso.sda.FBDIMM.model.TestPointLoader;
import tek.apps.dso.sda.FBDIMM.model.TestPointManager;
import tek.apps.dso.sda.FBDIMM.ui.results.ResultsDetailPanel;
import tek.apps.dso.sda.FBDIMM.ui.results.ResultsSummaryPanel;
import tek.apps.dso.sda.SDAApp;
import tek.apps.dso.sda.control.SdaSaveRecallDispatcher;
import tek.apps.dso.sda.control.SdaSequencer;
import tek.apps.dso.sda.control.SdaSequencingState;
import tek.apps.dso.sda.interfaces.ModuleLoader;
import tek.apps.dso.sda.model.ModuleInterface;
import tek.apps.dso.sda.ui.master.AboutPanel;
import tek.apps.dso.sda.ui.master.SDAMasterPanel;
import tek.apps.dso.sda.util.ErrorLookupTable;
import tek.apps.dso.sda.util.Notifier;
import tek.swing.support.MsgBoxWorker;
import tek.swing.support.TekMenu;
import tek.swing.support.TekMenuItem;

/**
 * FBDIMM Application loader
 */
public class FBDIMMModuleLoader implements ModuleLoader, ActionListener {
	/**
	 * Created on the first call to getFBDIMMModuleLoader and shared by every later caller.
	 */
	private static FBDIMMModuleLoader instance = null;
	private TekMenu measMenu = null;
	private TekMenuItem selectMenuItem = null;
	/**
	 * Despite its name this is a submenu; setSigTestMenuEnabled swaps the Meas Config and SigTest
	 * Version items in and out of it.
	 */
	private TekMenu configMenuItem = null;
	private TekMenuItem runMyTestMenuItem = null;
	private TekMenuItem saveMyTestMenuItem = null;
	private TekMenuItem configSourceMenuItem = null;
	private TekMenuItem configGeneralMenuItem = null;
	/**
	 * Stays null until setSigTestMenuEnabled(true) first runs; until then no event source can
	 * match it in actionPerformed.
	 */
	private TekMenuItem configParamsMenuItem = null;
	private TekMenu resultsMenu = null;
	private TekMenuItem resultsSummaryMenuItem = null;
	private TekMenuItem resultsDetailMenuItem = null;
	/**
	 * Copied back from the select panel's flag after setListenerActive, not taken from the
	 * argument passed in.
	 */
	private boolean listenerActive = false;
	private TekMenu helpMenu = null;
	private TekMenuItem helpTopicsMenuItem = null;
	private TekMenuItem helpPDFMenuItem = null;
	private TekMenuItem fbDimmMoi = null;
	private TekMenuItem aboutMenuItem = null;
	private ModuleInterface module = null;
	private FBDPreferencesPanel preferencesPanel = new FBDPreferencesPanel();
	/**
	 * Bound to the host sequencer in the constructor and installed under the key "Sequencing" only
	 * while the FB-DIMM listener is active.
	 */
	private FBDSequencingState fbdSequencingState = null;
	/**
	 * The host's original "Sequencing" state, captured in loadModule so it can be put back when
	 * the listener is turned off; null until then.
	 */
	private SdaSequencingState sdaSequencingState = null;
	/**
	 * Built once by getMenus and then reused; it holds only the Measurements and Results menus.
	 */
	private Vector menuVector = null;
	private boolean sigTestMenuEnabled = false;

	/**
	 * Constructor of FBDIMMModuleLoader
	 */
	private FBDIMMModuleLoader() {
		// Builds the menus first, so every item exists and reports to this loader before any panel
		// is shown.
		getMenus();
		fbdSequencingState = new FBDSequencingState(
				SDAApp.getApplication().getSdaSequencer());
	}

	/**
	 * implement actionPerformed interface.
	 */
	public void actionPerformed(ActionEvent ae) {
		// Events are matched by the identity of the source item; an unknown source falls through
		// with no effect.
		if (ae.getSource() == selectMenuItem) {
			loadPanel(getSelectAreaPanel());
			// Selecting the measurement area turns on every FB-DIMM listener and swaps in the
			// FB-DIMM sequencing state.
			setListenerActive(true);

			// The select panel's flag is set again here and its menu label is refreshed; a failure
			// is only printed, and the panel stays loaded.
			try {
				((SelectAreaPanel) getSelectAreaPanel()).setListenerActive(true);
				((SelectAreaPanel) getSelectAreaPanel())
						.updateMenuLabelText();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (ae.getSource() == helpTopicsMenuItem) {
			getModule().startWinHelp();
		} else if (ae.getSource() == helpPDFMenuItem) {
			getModule().startPDFHelp();
		} else if (ae.getSource() == aboutMenuItem) {
			AboutPanel.getAboutPanel().setVisible(true);
		} else if (ae.getSource() == configSourceMenuItem) {
			// Source opens tab 0 of the configure panel, while Meas Config and SigTest Version
			// both open tab 1.
			loadPanel(getConfigBasePanel());
			getConfigBasePanel().setTabIndex(0);
		} else if (ae.getSource() == configGeneralMenuItem) {
			loadPanel(getConfigBasePanel());
			getConfigBasePanel().setTabIndex(1);
		} else if (ae.getSource() == configParamsMenuItem) {
			loadPanel(getConfigBasePanel());
			getConfigBasePanel().setTabIndex(1);
		} else if (ae.getSource() == resultsSummaryMenuItem) {
			loadPanel(ResultsSummaryPanel.getResultsSummaryPanel());
			ResultsSummaryPanel.getResultsSummaryPanel().updateMenuLabelText();
		} else if (ae.getSource() == resultsDetailMenuItem) {
			loadPanel(ResultsDetailPanel.getResultsDetailPanel());
			ResultsDetailPanel.getResultsDetailPanel().updateMenuLabelText();
		} else if (ae.getSource() == runMyTestMenuItem) {
			runMyTest();
		} else if (ae.getSource() == saveMyTestMenuItem) {
			saveMyTest();
		} 
	}

	/**
	 *load a panel into the general workspace
	 *
	 * @param panel
	 */
	public void loadPanel(JPanel panel) {
		// Only one panel occupies the workspace at a time, so everything is removed before the new
		// panel is added and registered as the active component.
		getAppPanel().removeAll();
		getAppPanel().add(panel);
		SDAMasterPanel.getSDAMasterPanel().setActiveAppComponent(panel);
		getAppPanel().repaint();
	}

	/**
	 *add a menu item to the menu specified
	 *
	 * @param menu
	 * @param menuItem
	 */
	private void addMenuItem(TekMenu menu, TekMenuItem menuItem) {
		menu.add(menuItem);
		// Only items added through this helper report to actionPerformed; the Configure submenu is
		// added directly and fires nothing here.
		menuItem.addActionListener(this);
	}

	/**
	 * get the application panel
	 *
	 * @return application panel
	 */
	public JPanel getAppPanel() {
		// Returns null when the master panel lookup throws; the exception is only printed.
		JPanel applicationPanel = null;

		try {
			applicationPanel = SDAMasterPanel.getSDAMasterPanel()
					.getApplicationSpecificJPanel();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return applicationPanel;
	}

	/**
	 *get the name of application to display on the menu
	 *
	 * @return menu name
	 */
	public String getMenuName() {
		// The trailing space is part of the returned label.
		return "FB-DIMM ";
	}

	/**
	 *create application specific menu and return them in a Vector
	 *
	 * @return menu Vector that will be used to load into the RT-Eye menu bar
	 */
	public Vector getMenus() {
		// Menus are created only on the first call, and later calls return the same vector, so
		// items and listeners are never added twice.
		if (null == menuVector) {
			measMenu = new TekMenu("Measurements");
			measMenu.setMnemonic('M');
			selectMenuItem = new TekMenuItem("Select");
			selectMenuItem.setMnemonic('S');
			configMenuItem = new TekMenu("Configure");
			configMenuItem.setMnemonic('C');

			runMyTestMenuItem = new TekMenuItem("Run MyTest");
			runMyTestMenuItem.setMnemonic('R');
			saveMyTestMenuItem = new TekMenuItem("Save MyTest");
			saveMyTestMenuItem.setMnemonic('S');

			configSourceMenuItem = new TekMenuItem("Source");
			configSourceMenuItem.setMnemonic('S');

			configGeneralMenuItem = new TekMenuItem("Meas Config");
			configGeneralMenuItem.setMnemonic('E');
			//configParamsMenuItem will be allocated on the fly as needed.  And is not allocated initially here.

			addMenuItem(configMenuItem, configSourceMenuItem);
			addMenuItem(configMenuItem, configGeneralMenuItem);
			addMenuItem(measMenu, selectMenuItem);
			measMenu.add(configMenuItem);
			addMenuItem(measMenu, runMyTestMenuItem);
			addMenuItem(measMenu, saveMyTestMenuItem);

			resultsMenu = new TekMenu("Results");
			resultsMenu.setMnemonic('R');
			resultsSummaryMenuItem = new TekMenuItem("Summary");
			resultsSummaryMenuItem.setMnemonic('S');
			resultsDetailMenuItem = new TekMenuItem("Details");
			resultsDetailMenuItem.setMnemonic('D');
			addMenuItem(resultsMenu, resultsSummaryMenuItem);
			addMenuItem(resultsMenu, resultsDetailMenuItem);

			// getHelpMenu creates the help items on its first call, so these fields are set before
			// addMenuItem uses them.
			addMenuItem(getHelpMenu(), helpTopicsMenuItem);
			addMenuItem(getHelpMenu(), helpPDFMenuItem);
			addMenuItem(getHelpMenu(), aboutMenuItem);
			// The help menu is wired to this loader but is not put in the returned vector; only
			// Measurements and Results go back to the caller.
			menuVector = new Vector();
			menuVector.add(measMenu);
			menuVector.add(resultsMenu);
		}
		return menuVector;
	}

	/**
	 * Shows either the SigTest menu item or the Meas Config item in the Configure menu.
	 * @param isEnabled
	 */
	public void setSigTestMenuEnabled( boolean isEnabled ) {
		try {
			if( isEnabled == true ) {
				// The SigTest item is built once and reused on later toggles, so its listener is
				// attached only once.
				if( null == configParamsMenuItem ) {
					configParamsMenuItem = new TekMenuItem("SigTest Version");
					configParamsMenuItem.setMnemonic('V');
					configParamsMenuItem.addActionListener(this);
				}
				// Enabling removes Meas Config and appends SigTest Version; disabling removes
				// SigTest Version, if it was ever built, and appends Meas Config.
				configMenuItem.remove( configGeneralMenuItem );
				configMenuItem.add(configParamsMenuItem);
			} else {
				if( null != configParamsMenuItem) 
					configMenuItem.remove( configParamsMenuItem );
				configMenuItem.add(configGeneralMenuItem);
			}
			// The flag changes only if the menu changes above did not throw.
			sigTestMenuEnabled = isEnabled;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * indicates whether the SigTest menu is enabled.
	 * @return true if the SigTest menu is enabled
	 */
	public boolean isSigTestMenuEnabled() {
		return sigTestMenuEnabled;
	}
	/**
	 *get the FBDIMMModuleLoader instance.
	 *
	 * @return FBDIMMModuleLoader
	 */
	public static FBDIMMModuleLoader getFBDIMMModuleLoader() {
		if (instance == null) {
			instance = new FBDIMMModuleLoader();
		}
		return instance;
	}

	/**
	 * get the select area panel when the Measurement select menu is selected.
	 *
	 * @return select area panel
	 */
	public JPanel getSelectAreaPanel() {
		return SelectAreaPanel.getSelectAreaPanel();
	}

	/**
	 * load module.
	 */
	public void loadModule() {
		// Calling the config panel getter first makes sure that panel exists before the test
		// points are loaded.
		ConfigBasePanel.getConfigBasePanel();

		try {
			// Loads the test-point files, then fills the select panel with the standard names and
			// with the test points of the specification currently held by the params model.
			TestPointLoader.getInstance().loadTestPointFiles();
			SelectAreaPanel.getSelectAreaPanel().updateSpecificationList(
					TestPointManager.getInstance().getStandardNameVector());

			SelectAreaPanel.getSelectAreaPanel().updateTestpointList(
					TestPointManager.getInstance().getTestpointNameVector(
							FBDMeasParamsModel.getInstance().getFBDSpecification()));
			
			PlotController.getInstance().sendConfigToMatlab();
			
			// Saves the host's own Sequencing state before setListenerActive can replace it; if an
			// earlier step throws, this stays null and turning the listener off will not restore
			// it.
			sdaSequencingState = (SdaSequencingState) SDAApp.getApplication()
					.getSdaSequencer().getStates().get("Sequencing");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * get preferencesPanel
	 *
	 * @return preferencesPanel
	 */
	public JPanel getPreferencesPanel() {
		return preferencesPanel;
	}

	/**
	 * get config base panel
	 *
	 * @return config base panel
	 */
	public ConfigBasePanel getConfigBasePanel() {
		return ConfigBasePanel.getConfigBasePanel();
	}

	/**
	 * set FBDIMM listener to be active/inactive
	 *
	 * @param active
	 */
	public void setListenerActive(boolean active) {
		// We are not running a test anymore, so delete the reference file
		if( active == false ){
	   		TestPointManager.getInstance().deleteWaveformFilterFile();
		}
		  
		SelectAreaPanel temparea = (SelectAreaPanel) getSelectAreaPanel();
		temparea.setListenerActive(active);
		// Read back from the select panel, so listenerActive follows that panel's state.
		listenerActive = temparea.isListenerActive();
		FBDPlotModel.getInstance().setListenerActive(active);
		ResultsDetailPanel.getResultsDetailPanel().setListenerActive(active);
		ResultsSummaryPanel.getResultsSummaryPanel().setListenerActive(active);

		// Active puts the FB-DIMM state under "Sequencing" and inactive puts the saved host state
		// back; either swap is skipped while its state is null.
		if (active) {
			if (null != fbdSequencingState) {
				SDAApp.getApplication().getSdaSequencer().getStates().put(
						"Sequencing", fbdSequencingState);
			}
		} else {
			if (null != sdaSequencingState) {
				SDAApp.getApplication().getSdaSequencer().getStates().put(
						"Sequencing", sdaSequencingState);
			}
		}

	}

	/**
	 *get if the listener is active
	 *
	 * @return active
	 */
	public boolean isListenerActive() {
		return listenerActive;
	}

	/**
	 * get version of the test standard
	 * 
	 * @return String
	 */
	public String getVersion() {
		return "SIC-0";
	}

	/**
	 * get basic test name -- normally used on measurement screen
	 * 
	 * @return String
	 */
	public String getModuleName() {
		return "FBDIMM";
	}

	/**
	 * get the TEK test Module associated with FB-DIMM
	 * 
	 * @return ModuleInterface
	 */
	public ModuleInterface getModule() {
		if (null == module) {
			// Fetched from FBDIMMModule once and cached.
			module = FBDIMMModule.getInstance();
		}
		return module;
	}

	/**
	 * get the mnemonic for THIS TEK module
	 * 
	 * @return char
	 */
	public char getMenuMnemonic() {
		return 'F';
	}

	/**
	 * recall the saved MyTest setup and start sequencing
	 */
	private void runMyTest() {
		// Shows the wait cursor on the workspace during the recall; every exit path below restores
		// the saved cursor.
		Cursor oldcursor = getAppPanel().getCursor();
		getAppPanel().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		SdaSaveRecallDispatcher sdaSaveRecallDispatcher = 
				SDAApp.getApplication().getSdaSaveRecallDispatcher();

		// The MyTest setup always lives at the fixed path MYTEST_DIRECTORY plus MyTest.ini.
		String filename = FBDConstants.MYTEST_DIRECTORY +
				File.separator +
				"MyTest.ini";

		File myTestFile = new File( filename );

		if (myTestFile.exists() ) {
			// The dispatcher receives only the bare name "MyTest.ini", not the full path.
			sdaSaveRecallDispatcher
					.setRecallName(myTestFile.getName().trim());

			try {
				// A failed checksum stops before any recall. A recall that runs but reports no
				// setup success only shows an error and still goes on to start sequencing.
				if( sdaSaveRecallDispatcher.isChecksumOK() ) {
					sdaSaveRecallDispatcher.recallState();
					if ( ! sdaSaveRecallDispatcher.isSetupFileSuccess() ) {
						MsgBoxWorker msgBoxWorker = new MsgBoxWorker(ErrorLookupTable.getErrorString("E805"), "Error", 12, 5*1000);
						// The message box is started with start(), and the yield gives it a chance
						// to run before this method continues.
						msgBoxWorker.start();
						Thread.yield();
					}
				} else {
						MsgBoxWorker msgBoxWorker = new MsgBoxWorker(ErrorLookupTable.getErrorString("E109"), "RT-Eye Error", 12, 5*1000);
						msgBoxWorker.start();
						Thread.yield();
						Notifier.getInstance().notifyError("E109");
						getAppPanel().setCursor(oldcursor);
						return;
				}
			} catch (Exception e) {
				JOptionPane.showMessageDialog(
						SDAApp.getOwnerFrame(),
						"Error while recalling the file: "
								+ SDAApp.getApplication()
										.getSdaSaveRecallDispatcher()
										.getRecallName(), "Error",
						JOptionPane.ERROR_MESSAGE);
				getAppPanel().setCursor(oldcursor);
				return;
			}

			try {
				// Waits one second after the recall, then starts sequencing only if the sequencer
				// reports "Ready"; otherwise nothing starts and no message is shown.
				Thread.sleep(1*1000); // do nothing for 1000 milliseconds 
				SdaSequencer sdaSequencer = SDAApp.getApplication().getSdaSequencer();
				if (sdaSequencer.getActiveStateName().equals("Ready")) {
					sdaSequencer.startSequencing();
				}
			} catch ( Exception e ) {
				e.printStackTrace();
			}
		} else {
			// With no MyTest.ini the user is warned and the sequencer is left untouched.
			MsgBoxWorker msgBoxWorker = new MsgBoxWorker("MyTest not found, please save a test.", "Warning", 11, 5*1000);
			msgBoxWorker.start();
			Thread.yield();
		}
		getAppPanel().setCursor(oldcursor);
	}

	/**
	 * Returns true only when the user picks Yes; No or closing the dialog returns false.
	 */
	private boolean canOverwrite() {
		int selection;
		boolean doSave = false;

		selection = JOptionPane
				.showConfirmDialog(
						null,
						"A Mytest file already exists, are you sure you want to Overwrite it?",
						"Save", JOptionPane.YES_NO_OPTION);
		if (selection == JOptionPane.YES_OPTION) {
			doSave = true;
		}
		return doSave;
	}

	private void saveMyTest() {

		File myTestFile = new File(FBDConstants.MYTEST_DIRECTORY + 
				File.separator +
				"MyTest.ini");

		// The save directory is the parent of the fixed MyTest path that runMyTest reads.
		SDAApp.getApplication().getSdaSaveRecallDispatcher().setDirectory(
				myTestFile.getParent().trim());
		String saveName;

		// An existing file is overwritten only after confirmation; both branches then save the
		// same way.
		if (myTestFile.exists()) {
			if (!canOverwrite()) {
				return;
			}
			// lastIndexOf(".") is 6, so the save name is "MyTest" without ".ini".
			saveName = "MyTest.ini".substring(0,
					"MyTest.ini".lastIndexOf("."));
			SDAApp.getApplication().getSdaSaveRecallDispatcher().setSaveName(
					saveName);
			try {
				SDAApp.getApplication().getSdaSaveRecallDispatcher()
						.saveState();
			} catch (java.lang.Exception e) {
				JOptionPane.showMessageDialog(
						SDAApp.getOwnerFrame(),
						"Error while saving into the file: "
								+ SDAApp.getApplication()
										.getSdaSaveRecallDispatcher()
										.getSaveName(), "Error",
						JOptionPane.ERROR_MESSAGE);
			}
		} else {
			saveName = "MyTest.ini".substring(0,
					"MyTest.ini".lastIndexOf("."));
			SDAApp.getApplication().getSdaSaveRecallDispatcher().setSaveName(
					saveName);
			try {
				SDAApp.getApplication().getSdaSaveRecallDispatcher()
						.saveState();
			} catch (java.lang.Exception e) {
				JOptionPane.showMessageDialog(
						SDAApp.getOwnerFrame(),
						"Error while saving into the file: "
								+ SDAApp.getApplication()
										.getSdaSaveRecallDispatcher()
										.getSaveName(), "Error",
						JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * Return the Help menu
	 */
	public TekMenu getHelpMenu() {
		// Created once; if construction throws, the error is printed and the menu or some of its
		// items may stay null.
		if (null == helpMenu) {
			try {
				helpMenu = new TekMenu("Help");
				helpTopicsMenuItem = new TekMenuItem("Help Topics");
				helpTopicsMenuItem.setMnemonic('T');
				helpPDFMenuItem = new TekMenuItem("FB-DIMM MOI");
				helpPDFMenuItem.setMnemonic('P');
				aboutMenuItem = new TekMenuItem("About RT-Eye");
				aboutMenuItem.setMnemonic('A');
			} catch (Throwable err) {
				handleException(err);
			}
		}
		return helpMenu;
	}

	/**
	 * Prints the stack trace to standard output.
	 * 
	 * @param err
	 */
	private void handleException(Throwable err) {
		err.printStackTrace(System.out);
	}
}
