/*
 * Shows one active measurement, chosen in a combo box, as a table of its statistics with formatted
 * values, limits and verdicts, plus a final Population row. updateResults rebuilds the combo box
 * and keeps choiceAlgorithms in the same order, so fillTable can map the selected index straight
 * to an algorithm. SdaMeasurement results events trigger that rebuild only between
 * setListenerActive(true) and setListenerActive(false). Scan state events from FBDMeasParamsModel
 * are received from construction on. Every event is handled on the event dispatch thread, and the
 * formatting, limit lookup, verdict and worst case come from ResultsSummaryPanel.
 */
package tek.apps.dso.sda.FBDIMM.ui.results;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import tek.apps.dso.sda.FBDIMM.model.FBDMeasParamsModel;
import tek.apps.dso.sda.interfaces.MeasurementLimitsInterface;
import tek.apps.dso.sda.meas.SdaAlgorithm;
import tek.apps.dso.sda.meas.SdaMeasurement;
import tek.apps.dso.sda.ui.util.StatusPanel;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.swing.support.TekToggleButton;
import tek.util.swing.DisplaySizeMapper;

/**
 * Results > Details: the statistics of one of the active measurements (chosen
 * in a list) with their values, limits and Pass / Fail verdicts. The verdict
 * rules are ResultsSummaryPanel's.
 */
public class ResultsDetailPanel extends JPanel implements PropertyChangeListener {

	/**
	 * Column order of each row that fillTable builds: name, formatted value, formatted limits,
	 * verdict.
	 */
	private static final String[] COLUMNS = { "Statistic", "Value", "Limits", "Pass/Fail" };
	private static final String POPULATION = "Population";

	private static ResultsDetailPanel fieldResultsDetailPanel = null;

	private TekLabel measurementLabel = null;
	private JComboBox measurementComboBox = null;
	private JScrollPane tableScrollPane = null;
	private JTable resultTable = null;
	private ResultTableModel resultTableModel = null;
	private TekToggleButton worstCaseButton = null;
	/**
	 * True while registered with SdaMeasurement; it lets setListenerActive act only on a real
	 * change, and it makes processPropertyEvent ignore results events that were queued before the
	 * listener was removed.
	 */
	private boolean listenerActive = false;
	/**
	 * Set while updateResults rebuilds the combo box, so the item listener does not refill the
	 * table on every addItem or setSelectedItem; updateResults calls fillTable once at the end
	 * instead.
	 */
	private boolean updatingChoice = false;
	/** the algorithms behind the measurement list's items, in the same order */
	private Vector choiceAlgorithms = new Vector();

	/**
	 * ResultsDetailPanel constructor -- private access due to Singleton pattern
	 */
	private ResultsDetailPanel() {
		super();
		jbInit();
	}

	/**
	 * Gets the <code>ResultsDetailPanel</code> singleton instance.
	 * @return the <code>ResultsDetailPanel</code> singleton instance
	 */
	public static synchronized ResultsDetailPanel getResultsDetailPanel() {
		if (fieldResultsDetailPanel == null) {
			fieldResultsDetailPanel = new ResultsDetailPanel();
		}
		return fieldResultsDetailPanel;
	}

