/*
 * Checks what loading the FBDIMM module sets up and what the Select panel's select-all button
 * activates. Before each test the module is loaded and the Select item clicked; helpers then find
 * components on SelectAreaPanel by name, change combo boxes on the event thread and list the names
 * of the active algorithms. The tests cover the bit rate and test point lists, the menus, keeping
 * the chosen rate over a reload, the Driver measurement set and how a differential probe drops the
 * common mode ones, and the Receiver set.
 */
package tek.apps.dso.sda.FBDIMM.ui.meas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JMenu;

import org.junit.Before;
import org.junit.Test;

import tek.apps.dso.sda.FBDIMM.FBDTestSupport;
import tek.apps.dso.sda.FBDIMM.model.FBDMeasParamsModel;
import tek.apps.dso.sda.meas.SdaAlgorithm;
import tek.apps.dso.sda.meas.SdaMeasurement;

public class FBDIMMModuleLoaderTest
{
	private FBDIMMModuleLoader loader;
	private SelectAreaPanel panel = SelectAreaPanel.getSelectAreaPanel();

	@Before
	public void load() throws Exception
	{
		loader = FBDTestSupport.loadModule();
		FBDTestSupport.click(FBDTestSupport.menuItem(0, "Select"));
	}

	@Test
	public void loadingTheModuleFillsTheBitRatesAndTestPoints() throws Exception
	{
		// The order of the items is asserted, not only their presence.
		assertEquals(Arrays.asList("3.2Gb/s", "4.0Gb/s", "4.8Gb/s", "Use SigTest"), items("specificationComboBox"));
		assertEquals(Arrays.asList("Driver", "Receiver", "Reference Clock"), items("ModeComboBox"));
		assertEquals("Measurements", ((JMenu)loader.getMenus().get(0)).getText());
		assertEquals("Results", ((JMenu)loader.getMenus().get(1)).getText());
		// The module's help menu has three items.
		assertEquals(3, loader.getHelpMenu().getItemCount());

		// loading again keeps the bit rate chosen
		choose("specificationComboBox", "4.0Gb/s");
		// Loads again while 4.0Gb/s is chosen; both the model and the combo box must keep it.
		FBDTestSupport.loadModule();
		assertEquals("4.0Gb/s", FBDMeasParamsModel.getInstance().getFBDSpecification());
		assertEquals("4.0Gb/s", ((JComboBox)FBDTestSupport.find(panel, "specificationComboBox")).getSelectedItem());
	}

	@Test
	public void selectRequiredActivatesTheDriverMeasurementsWithLimits() throws Exception
	{
		choose("specificationComboBox", "4.0Gb/s");
		choose("ModeComboBox", "Driver");
		// Select all is clicked after the rate and mode are chosen, so it picks the Driver set.
		FBDTestSupport.click(button("selectAllButton"));

		List active = activeNames();
		assertTrue(active.containsAll(Arrays.asList("Eye Height", "Eye Width", "Eye Height Transition Bits",
				"Eye Height Non-Transition Bits", "Rise Time", "Fall Time", "TIE Jitter", "De-Emphasis", "CM Voltage",
				"AC CM Pk Voltage", "Differential Peak Voltage", "Jitter @ BER", "Random Jitter", "Total Jitter")));
		// Bit Rate is left out of what select all activates.
		assertFalse(active.contains("Bit Rate"));
		assertTrue(button("DriverSEEyeButton").isSelected());
		assertTrue(button("DriverSEACCMButton").isSelected());

		// common mode voltages cannot be measured with a differential probe
		choose("ProbeTypeComboBox", "Differential");
		// Switching to Differential clears the AC CM button and disables the DC CM one.
		assertFalse(button("DriverSEACCMButton").isSelected());
		assertFalse(button("DriverSEDCCMButton").isEnabled());
		FBDTestSupport.click(button("selectAllButton"));
		// Clicking select all again does not bring back CM Voltage.
		assertFalse(activeNames().contains("CM Voltage"));
		// Puts the probe type back to Single Ended so later tests start from it.
		choose("ProbeTypeComboBox", "Single Ended");
	}

	@Test
	public void selectRequiredForTheReceiverLeavesOutTheDriverOnlyMeasurements() throws Exception
	{
		choose("ModeComboBox", "Receiver");
		FBDTestSupport.click(button("selectAllButton"));

		List active = activeNames();
		assertTrue(active.containsAll(Arrays.asList("Eye Height", "Eye Width", "Jitter @ BER", "Total Jitter")));
		// The Driver-only measurements and their buttons stay off for the Receiver.
		assertFalse(active.contains("Eye Height Transition Bits"));
		assertFalse(active.contains("Rise Time"));
		assertFalse(button("DriverSERiseTimeButton").isSelected());
	}

	private List items(String comboName)
	{
		// Looks up the combo box by name anywhere under the panel; an unknown name gives null and
		// the cast then fails on getItemCount.
		JComboBox combo = (JComboBox)FBDTestSupport.find(panel, comboName);
		List items = new ArrayList();
		for(int i = 0; i < combo.getItemCount(); i++)
			items.add(combo.getItemAt(i));
		return items;
	}

	/**
	 * Selects on the event thread, then flushes, so listener updates are done before the caller
	 * asserts.
	 */
	private void choose(final String comboName, final String item) throws Exception
	{
		FBDTestSupport.onEdt(new Runnable() {
			public void run() {
				((JComboBox)FBDTestSupport.find(panel, comboName)).setSelectedItem(item);
			}
		});
		FBDTestSupport.flushEdt();
	}

	private AbstractButton button(String name)
	{
		return (AbstractButton)FBDTestSupport.find(panel, name);
	}



	/**
	 * Builds the list fresh on each call from the active algorithms, so it reflects the state at
	 * call time.
	 */
	private List activeNames()
	{
		List names = new ArrayList();
		for(int i = 0; i < SdaMeasurement.getInstance().getActiveAlgorithms().size(); i++)
			names.add(((SdaAlgorithm)SdaMeasurement.getInstance().getActiveAlgorithms().get(i)).getName());
		return names;
	}
}
