/*
 * Exercises the FBDIMM sequencing, autoset and MyTest save and recall paths against one copy of
 * the module data that is loaded once for the whole class. The @BeforeClass step copies the data
 * folder, loads the module, clicks the Measurements "Select" item and writes an Eye Height value
 * file, so every test shares the same module, singleton models and folder. Tests change probe type
 * and test mode through the private onEdt helper, so model listeners run on the event thread as
 * they do in the application. Results are read back from the vertical proxy, the Eye Height
 * population and the AutosetModel request list.
 */
package tek.apps.dso.sda.FBDIMM.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.BeforeClass;
import org.junit.Test;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.VerticalSystemInterface;
import tek.apps.dso.sda.FBDIMM.FBDTestSupport;
import tek.apps.dso.sda.FBDIMM.model.FBDMeasParamsModel;
import tek.apps.dso.sda.FBDIMM.model.InputsModel;
import tek.apps.dso.sda.FBDIMM.model.ModuleSettingsModel;
import tek.apps.dso.sda.FBDIMM.ui.meas.FBDIMMModuleLoader;
import tek.apps.dso.sda.FBDIMM.ui.meas.SelectAreaPanel;
import tek.apps.dso.sda.SDAApp;
import tek.apps.dso.sda.meas.SdaAlgorithm;
import tek.apps.dso.sda.meas.SdaMeasurement;
import tek.apps.dso.sda.model.AutosetModel;

public class FBDSequencingStateTest
{
	/**
	 * Root of the copied FBDIMM data; tests edit ScopeSettings and setup files here rather than in
	 * the checked-in tdsrt-eye folder.
	 */
	private static File moduleFolder;
	private static FBDIMMModuleLoader loader;
	/**
	 * Singleton shared by every test, so a value one test sets is still there in the next one
	 * because the module is loaded only once.
	 */
	private ModuleSettingsModel settings = ModuleSettingsModel.getInstance();

	@BeforeClass
	public static void load() throws Exception
	{
		// Must run before loadModule, because rteye.home has to point at the copy before the
		// module first reads its data.
		moduleFolder = FBDTestSupport.copyOfModuleData();
		loader = FBDTestSupport.loadModule();
		FBDTestSupport.click(FBDTestSupport.menuItem(0, "Select"));
		// Gives Eye Height two values, 0.21 and 0.20, which is why a single run below is expected
		// to raise the population by exactly two.
		FBDTestSupport.measurementValues("Eye Height=0.21,0.20\n");
	}

	@Test
	public void aRunSetsTheScopeUpThenMeasures() throws Exception
	{
		assertTrue(SDAApp.getApplication().getSdaSequencer().getStates().get("Sequencing") instanceof FBDSequencingState);
		SdaMeasurement.getInstance().activateAlgorithm("Eye Height");
		SdaAlgorithm eyeHeight = SdaMeasurement.getInstance().getAlgorithmNamed("Eye Height");
		int population = eyeHeight.getPopulation();
		VerticalSystemInterface vertical = ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();

		// Single Ended is chosen first, so the scale is then checked on the D- source channel
		// rather than on the differential one.
		onEdt("Single Ended", null);
		SDAApp.getApplication().getSdaSequencer().startSequencing();
		assertEquals(0.075, vertical.getScaleForChannel(InputsModel.getInstance().getDMinusSource()), 1e-9);
		// population + 2 matches the two Eye Height values written in load().
		assertEquals(population + 2, eyeHeight.getPopulation());

		// The differential source is set before the switch to Differential, so the run that
		// follows scales Ch2.
		InputsModel.getInstance().setDifferentialChannelSource("Ch2");
		onEdt("Differential", null);
		SDAApp.getApplication().getSdaSequencer().startSequencing();
		assertEquals(0.15, vertical.getScaleForChannel("Ch2"), 1e-9);
		// Only the newest autoset request is checked, through lastAutoset.
		assertEquals("doHorizontalResolutionAutoset", lastAutoset());
		// The sequencer must be back in Ready once startSequencing returns.
		assertEquals("Ready", SDAApp.getApplication().getSdaSequencer().getActiveStateName());
	}

	@Test
	public void autosetAsksForTheReferenceClockRecordLengthOfATds6100() throws Exception
	{
		// The model property is set only for this click and cleared right after it.
		System.setProperty("scope.model", "TDS6124C");
		onEdt(null, "Reference Clock");
		FBDTestSupport.click((AbstractButton)FBDTestSupport.find(SelectAreaPanel.getSelectAreaPanel(), "FBDIMMAutosetButton"));
		System.clearProperty("scope.model");

		// startsWith pins only the first argument of the request, the record length.
		assertTrue(lastAutoset().startsWith("setHorizRLandScale(1600000"));
	}