	/**
	 * Initializes the panel components and listeners.
	 */
	private void jbInit() {
		try {
			setName("ResultsDetailPanel");
			setLayout(null);
			setSize(new Dimension(524, 205));
			setPreferredSize(new Dimension(524, 205));
			add(getMeasurementLabel(), getMeasurementLabel().getName());
			add(getMeasurementComboBox(), getMeasurementComboBox().getName());
			add(getTableScrollPane(), getTableScrollPane().getName());
			add(getWorstCaseButton(), getWorstCaseButton().getName());
			// Registered once here and never removed, unlike the SdaMeasurement listener, so the
			// Worst Case button follows the scan state even while results are not being listened
			// to.
			FBDMeasParamsModel.getInstance().addPropertyChangeListener(FBDMeasParamsModel.SCAN_STATE_PROP, this);
			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				mapToXGA();
			}
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private TekLabel getMeasurementLabel() {
		if (measurementLabel == null) {
			measurementLabel = new TekLabel();
			measurementLabel.setName("MeasurementLabel");
			measurementLabel.setText("Measurement");
			measurementLabel.setBounds(new Rectangle(8, 11, 80, 16));
		}
		return measurementLabel;
	}

	/**
	 * Return the list of the active measurements (display names).
	 * @return JComboBox
	 */
	JComboBox getMeasurementComboBox() {
		if (measurementComboBox == null) {
			try {
				measurementComboBox = new JComboBox();
				measurementComboBox.setName("MeasurementComboBox");
				measurementComboBox.setBounds(new Rectangle(90, 8, 240, 22));
				measurementComboBox.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent event) {
						// A selection change also fires DESELECTED for the old item, so only
						// SELECTED refills the table, and only outside a rebuild.
						if (event.getStateChange() == ItemEvent.SELECTED && !updatingChoice) {
							fillTable();
						}
					}
				});
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return measurementComboBox;
	}

	/**
	 * Return the table model: statistic, value, limits and verdict columns.
	 * @return ResultTableModel
	 */
	ResultTableModel getResultTableModel() {
		if (resultTableModel == null) {
			resultTableModel = new ResultTableModel() {
				public boolean isCellEditable(int row, int column) {
					return false;
				}
			};
			// Room for one row per statistic plus the Population row; the row count starts at zero
			// so the table is empty until fillTable runs.
			resultTableModel.data = new Object[ResultsSummaryPanel.STATISTICS.length + 1][COLUMNS.length];
			resultTableModel.setColumnIdentifiers(COLUMNS);
			resultTableModel.setRowCount(0);
		}
		return resultTableModel;
	}

