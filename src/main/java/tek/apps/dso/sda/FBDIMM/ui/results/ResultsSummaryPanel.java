package tek.apps.dso.sda.FBDIMM.ui.results;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import tek.apps.dso.sda.FBDIMM.model.FBDMeasParamsModel;
import tek.apps.dso.sda.FBDIMM.model.LimitsData;
import tek.apps.dso.sda.FBDIMM.model.MeasurementsLimits;
import tek.apps.dso.sda.FBDIMM.model.ModuleSettingsModel;
import tek.apps.dso.sda.interfaces.MeasurementLimitsInterface;
import tek.apps.dso.sda.meas.SdaAlgorithm;
import tek.apps.dso.sda.meas.SdaMeasurement;
import tek.apps.dso.sda.ui.util.StatusPanel;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekToggleButton;
import tek.util.swing.DisplaySizeMapper;

/**
 * Results > Summary: one row per active measurement that has results, with its
 * mean (or its worst analysis window while Worst Case is pressed) and its
 * Pass / Fail verdict against the limits of the current test point.
 * <p>
 * The verdict rules live here as package static helpers; ResultsDetailPanel
 * uses them too.
 */
public class ResultsSummaryPanel extends JPanel implements PropertyChangeListener {

	/** the statistics that can have limits, as named by the limits files */
	static final String[] STATISTICS = { "Mean", "StdDev", "Max", "Min", "Pk-Pk" };
	static final String PASS = "Pass";
	static final String FAIL = "Fail";
	static final String WORST_CASE = "Worst Case";

	private static final String[] PREFIXES = { "f", "p", "n", "\u00b5", "m", "", "k", "M", "G", "T" };

	private static ResultsSummaryPanel fieldResultsSummaryPanel = null;

	private JScrollPane tableScrollPane = null;
	private JTable resultTable = null;
	private ResultTableModel resultTableModel = null;
	private TekToggleButton worstCaseButton = null;
	private boolean listenerActive = false;

	/**
	 * The result of a worst case look-up: the worst analysis window's value and
	 * the one-sided limits it is judged against (null: no limits).
	 */
	static class WorstCase {
		double value;
		MeasurementLimitsInterface limits;

		WorstCase(double value, MeasurementLimitsInterface limits) {
			this.value = value;
			this.limits = limits;
		}
	}

	/**
	 * ResultsSummaryPanel constructor -- private access due to Singleton pattern
	 */
	private ResultsSummaryPanel() {
		super();
		jbInit();
	}

	/**
	 * Gets the <code>ResultsSummaryPanel</code> singleton instance.
	 * @return the <code>ResultsSummaryPanel</code> singleton instance
	 */
	public static synchronized ResultsSummaryPanel getResultsSummaryPanel() {
		if (fieldResultsSummaryPanel == null) {
			fieldResultsSummaryPanel = new ResultsSummaryPanel();
		}
		return fieldResultsSummaryPanel;
	}