	@Test
	public void aZeroVerticalScaleAsksForAVerticalAutoset() throws Exception
	{
		// Edits the copy made in load(); reading and writing as ISO-8859-1 maps each byte to one
		// char and back, so the rest of the file is kept byte for byte.
		File settings = new File(moduleFolder, "ScopeSettings" + File.separator + "ScopeSettings.properties");
		String text = new String(Files.readAllBytes(settings.toPath()), "ISO-8859-1");
		Files.write(settings.toPath(), text.replace("VerticalScale=0.15", "VerticalScale=0").getBytes("ISO-8859-1"));
		// Cleared so that get(0) below is the first request queued by this click.
		AutosetModel.getInstance().getRequests().clear();
		try
		{
			FBDTestSupport.click((AbstractButton)FBDTestSupport.find(SelectAreaPanel.getSelectAreaPanel(), "FBDIMMAutosetButton"));
		}
		finally
		{
			// The finally block puts VerticalScale=0.15 back even if the click throws, so later
			// tests read the original settings.
			Files.write(settings.toPath(), text.getBytes("ISO-8859-1"));
		}
		assertEquals("doVerticalScaleAutoset", AutosetModel.getInstance().getRequests().get(0));
	}

	/**
	 * Returns the most recently added autoset request; an empty list makes get(-1) throw
	 * IndexOutOfBoundsException.
	 */
	private static String lastAutoset()
	{
		List requests = AutosetModel.getInstance().getRequests();
		return (String)requests.get(requests.size() - 1);
	}

	@Test
	public void myTestRecallsTheSavedSettingsAndRuns() throws Exception
	{
		File myTest = new File(moduleFolder, "setup" + File.separator + "MyTest.ini");
		// Deleted first so that isFile below proves Save MyTest wrote the file.
		myTest.delete();
		FBDMeasParamsModel.getInstance().setFBDSpecification("4.8Gb/s");
		onEdt("Differential", "Driver");
		settings.setDeviceId("DUT-7");
		settings.setDeviceDescription("board 7");
		FBDTestSupport.click(FBDTestSupport.menuItem(0, "Save MyTest"));
		assertTrue(myTest.isFile());

		// Each of the four settings is changed away from its saved value, so each assertion after
		// Run MyTest shows that value was recalled.
		FBDMeasParamsModel.getInstance().setFBDSpecification("3.2Gb/s");
		onEdt("Single Ended", "Receiver");
		settings.setDeviceId("other");
		settings.setDeviceDescription("other");
		// The Eye Height population is read after this click, so the check at the end needs the
		// recalled run to add values.
		FBDTestSupport.click((AbstractButton)FBDTestSupport.find(SelectAreaPanel.getSelectAreaPanel(), "DriverSEEyeButton"));
		int population = SdaMeasurement.getInstance().getAlgorithmNamed("Eye Height").getPopulation();
		FBDTestSupport.click(FBDTestSupport.menuItem(0, "Run MyTest"));

		assertEquals("4.8Gb/s", FBDMeasParamsModel.getInstance().getFBDSpecification());
		assertEquals("Differential", settings.getProbeType());
		assertEquals("Driver", settings.getTestMode());
		assertEquals("DUT-7", settings.getDeviceId());
		assertEquals("board 7", settings.getDeviceDescription());
		assertTrue(SdaMeasurement.getInstance().getAlgorithmNamed("Eye Height").getPopulation() > population);

		// a hand-edited MyTest.ini is refused
		String text = new String(Files.readAllBytes(myTest.toPath()), "ISO-8859-1");
		// The file now differs from the saved one only in the device id, and the id staying
		// "other" shows the edited file was not recalled.
		FileWriter writer = new FileWriter(myTest);
		writer.write(text.replace("DUT-7", "DUT-8"));
		writer.close();
		settings.setDeviceId("other");
		FBDTestSupport.click(FBDTestSupport.menuItem(0, "Run MyTest"));
		assertEquals("other", settings.getDeviceId());
	}

	@Test
	public void runMyTestWithoutMyTestChangesNothing() throws Exception
	{
		// Removes any file left by an earlier test, so Run MyTest has nothing to recall.
		new File(moduleFolder, "setup" + File.separator + "MyTest.ini").delete();
		settings.setDeviceId("kept");
		FBDTestSupport.click(FBDTestSupport.menuItem(0, "Run MyTest"));
		assertEquals("kept", settings.getDeviceId());
		// Also shows that Run MyTest does not create the file when it is missing.
		assertFalse(new File(moduleFolder, "setup" + File.separator + "MyTest.ini").exists());
	}

	/**
	 * Chooses the probe type and test point on the event thread, as the Select panel does.
	 */
	private void onEdt(final String probeType, final String testMode) throws Exception
	{
		// A null argument leaves that setting untouched, so callers can change either one alone.
		FBDTestSupport.onEdt(new Runnable() {
			public void run() {
				if(null != probeType)
					settings.setProbeType(probeType);
				if(null != testMode)
					settings.setTestMode(testMode);
			}
		});
		// Lets the events queued by the setters' listeners run before the caller asserts.
		FBDTestSupport.flushEdt();
	}


}
