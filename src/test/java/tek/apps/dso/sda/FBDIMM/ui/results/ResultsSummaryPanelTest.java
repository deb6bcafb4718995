/*
 * Drives the results summary table through fake acquisitions and supplies static helpers that
 * ResultsDetailPanelTest also uses. start() creates a temp values file and points the
 * rteye.measurements property at it. limits() stores limits, and acquire() writes "name=v1,v2"
 * lines, activates algorithms, runs the measurement and waits for the event thread. stop()
 * restores modes, algorithms, limits and the property, so start() must run before acquire() or
 * limits().
 */
package tek.apps.dso.sda.FBDIMM.ui.results;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tek.apps.dso.sda.FBDIMM.model.FBDIMMModule;
import tek.apps.dso.sda.FBDIMM.model.FBDMeasParamsModel;
import tek.apps.dso.sda.FBDIMM.model.LimitsData;
import tek.apps.dso.sda.FBDIMM.model.MeasurementsLimits;
import tek.apps.dso.sda.FBDIMM.model.ModuleSettingsModel;
import tek.apps.dso.sda.meas.SdaMeasurement;

public class ResultsSummaryPanelTest {
	/**
	 * Set by start() and deleted by stop(); acquire() uses it between those calls.
	 */
	static File values;
	private final ResultsSummaryPanel panel = ResultsSummaryPanel.getResultsSummaryPanel();

	static void start() throws Exception {
		FBDIMMModule.getInstance();
		LimitsData.getLimitsData().clearTable();
		values = File.createTempFile("measurements", ".txt");
		System.setProperty("rteye.measurements", values.getPath());
	}

	/**
	 * The final flush lets updates queued by these resets run before the next test starts.
	 */
	static void stop() throws Exception {
		FBDMeasParamsModel.getInstance().setScanState(false);
		ModuleSettingsModel.getInstance().setTestMode("Receiver");
		SdaMeasurement.getInstance().deactivateAllActiveAlgorithms();
		SdaMeasurement.getInstance().reset();
		LimitsData.getLimitsData().clearTable();
		System.clearProperty("rteye.measurements");
		values.delete();
		flush();
	}

	/**
	 * invokeAndWait with an empty task returns only after events queued earlier on the event
	 * thread have run. It must not be called from that thread.
	 */
	static void flush() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	/** One acquisition of the values given (lines name=v1,v2) with these measurements active. */
	static void acquire(String lines, String... active) throws Exception {
		// FileWriter overwrites the file, so each acquisition replaces the previous values.
		FileWriter writer = new FileWriter(values);
		writer.write(lines);
		writer.close();
		for (int i = 0; i < active.length; i++)
			SdaMeasurement.getInstance().activateAlgorithm(active[i]);
		SdaMeasurement.getInstance().execute();
		flush();
	}

	/**
	 * The key comes from the panel's own getLimitsKey, so the stored limits match the key the
	 * panel looks up.
	 */
	static void limits(String meas, String stat, MeasurementsLimits limits) {
		String key = ResultsSummaryPanel.getLimitsKey(SdaMeasurement.getInstance().getAlgorithmNamed(meas));
		LimitsData.getLimitsData().addLimitsForMeasStat(key, stat, limits);
	}

	/**
	 * Returns columns 1 and 2 of the first row whose column 0 equals meas, or null if there is
	 * none.
	 */
	private String row(String meas) {
		ResultTableModel model = panel.getResultTableModel();
		for (int i = 0; i < model.getRowCount(); i++)
			if (meas.equals(model.getValueAt(i, 0)))
				return model.getValueAt(i, 1) + "|" + model.getValueAt(i, 2);
		return null;
	}

	@Before
	public void setUp() throws Exception {
		start();
		panel.setListenerActive(true);
	}

	@After
	public void tearDown() throws Exception {
		panel.setListenerActive(false);
		panel.getWorstCaseButton().setSelected(false);
		stop();
	}

