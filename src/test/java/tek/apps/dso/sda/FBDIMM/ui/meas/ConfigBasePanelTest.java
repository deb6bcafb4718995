package tek.apps.dso.sda.FBDIMM.ui.meas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.DefaultListModel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tek.apps.dso.sda.FBDIMM.model.FBDMeasParamsModel;
import tek.apps.dso.sda.FBDIMM.model.InputsModel;
import tek.apps.dso.sda.FBDIMM.model.ModuleSettingsModel;
import tek.apps.dso.sda.FBDIMM.model.SigTestIntegrator;
import tek.apps.dso.sda.FBDIMM.model.TestPointManager;
import tek.apps.dso.sda.SDAApp;
import tek.apps.dso.sda.interfaces.ModuleLoader;
import tek.apps.dso.sda.ui.master.SDAMasterPanel;

public class ConfigBasePanelTest {
	private final FBDIMMModuleLoader loader = FBDIMMModuleLoader.getFBDIMMModuleLoader();
	private final ConfigBasePanel panel = ConfigBasePanel.getConfigBasePanel();
	private final InputsModel inputs = InputsModel.getInstance();
	private final JMenuBar menuBar = SDAMasterPanel.getSDAMasterPanel().getMenuBar();
	private final JMenu results = (JMenu) loader.getMenus().get(1);
	private ModuleLoader oldModule;
	private String oldSpec, oldProbe, oldDiff, oldDMinus, oldLabel;

	@Before
	public void setUp() throws Exception {
		oldModule = SDAApp.getApplication().getActiveModule();
		oldSpec = FBDMeasParamsModel.getInstance().getFBDSpecification();
		oldProbe = ModuleSettingsModel.getInstance().getProbeType();
		oldDiff = inputs.getDifferentialChannelSource();
		oldDMinus = inputs.getDMinusSource();
		oldLabel = inputs.getSigTestUserLabel();
		menuBar.add(results);
		onEdt(new Runnable() {
			public void run() {
				SDAApp.getApplication().setActiveModule(loader);
				loader.loadModule();
			}
		});
	}

	@After
	public void tearDown() throws Exception {
		onEdt(new Runnable() {
			public void run() {
				FBDMeasParamsModel.getInstance().setFBDSpecification(oldSpec);
				ModuleSettingsModel.getInstance().setProbeType(oldProbe);
				SDAApp.getApplication().setActiveModule(oldModule);
			}
		});
		onEdt(new Runnable() {
			public void run() {
			}
		});
		inputs.setDifferentialChannelSource(oldDiff);
		inputs.setDMinusSource(oldDMinus);
		((DefaultListModel) SigTestConfigPanel.getSigTestConfigPanel().getVersionList().getModel())
				.removeElement("SigTest 3.1");
		inputs.setSigTestUserLabel(oldLabel);
		menuBar.remove(results);
	}

	private static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	@Test
	public void sourceTabFollowsProbeTypeAndWritesInputs() throws Exception {
		onEdt(new Runnable() {
			public void run() {
				ModuleSettingsModel.getInstance().setProbeType("Differential");
			}
		});
		assertTrue(panel.getDifferentialPanel().isVisible());
		assertFalse(panel.getSingleEndedPanel().isVisible());
		panel.getDifferentialComboBox().setSelectedItem("Ch2");
		assertEquals("Ch2", inputs.getDifferentialChannelSource());

		onEdt(new Runnable() {
			public void run() {
				ModuleSettingsModel.getInstance().setProbeType("Single Ended");
			}
		});
		assertTrue(panel.getSingleEndedPanel().isVisible());
		assertFalse(panel.getDifferentialPanel().isVisible());
		panel.getDMinusComboBox().setSelectedItem("Ch4");
		assertEquals("Ch4", inputs.getDMinusSource());
	}

	@Test
	public void useAndExitSigTestSwitchPanelTabAndMenus() throws Exception {
		onEdt(new Runnable() {
			public void run() {
				FBDMeasParamsModel.getInstance().setFBDSpecification("Use SigTest");
			}
		});
		assertEquals("SigTest Version", panel.getTabbedPane().getTitleAt(1));
		assertSame(SigTestConfigPanel.getSigTestConfigPanel(), panel.getTabbedPane().getComponentAt(1));
		assertTrue(loader.isSigTestMenuEnabled());
		assertFalse(results.isEnabled());
		assertFalse(SDAMasterPanel.getSDAMasterPanel().getAppControlPanel().getSequencerControlPanel()
				.getClearButton().isEnabled());

		onEdt(new Runnable() {
			public void run() {
				SigTestIntegrator.getSigTestIntegrator().ExitSigtest();
			}
		});
		assertEquals(TestPointManager.getInstance().getStandardNameVector().firstElement(),
				FBDMeasParamsModel.getInstance().getFBDSpecification());
		assertEquals("Meas Config", panel.getTabbedPane().getTitleAt(1));
		assertFalse(loader.isSigTestMenuEnabled());
		assertTrue(results.isEnabled());
		assertTrue(SDAMasterPanel.getSDAMasterPanel().getAppControlPanel().getSequencerControlPanel()
				.getClearButton().isEnabled());
	}

	@Test
	public void addingAVersionTwiceListsItOnceAndSelectsIt() {
		SigTestConfigPanel sigTest = SigTestConfigPanel.getSigTestConfigPanel();
		int size = sigTest.getVersionList().getModel().getSize();
		sigTest.addToSigTestVersionList("SigTest 3.1");
		sigTest.addToSigTestVersionList("SigTest 3.1");
		assertEquals(size + 1, sigTest.getVersionList().getModel().getSize());
		assertEquals("SigTest 3.1", inputs.getSigTestUserLabel());
	}
}
