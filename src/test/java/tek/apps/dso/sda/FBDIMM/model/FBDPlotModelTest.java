/*
 * Checks that activating eye and jitter measurements fills the FBDIMM plot table and sends MATLAB
 * config and update commands. Before each test the module is loaded, the Select item is clicked,
 * the test mode is set to Driver and the recorded command list is cleared, so indexes into
 * commands count from the test's first change.
 */
package tek.apps.dso.sda.FBDIMM.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import tek.apps.dso.sda.FBDIMM.FBDTestSupport;
import tek.apps.dso.sda.SDAApp;
import tek.apps.dso.sda.meas.SdaMeasurement;
import tekjava2matlab.TekJava2MATLAB;

public class FBDPlotModelTest
{
	private FBDPlotModel plots = FBDPlotModel.getInstance();
	/**
	 * Commands recorded by TekJava2MATLAB; tests clear it and index into it by position.
	 */
	private List commands = TekJava2MATLAB.getInstance().getCommands();

	@Before
	public void load() throws Exception
	{
		FBDTestSupport.loadModule();
		FBDTestSupport.click(FBDTestSupport.menuItem(0, "Select"));
		TestPointManagerTest.testMode("Driver");
		commands.clear();
	}

	@Test
	public void eyeWidthAndJitterAtBerFillThePlotTableAndConfigureMatlab() throws Exception
	{
		SdaMeasurement.getInstance().activateAlgorithm("Eye Width");
		assertEquals("Eye Diagram", plots.getPlotTableItemAt(0, 1));
		assertEquals("Eye Width", plots.getPlotTableItemAt(1, 0));
		// One activation yields four commands here, which is why later checks use size() - 4 to
		// reach the first command of the latest change.
		assertEquals(4, commands.size());
		assertTrue(commands.get(0).toString().startsWith("plotSDA('config', 1, 'Eye Diagram',{'bitType', 'Transition'"));
		assertTrue(commands.get(1).toString().startsWith("plotSDA('config', 2, 'Eye Diagram',{'bitType', 'Non Transition'"));

		SdaMeasurement.getInstance().activateAlgorithm("Jitter @ BER");
		assertEquals("Spectrum", plots.getPlotTableItemAt(2, 1));
		assertEquals("Bathtub Curve", plots.getPlotTableItemAt(3, 1));
		// Index 4 is the first command after the second activation, following the four from Eye
		// Width.
		assertTrue(commands.get(4).toString().endsWith("'BERdefender', 'on'})"));

		// the receiver has one eye diagram only, with its own mask
		TestPointManagerTest.testMode("Receiver");
		assertEquals("None", plots.getPlotTableItemAt(1, 0));
		// size() - 4 reaches the first of the four commands sent for the switch to Receiver.
		assertTrue(commands.get(commands.size() - 4).toString().indexOf("'maskType', 'Receiver'; 'maskFilename', 'FBD32Rx.msk'") > 0);

		SdaMeasurement.getInstance().deactivateAlgorithm("Eye Width");
		assertEquals("None", plots.getPlotTableItemAt(0, 1));
		assertTrue(commands.get(commands.size() - 4).toString().startsWith("plotSDA('config', 1, 'None'"));
	}

	@Test
	public void aRunUpdatesThePlots() throws Exception
	{
		FBDTestSupport.measurementValues("Eye Width=2.3e-10\n");
		SdaMeasurement.getInstance().activateAlgorithm("Eye Width");
		// Cleared again so the contains check below sees only the commands from the run.
		commands.clear();

		SDAApp.getApplication().getSdaSequencer().startSequencing();

		// The update lists one row per plot slot: slots 1 and 2 show Eye Width with an Eye
		// Diagram, slots 3 and 4 are None.
		assertTrue(commands.contains("plotSDA('update',{'Eye Width','Eye Diagram';'Eye Width','Eye Diagram';'None','None';'None','None'});"));
	}
}
