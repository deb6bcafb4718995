/*
 * Checks the detail table for one chosen measurement: one row per statistic with value, limit and
 * verdict, plus worst-case mode and the combo box list. It reuses ResultsSummaryPanelTest's static
 * helpers for limits and acquisitions, so start() runs before each test and stop() after.
 */
package tek.apps.dso.sda.FBDIMM.ui.results;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tek.apps.dso.sda.FBDIMM.model.MeasurementsLimits;
import tek.apps.dso.sda.meas.SdaMeasurement;

public class ResultsDetailPanelTest {
	/**
	 * The panel is a shared singleton, so tearDown turns its listener off and clears worst case to
	 * keep state from leaking into other tests.
	 */
	private final ResultsDetailPanel panel = ResultsDetailPanel.getResultsDetailPanel();

	@Before
	public void setUp() throws Exception {
		ResultsSummaryPanelTest.start();
		panel.setListenerActive(true);
	}

	@After
	public void tearDown() throws Exception {
		panel.setListenerActive(false);
		panel.getWorstCaseButton().setSelected(false);
		ResultsSummaryPanelTest.stop();
	}

	/**
	 * Joins columns 0–3 with "|"; an empty cell shows as "null".
	 */
	private String row(int i) {
		ResultTableModel model = panel.getResultTableModel();
		return model.getValueAt(i, 0) + "|" + model.getValueAt(i, 1) + "|" + model.getValueAt(i, 2) + "|"
				+ model.getValueAt(i, 3);
	}

	@Test
	public void showsTheChosenMeasurementsStatisticsAgainstTheirLimits() throws Exception {
		ResultsSummaryPanelTest.limits("Rise Time", "Mean", new MeasurementsLimits("Upper_Lower", 35e-12, 45e-12));
		ResultsSummaryPanelTest.limits("Rise Time", "Max", new MeasurementsLimits("Upper", 50e-12));
		ResultsSummaryPanelTest.limits("Rise Time", "Min", new MeasurementsLimits("Lower", 30e-12));
		ResultsSummaryPanelTest.acquire("Rise Time=20e-12,40e-12\n", "Eye Width", "Rise Time");
		panel.getMeasurementComboBox().setSelectedItem("Rise Time");
		assertEquals(6, panel.getResultTableModel().getRowCount());
		// The mean of 20 ps and 40 ps is 30 ps, below the 35 ps lower bound, so Fail.
		assertEquals("Mean|30.0 ps|35.0 ps to 45.0 ps|Fail", row(0));
		assertEquals("StdDev", row(1).split("\\|")[0]);
		assertTrue(row(1).endsWith("||null"));
		assertEquals("Max|40.0 ps|<= 50.0 ps|Pass", row(2));
		assertEquals("Min|20.0 ps|>= 30.0 ps|Fail", row(3));
		// Population counts the two values given; row 4 is not checked.
		assertEquals("Population|2||null", row(5));
		panel.getWorstCaseButton().setSelected(true);
		// In worst-case mode, row 0 is expected to show the Min statistic's 20 ps against its 30
		// ps bound.
		assertEquals("Worst Case|20.0 ps|>= 30.0 ps|Fail", row(0));
		SdaMeasurement.getInstance().deactivateAlgorithm("Eye Width");
		// Waits for the combo box update queued on the event thread before it is checked.
		ResultsSummaryPanelTest.flush();
		assertEquals(1, panel.getMeasurementComboBox().getItemCount());
		// Removing the other measurement keeps the current selection.
		assertEquals("Rise Time", panel.getMeasurementComboBox().getSelectedItem());
	}
}