	/**
	 * Initializes the panel components and listeners.
	 */
	private void jbInit() {
		try {
			setName("ResultsSummaryPanel");
			setLayout(null);
			setSize(new Dimension(524, 205));
			setPreferredSize(new Dimension(524, 205));
			add(getTableScrollPane(), getTableScrollPane().getName());
			add(getWorstCaseButton(), getWorstCaseButton().getName());
			FBDMeasParamsModel.getInstance().addPropertyChangeListener(FBDMeasParamsModel.SCAN_STATE_PROP, this);
			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				mapToXGA();
			}
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Return the results table model: measurement, value and verdict columns.
	 * @return ResultTableModel
	 */
	ResultTableModel getResultTableModel() {
		if (resultTableModel == null) {
			resultTableModel = new ResultTableModel() {
				public boolean isCellEditable(int row, int column) {
					return false;
				}
			};
			resultTableModel.setColumnIdentifiers(new Object[] { "Measurement", "Mean", "Pass/Fail" });
			resultTableModel.setRowCount(0);
		}
		return resultTableModel;
	}

	/**
	 * Return the results table.
	 * @return JTable
	 */
	JTable getResultTable() {
		if (resultTable == null) {
			try {
				resultTable = new JTable(getResultTableModel());
				resultTable.setName("ResultTable");
				resultTable.getTableHeader().setReorderingAllowed(false);
				resultTable.getColumnModel().getColumn(0).setPreferredWidth(200);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return resultTable;
	}

	private JScrollPane getTableScrollPane() {
		if (tableScrollPane == null) {
			try {
				tableScrollPane = new JScrollPane(getResultTable());
				tableScrollPane.setName("TableScrollPane");
				tableScrollPane.setBounds(new Rectangle(8, 8, 420, 189));
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return tableScrollPane;
	}

	/**
	 * Return the Worst Case toggle button: enabled only while the scan state is on.
	 * @return TekToggleButton
	 */
	public TekToggleButton getWorstCaseButton() {
		if (worstCaseButton == null) {
			worstCaseButton = createWorstCaseButton(new Runnable() {
				public void run() {
					updateResults();
				}
			});
		}
		return worstCaseButton;
	}

	/**
	 * Makes a Worst Case toggle button that runs refresh when toggled; enabled
	 * while FBDMeasParamsModel's scan state is on (the panels follow "scanState").
	 * @param refresh what to run when the button is toggled
	 * @return TekToggleButton
	 */
	static TekToggleButton createWorstCaseButton(final Runnable refresh) {
		TekToggleButton button = new TekToggleButton();
		button.setName("WorstCaseButton");
		button.setText(WORST_CASE);
		try {
			button.setText("Worst", "Case");
		} catch (Exception ex) {
			//ignored, the single line text stays
		}
		button.setBounds(new Rectangle(440, 12, 70, 36));
		button.setEnabled(FBDMeasParamsModel.getInstance().isScanState());
		button.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent event) {
				refresh.run();
			}
		});
		return button;
	}

	/**
	 * Follows the scan state: the Worst Case button is enabled only while it is
	 * on, and released when it goes off.
	 * @param button the Worst Case button
	 * @param scanState the new scan state
	 */
	static void scanStateChanged(TekToggleButton button, boolean scanState) {
		button.setEnabled(scanState);
		if (!scanState) {
			button.setSelected(false);
		}
	}

	private void mapToXGA() {
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		mapper.mapPanelBoundsVGAToXGA(this);
		mapper.mapPanelPreferredSizeVGAToXGA(this);
		mapper.mapPanelBoundsVGAToXGA(getTableScrollPane());
		mapper.mapButtonBoundsVGAToXGA(getWorstCaseButton());
	}

	/**
	 * Fills the table from the active measurements' results.
	 */
	public synchronized void updateResults() {
		try {
			boolean worst = getWorstCaseButton().isSelected();
			Vector algorithms = getActiveAlgorithms();
			Vector rows = new Vector();
			for (int i = 0; i < algorithms.size(); i++) {
				SdaAlgorithm algorithm = (SdaAlgorithm) algorithms.elementAt(i);
				if (algorithm.isReset()) {
					continue;
				}
				double value = worst ? getWorstCase(algorithm).value : algorithm.getStatistic("Mean");
				rows.add(new Object[] { algorithm.getDisplayName(), formatValue(value, algorithm.getUnits()),
						getVerdict(algorithm, worst) });
			}
			ResultTableModel model = getResultTableModel();
			model.data = new Object[Math.max(20, rows.size())][3];
			rows.copyInto(model.data);
			String valueHeader = worst ? WORST_CASE : "Mean";
			if (!valueHeader.equals(model.getColumnName(1))) {
				model.setColumnIdentifiers(new Object[] { "Measurement", valueHeader, "Pass/Fail" });
			}
			model.setRowCount(rows.size());
			model.fireTableDataChanged();
		} catch (Throwable e) {
			handleException(e);
		}
	}

	// ------------------------------------------------------------------
	// verdict rules, shared with ResultsDetailPanel
	// ------------------------------------------------------------------

	/**
	 * @return a copy of SdaMeasurement's active algorithms
	 */
	static Vector getActiveAlgorithms() {
		return new Vector(SdaMeasurement.getInstance().getActiveAlgorithms());
	}

	/**
	 * The limits of a statistic of a measurement at the current test point.
	 * @param algorithm the measurement
	 * @param stat Mean, StdDev, Max, Min or Pk-Pk
	 * @return the limits, or null when there are none
	 */
	static MeasurementLimitsInterface getLimits(SdaAlgorithm algorithm, String stat) {
		return LimitsData.getLimitsData().getLimitsForMeasStat(getLimitsKey(algorithm), stat);
	}

	/**
	 * @param algorithm the measurement
	 * @return its limits key: the test point's short name and its display name
	 */
	static String getLimitsKey(SdaAlgorithm algorithm) {
		String testPoint = ModuleSettingsModel.getInstance().getTestPoint();
		return (testPoint == null ? "" : testPoint) + algorithm.getDisplayName();
	}

	/**
	 * Judges a value against limits.
	 * @param value the value (NaN: no value)
	 * @param limits the limits (null: none)
	 * @return PASS, FAIL or null when it can't be judged
	 */
	static String judge(double value, MeasurementLimitsInterface limits) {
		if (limits == null || Double.isNaN(value) || !(limits.isLowerActive() || limits.isUpperActive())) {
			return null;
		}
		boolean pass = (!limits.isLowerActive() || value >= limits.getLower())
				&& (!limits.isUpperActive() || value <= limits.getUpper());
		return pass ? PASS : FAIL;
	}

	/**
	 * Combines two verdicts: Fail wins over Pass, Pass over none.
	 */
	static String combine(String verdict, String another) {
		if (FAIL.equals(verdict) || FAIL.equals(another)) {
			return FAIL;
		}
		return (verdict != null) ? verdict : another;
	}

	/**
	 * The verdict of a measurement: every statistic that has limits must lie
	 * within them; with worstCase the mean is replaced by the worst window.
	 * @param algorithm the measurement
	 * @param worstCase judge the worst analysis window instead of the mean
	 * @return PASS, FAIL or null (no limits, no values)
	 */
	static String getVerdict(SdaAlgorithm algorithm, boolean worstCase) {
		String verdict = null;
		for (int i = 0; i < STATISTICS.length; i++) {
			if (worstCase && "Mean".equals(STATISTICS[i])) {
				WorstCase wc = getWorstCase(algorithm);
				verdict = combine(verdict, judge(wc.value, wc.limits));
			} else {
				verdict = combine(verdict,
						judge(algorithm.getStatistic(STATISTICS[i]), getLimits(algorithm, STATISTICS[i])));
			}
		}
		return verdict;
	}

	/**
	 * The worst analysis window of a measurement: Min against a lower limit, Max
	 * against an upper one, and with both the one with the smaller margin to its
	 * bound. The lower limit is the Min statistic's, else the Mean's; the upper
	 * one the Max statistic's, else the Mean's. Without limits: the mean.
	 * @param algorithm the measurement
	 * @return the value and the one-sided limits it is judged against
	 */
	static WorstCase getWorstCase(SdaAlgorithm algorithm) {
		MeasurementLimitsInterface lower = getLimits(algorithm, "Min");
		if (lower == null || !lower.isLowerActive()) {
			lower = getLimits(algorithm, "Mean");
		}
		MeasurementLimitsInterface upper = getLimits(algorithm, "Max");
		if (upper == null || !upper.isUpperActive()) {
			upper = getLimits(algorithm, "Mean");
		}
		boolean hasLower = lower != null && lower.isLowerActive();
		boolean hasUpper = upper != null && upper.isUpperActive();
		double min = algorithm.getStatistic("Min");
		double max = algorithm.getStatistic("Max");
		if (hasLower && hasUpper) {
			// a NaN margin compares false: the upper side is taken
			hasLower = (min - lower.getLower()) < (upper.getUpper() - max);
			hasUpper = !hasLower;
		}
		if (hasLower) {
			return new WorstCase(min, new MeasurementsLimits("Lower", lower.getLower()));
		}
		if (hasUpper) {
			return new WorstCase(max, new MeasurementsLimits("Upper", upper.getUpper()));
		}
		return new WorstCase(algorithm.getStatistic("Mean"), null);
	}

	/**
	 * Formats a value with 3 significant digits, an engineering prefix and units.
	 * @param value the value (NaN: empty text)
	 * @param units the units (may be null)
	 * @return the text
	 */
	static String formatValue(double value, String units) {
		if (Double.isNaN(value) || Double.isInfinite(value)) {
			return "";
		}
		String unit = (units == null) ? "" : units;
		int exponent = 0;
		double rounded = new BigDecimal(value).round(new MathContext(3)).doubleValue();
		if (rounded != 0 && !"dB".equals(unit) && !"%".equals(unit)) {
			exponent = (int) Math.floor(Math.log10(Math.abs(rounded)) / 3) * 3;
			exponent = Math.max(-15, Math.min(12, exponent));
		}
		double mantissa = rounded / Math.pow(10, exponent);
		int digits = (mantissa == 0) ? 2 : Math.max(0, 2 - (int) Math.floor(Math.log10(Math.abs(mantissa)) + 1e-9));
		String text = new BigDecimal(mantissa).setScale(digits, RoundingMode.HALF_UP).toPlainString();
		String prefix = PREFIXES[exponent / 3 + 5];
		return (text + " " + prefix + unit).trim();
	}

	/**
	 * Formats limits: "&gt;= lower", "&lt;= upper" or "lower to upper".
	 * @param limits the limits (null: empty text)
	 * @param units the units
	 * @return the text
	 */
	static String formatLimits(MeasurementLimitsInterface limits, String units) {
		if (limits == null) {
			return "";
		}
		if (limits.areBothActive()) {
			if (limits.getLower() == limits.getUpper()) {
				return "= " + formatValue(limits.getLower(), units);
			}
			return formatValue(limits.getLower(), units) + " to " + formatValue(limits.getUpper(), units);
		}
		if (limits.isLowerActive()) {
			return ">= " + formatValue(limits.getLower(), units);
		}
		if (limits.isUpperActive()) {
			return "<= " + formatValue(limits.getUpper(), units);
		}
		return "";
	}

	// ------------------------------------------------------------------
	// listeners
	// ------------------------------------------------------------------

	/**
	 * Updates the status line with this panel's menu path.
	 */
	public synchronized void updateMenuLabelText() {
		StatusPanel.getInstance().setMenuLabelText("Menu: Results->Summary");
	}

	/**
	 * Listens (or stops listening) to SdaMeasurement's results and activation events.
	 * @param activeState true to listen
	 */
	public void setListenerActive(boolean activeState) {
		try {
			if (activeState != listenerActive) {
				listenerActive = activeState;
				if (activeState) {
					SdaMeasurement.getInstance().addPropertyChangeListener(this);
					updateResults();
				} else {
					SdaMeasurement.getInstance().removePropertyChangeListener(this);
				}
			}
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Listens for changes from the models
	 * @param evt PropertyChangeEvent
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		try {
			if (null != evt) {
				final PropertyChangeEvent thisEvt = evt;
				if (SwingUtilities.isEventDispatchThread()) {
					this.processPropertyEvent(thisEvt);
				} else {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							processPropertyEvent(thisEvt);
						}
					});
					Thread.yield();
				}
			}
		} catch (Exception e) {
			System.out.println(this.getClass().getName() + ".propertyChange:");
			handleException(e);
		}
	}

	/**
	 * process the property event; this must always be called on the AWT Event thread.
	 * @param evt PropertyChangeEvent
	 */
	private void processPropertyEvent(PropertyChangeEvent evt) {
		try {
			String propertyName = evt.getPropertyName();
			if (FBDMeasParamsModel.SCAN_STATE_PROP.equals(propertyName)) {
				scanStateChanged(getWorstCaseButton(), FBDMeasParamsModel.getInstance().isScanState());
			} else if (isResultsEvent(propertyName) && listenerActive) {
				updateResults();
			}
		} catch (Throwable e) {
			handleException(e);
		}
	}

	/**
	 * @return true for the SdaMeasurement events the results panels refresh on
	 */
	static boolean isResultsEvent(String propertyName) {
		return "resultsUpdated".equals(propertyName) || "measurementActivated".equals(propertyName)
				|| "measurementDeactivated".equals(propertyName);
	}

	private void handleException(java.lang.Throwable exception) {
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
}
