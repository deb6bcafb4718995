/*
 * Checks the configuration panel: its source tab shows the panel for the current probe type and
 * its combo boxes write InputsModel; choosing "Use SigTest" swaps the second tab, the menus and
 * the Clear button, and ExitSigtest restores them; a SigTest version added twice is listed once.
 * Before each test the module is loaded and its Results menu is added to the master panel's menu
 * bar.
 */
package tek.apps.dso.sda.FBDIMM.ui.meas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JMenu;

import org.junit.Before;
import org.junit.Test;

import tek.apps.dso.sda.FBDIMM.FBDTestSupport;
import tek.apps.dso.sda.FBDIMM.model.FBDMeasParamsModel;
import tek.apps.dso.sda.FBDIMM.model.InputsModel;
import tek.apps.dso.sda.FBDIMM.model.ModuleSettingsModel;
import tek.apps.dso.sda.FBDIMM.model.SigTestIntegrator;
import tek.apps.dso.sda.ui.master.SDAMasterPanel;
import tek.apps.dso.sda.ui.master.SequencerControlPanel;

public class ConfigBasePanelTest
{
	private ConfigBasePanel panel = ConfigBasePanel.getConfigBasePanel();
	private InputsModel inputs = InputsModel.getInstance();
	private FBDIMMModuleLoader loader;
	private JMenu results;

	@Before
	public void load() throws Exception
	{
		loader = FBDTestSupport.loadModule();
		results = (JMenu)loader.getMenus().get(1);
		// Index 1 of the module's menus is Results; it is placed on the menu bar as the
		// application shows it.
		SDAMasterPanel.getSDAMasterPanel().getMenuBar().add(results);
	}

	@Test
	public void theSourceTabFollowsTheProbeTypeAndWritesTheInputs() throws Exception
	{
		probeType("Differential");
		// The probeType helper has already flushed the event queue, so visibility reflects the new
		// type.
		assertTrue(panel.getDifferentialPanel().isVisible());
		assertFalse(panel.getSingleEndedPanel().isVisible());
		// Selecting in the combo box must write the channel straight into InputsModel.
		panel.getDifferentialComboBox().setSelectedItem("Ch2");
		assertEquals("Ch2", inputs.getDifferentialChannelSource());

		probeType("Single Ended");
		assertTrue(panel.getSingleEndedPanel().isVisible());
		assertFalse(panel.getDifferentialPanel().isVisible());
		panel.getDMinusComboBox().setSelectedItem("Ch4");
		assertEquals("Ch4", inputs.getDMinusSource());
	}

	@Test
	public void useSigTestAndExitSigTestSwitchThePanelTabAndMenus() throws Exception
	{
		SequencerControlPanel sequencer = SDAMasterPanel.getSDAMasterPanel().getAppControlPanel().getSequencerControlPanel();
		FBDTestSupport.onEdt(new Runnable() {
			public void run() {
				// invokeAndWait returns only after run finishes, so the assertions below see the
				// listeners' work done inside setFBDSpecification.
				FBDMeasParamsModel.getInstance().setFBDSpecification("Use SigTest");
			}
		});
		assertEquals("SigTest Version", panel.getTabbedPane().getTitleAt(1));
		assertSame(SigTestConfigPanel.getSigTestConfigPanel(), panel.getTabbedPane().getComponentAt(1));
		assertTrue(loader.isSigTestMenuEnabled());
		// While SigTest is in use, the Results menu and the sequencer's Clear button are disabled.
		assertFalse(results.isEnabled());
		assertFalse(sequencer.getClearButton().isEnabled());

		FBDTestSupport.onEdt(new Runnable() {
			public void run() {
				SigTestIntegrator.getSigTestIntegrator().ExitSigtest();
			}
		});
		// Leaving SigTest sets the specification to 3.2Gb/s.
		assertEquals("3.2Gb/s", FBDMeasParamsModel.getInstance().getFBDSpecification());
		assertEquals("Meas Config", panel.getTabbedPane().getTitleAt(1));
		assertFalse(loader.isSigTestMenuEnabled());
		assertTrue(results.isEnabled());
		assertTrue(sequencer.getClearButton().isEnabled());
	}

	@Test
	public void aVersionAddedTwiceIsListedOnceAndChosen()
	{
		SigTestConfigPanel sigTest = SigTestConfigPanel.getSigTestConfigPanel();
		sigTest.addToSigTestVersionList("SigTest 3.1");
		// The second call is a duplicate; the list must still hold one entry and the user label
		// the added version.
		sigTest.addToSigTestVersionList("SigTest 3.1");
		assertEquals(1, sigTest.getVersionList().getModel().getSize());
		assertEquals("SigTest 3.1", inputs.getSigTestUserLabel());
	}

	private void probeType(final String probeType) throws Exception
	{
		FBDTestSupport.onEdt(new Runnable() {
			public void run() {
				ModuleSettingsModel.getInstance().setProbeType(probeType);
			}
		});
		// Waits for events the probe type change queued, such as panel visibility updates.
		FBDTestSupport.flushEdt();
	}
}