	private JTable getResultTable() {
		if (resultTable == null) {
			try {
				resultTable = new JTable(getResultTableModel());
				resultTable.setName("ResultTable");
				resultTable.getTableHeader().setReorderingAllowed(false);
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
				tableScrollPane.setBounds(new Rectangle(8, 38, 420, 159));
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
			// Toggling refills the table so the Mean row switches to or from the worst-case row.
			worstCaseButton = ResultsSummaryPanel.createWorstCaseButton(new Runnable() {
				public void run() {
					fillTable();
				}
			});
		}
		return worstCaseButton;
	}

	private void mapToXGA() {
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		mapper.mapPanelBoundsVGAToXGA(this);
		mapper.mapPanelPreferredSizeVGAToXGA(this);
		mapper.mapButtonBoundsVGAToXGA(getMeasurementLabel());
		mapper.mapPanelBoundsVGAToXGA(getMeasurementComboBox());
		mapper.mapPanelBoundsVGAToXGA(getTableScrollPane());
		mapper.mapButtonBoundsVGAToXGA(getWorstCaseButton());
	}

	/**
	 * Refreshes the list of the active measurements (the choice stays when it
	 * is still active) and the table.
	 */
	public synchronized void updateResults() {
		try {
			// The choice is kept by display name across the rebuild; if that name is no longer
			// listed, setSelectedItem leaves the first item selected, which the first addItem into
			// the emptied box selected.
			Object selected = getMeasurementComboBox().getSelectedItem();
			Vector algorithms = ResultsSummaryPanel.getActiveAlgorithms();
			updatingChoice = true;
			try {
				getMeasurementComboBox().removeAllItems();
				// The combo box items are added in this vector's order, so item i belongs to
				// algorithms.elementAt(i).
				choiceAlgorithms = algorithms;
				for (int i = 0; i < algorithms.size(); i++) {
					getMeasurementComboBox().addItem(((SdaAlgorithm) algorithms.elementAt(i)).getDisplayName());
				}
				if (selected != null) {
					getMeasurementComboBox().setSelectedItem(selected);
				}
			} finally {
				// Cleared in finally so that a failed rebuild cannot leave the item listener
				// muted.
				updatingChoice = false;
			}
			fillTable();
		} catch (Throwable e) {
			handleException(e);
		}
	}

	/**
	 * Fills the table with the chosen measurement's statistics.
	 */
	synchronized void fillTable() {
		try {
			ResultTableModel model = getResultTableModel();
			int index = getMeasurementComboBox().getSelectedIndex();
			// No selection (index -1, e.g. no active measurements) or an index past the algorithm
			// list clears the table instead of failing.
			if (index < 0 || index >= choiceAlgorithms.size()) {
				model.setRowCount(0);
				model.fireTableDataChanged();
				return;
			}
			SdaAlgorithm algorithm = (SdaAlgorithm) choiceAlgorithms.elementAt(index);
			String units = algorithm.getUnits();
			boolean worst = getWorstCaseButton().isSelected();
			String[] stats = ResultsSummaryPanel.STATISTICS;
			// Rows 0 to n-1 hold the n statistics in STATISTICS order and row n holds the
			// population, matching the size reserved in getResultTableModel.
			Object[][] data = new Object[stats.length + 1][COLUMNS.length];
			for (int i = 0; i < stats.length; i++) {
				String name = stats[i];
				double value = algorithm.getStatistic(name);
				MeasurementLimitsInterface limits = ResultsSummaryPanel.getLimits(algorithm, name);
				// With Worst Case selected, the Mean row shows the worst-case name, value and
				// limits instead, and its verdict is judged against those limits; the other
				// statistics are unchanged.
				if (worst && "Mean".equals(name)) {
					ResultsSummaryPanel.WorstCase wc = ResultsSummaryPanel.getWorstCase(algorithm);
					name = ResultsSummaryPanel.WORST_CASE;
					value = wc.value;
					limits = wc.limits;
				}
				data[i] = new Object[] { name, ResultsSummaryPanel.formatValue(value, units),
						ResultsSummaryPanel.formatLimits(limits, units), ResultsSummaryPanel.judge(value, limits) };
			}
			// The population has no limits, so its limits cell is empty and its verdict is null.
			data[stats.length] = new Object[] { POPULATION, String.valueOf(algorithm.getPopulation()), "", null };
			// The whole array is replaced and the row count set to its length before the change is
			// fired, so the table redraws from the new rows.
			model.data = data;
			model.setRowCount(data.length);
			model.fireTableDataChanged();
		} catch (Throwable e) {
			handleException(e);
		}
	}

	/**
	 * Updates the status line with this panel's menu path.
	 */
	public synchronized void updateMenuLabelText() {
		StatusPanel.getInstance().setMenuLabelText("Menu: Results->Details");
	}

	/**
	 * Listens (or stops listening) to SdaMeasurement's results and activation events.
	 * @param activeState true to listen
	 */
	public void setListenerActive(boolean activeState) {
		try {
			// Acting only on a change keeps the listener from being added twice or removed when it
			// was never added.
			if (activeState != listenerActive) {
				listenerActive = activeState;
				if (activeState) {
					SdaMeasurement.getInstance().addPropertyChangeListener(this);
					// Refreshes at once so that results produced while not listening are shown
					// without waiting for the next event.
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
				// Events may come from non-Swing threads; those are posted with invokeLater so the
				// combo box and table are only touched on the event dispatch thread.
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
				ResultsSummaryPanel.scanStateChanged(getWorstCaseButton(), FBDMeasParamsModel.getInstance().isScanState());
			} else if (ResultsSummaryPanel.isResultsEvent(propertyName) && listenerActive) {
				updateResults();
			}
		} catch (Throwable e) {
			handleException(e);
		}
	}

	private void handleException(java.lang.Throwable exception) {
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
}