	@Test
	public void judgesEachActiveMeasurementWithResults() throws Exception {
		limits("Eye Width", "Min", new MeasurementsLimits("Lower", 100e-12));
		limits("Rise Time", "Max", new MeasurementsLimits("Upper", 50e-12));
		limits("De-Emphasis", "Mean", new MeasurementsLimits("Upper_Lower", -4, -3));
		acquire("Eye Width=120e-12,110e-12\nRise Time=40e-12,60e-12\nDe-Emphasis=-3.5,-3.6\nUnit Interval=250e-12\n",
				"Eye Width", "Rise Time", "De-Emphasis", "Unit Interval", "Eye Height");
		// Five measurements are active, but Eye Height has no values in the file, so only four
		// rows appear.
		assertEquals(4, panel.getResultTableModel().getRowCount());
		// The shown value is the 115 ps mean; it passes because the Min of 110 ps is above the 100
		// ps lower limit.
		assertEquals("115 ps|Pass", row("Eye Width"));
		// The mean is 50 ps, but the Max of 60 ps exceeds the 50 ps upper limit, so Fail.
		assertEquals("50.0 ps|Fail", row("Rise Time"));
		assertEquals("-3.55 dB|Pass", row("De-Emphasis"));
		// With no limits stored, the Pass/Fail cell stays empty.
		assertEquals("250 ps|null", row("Unit Interval"));
		assertNull(row("Eye Height"));
	}

	@Test
	public void referenceClockResultsUseTheRClkLimits() throws Exception {
		ModuleSettingsModel.getInstance().setTestMode("Reference Clock");
		// Reference clock results are looked up under the literal key "RClkFrequency", which is
		// stored here directly.
		LimitsData.getLimitsData().clearTable();
		LimitsData.getLimitsData().addLimitsForMeasStat("RClkFrequency", "Mean",
				new MeasurementsLimits("Upper_Lower", 99e6, 101e6));
		acquire("Frequency=100.2e6\n", "Frequency");
		// 100.2 MHz is shown as "100 MHz" and lies inside the 99–101 MHz limits.
		assertEquals("100 MHz|Pass", row("Frequency"));
	}

	@Test
	public void worstCaseShowsTheWindowNearestItsBound() throws Exception {
		FBDMeasParamsModel.getInstance().setScanState(true);
		// The button's enabled state changes on the event thread, so the test waits before
		// asserting it.
		flush();
		assertTrue(panel.getWorstCaseButton().isEnabled());
		limits("De-Emphasis", "Mean", new MeasurementsLimits("Upper_Lower", -4, -3));
		acquire("De-Emphasis=-3.9,-2.9\n", "De-Emphasis");
		// The mean of -3.9 and -2.9 is -3.40, inside -4 to -3.
		assertEquals("-3.40 dB|Pass", row("De-Emphasis"));
		panel.getWorstCaseButton().setSelected(true);
		// In worst-case mode the -2.90 value is shown, which lies past the -3 upper bound.
		assertEquals("-2.90 dB|Fail", row("De-Emphasis"));
		FBDMeasParamsModel.getInstance().setScanState(false);
		flush();
		// Turning scan off both disables and deselects the worst-case button.
		assertFalse(panel.getWorstCaseButton().isEnabled() || panel.getWorstCaseButton().isSelected());
	}

	@Test
	public void aTableModelMadeToASizeKeepsTheCellsSetInIt() throws Exception {
		// One constructor takes column names and a row count; the other takes rows then columns.
		ResultTableModel named = new ResultTableModel(new Object[] { "Measurement", "Mean", "Pass/Fail" }, 2);
		assertEquals(2, named.getRowCount());
		assertEquals("Mean", named.getColumnName(1));
		named.setValueAt("Eye Width", 1, 0);
		assertEquals("Eye Width", named.getValueAt(1, 0));
		ResultTableModel sized = new ResultTableModel(2, 3);
		assertEquals(3, sized.getColumnCount());
		sized.setValueAt("Pass", 1, 2);
		assertEquals("Pass", sized.getValueAt(1, 2));
	}
}
