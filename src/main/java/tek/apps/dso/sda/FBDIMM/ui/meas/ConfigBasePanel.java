package tek.apps.dso.sda.FBDIMM.ui.meas;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tek.apps.dso.sda.FBDIMM.model.InputsModel;
import tek.apps.dso.sda.ui.util.StatusPanel;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.swing.support.TekLabelledPanel;
import tek.util.swing.DisplaySizeMapper;

/**
 * The Measurements > Configure panel: a "Source" tab with the input channels of the
 * probe type and a second tab with the measurement configuration ("Meas Config"),
 * or the SigTest versions ("SigTest Version") while SigTest is used.
 */
public class ConfigBasePanel extends JPanel {
	/** Tab title of the measurement configuration. */
	private static final String MEAS_CONFIG_TITLE = "Meas Config";
	/** Tab title of the SigTest versions. */
	private static final String SIGTEST_TITLE = "SigTest Version";
	/** The channels a source can be. */
	private static final String[] CHANNELS = {"Ch1", "Ch2", "Ch3", "Ch4"};

	private static ConfigBasePanel configBasePanel = null;

	private JTabbedPane tabbedPane = null;
	private JPanel sourcePanel = null;
	private TekLabelledPanel singleEndedPanel = null;
	private TekLabelledPanel differentialPanel = null;
	private TekLabel dPlusLabel = new TekLabel();
	private TekLabel dMinusLabel = new TekLabel();
	private TekLabel differentialLabel = new TekLabel();
	private JComboBox dPlusComboBox = null;
	private JComboBox dMinusComboBox = null;
	private JComboBox differentialComboBox = null;
	private GeneralConfigPanel generalConfigPanel = null;

	/**
	 * Creates the panel; use {@link #getConfigBasePanel()}.
	 */
	private ConfigBasePanel() {
		super();
		jbInit();
	}

	/**
	 * Returns the singleton instance of this panel.
	 * @return the ConfigBasePanel
	 */
	public static synchronized ConfigBasePanel getConfigBasePanel() {
		if (null == configBasePanel) {
			configBasePanel = new ConfigBasePanel();
		}
		return configBasePanel;
	}

	/**
	 * Initializes the tabs and listeners.
	 */
	private void jbInit() {
		try {
			setName("ConfigBasePanel");
			setLayout(new BorderLayout());
			setSize(new Dimension(524, 205));
			setPreferredSize(new Dimension(524, 205));
			add(getTabbedPane(), BorderLayout.CENTER);

			InputsModel inputs = InputsModel.getInstance();
			getDPlusComboBox().setSelectedItem(inputs.getDPlusSource());
			getDMinusComboBox().setSelectedItem(inputs.getDMinusSource());
			getDifferentialComboBox().setSelectedItem(inputs.getDifferentialChannelSource());
			setSourceTypePanel(inputs.isSingleEnded() ? 1 : 2);

			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				mapToXGA();
			}
		}
		catch (Throwable t) {
			handleException(t);
		}
	}

	/**
	 * Maps the VGA sizes to the XGA display.
	 */
	private void mapToXGA() {
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		mapper.mapPanelSizeVGAToXGA(this, 524, 205);
		mapper.mapPanelPreferredSizeVGAToXGA(this);
		mapper.mapPanelPreferredSizeVGAToXGA(getSourcePanel());
		mapper.mapPanelBoundsVGAToXGA(getSingleEndedPanel());
		mapper.mapPanelBoundsVGAToXGA(getDifferentialPanel());
		mapper.mapPanelBoundsVGAToXGA(dPlusLabel);
		mapper.mapPanelBoundsVGAToXGA(dMinusLabel);
		mapper.mapPanelBoundsVGAToXGA(differentialLabel);
		mapper.mapPanelBoundsVGAToXGA(getDPlusComboBox());
		mapper.mapPanelBoundsVGAToXGA(getDMinusComboBox());
		mapper.mapPanelBoundsVGAToXGA(getDifferentialComboBox());
	}

	/**
	 * Returns the tabbed pane: tab 0 Source, tab 1 Meas Config or SigTest Version.
	 * @return the tabbed pane
	 */
	JTabbedPane getTabbedPane() {
		if (null == tabbedPane) {
			tabbedPane = new JTabbedPane();
			tabbedPane.setName("ConfigTabbedPane");
			tabbedPane.addTab("Source", getSourcePanel());
			tabbedPane.addTab(MEAS_CONFIG_TITLE, getGeneralConfigPanel());
		}
		return tabbedPane;
	}

	/**
	 * Returns the Source tab, holding the single-ended and the differential choices.
	 * @return the source panel
	 */
	private JPanel getSourcePanel() {
		if (null == sourcePanel) {
			sourcePanel = new JPanel();
			sourcePanel.setName("SourcePanel");
			sourcePanel.setLayout(null);
			sourcePanel.setPreferredSize(new Dimension(506, 166));
			sourcePanel.add(getSingleEndedPanel(), null);
			sourcePanel.add(getDifferentialPanel(), null);
		}
		return sourcePanel;
	}

	/**
	 * Returns the panel with the D+ and D- channel choices.
	 * @return the single-ended panel
	 */
	TekLabelledPanel getSingleEndedPanel() {
		if (null == singleEndedPanel) {
			singleEndedPanel = new TekLabelledPanel();
			singleEndedPanel.setName("SingleEndedPanel");
			singleEndedPanel.setTitle("Single Ended");
			singleEndedPanel.setLayout(null);
			singleEndedPanel.setBounds(new Rectangle(13, 11, 160, 95));
			dPlusLabel.setText("D+");
			dPlusLabel.setBounds(new Rectangle(15, 28, 40, 17));
			dMinusLabel.setText("D-");
			dMinusLabel.setBounds(new Rectangle(15, 60, 40, 17));
			singleEndedPanel.add(dPlusLabel, null);
			singleEndedPanel.add(getDPlusComboBox(), null);
			singleEndedPanel.add(dMinusLabel, null);
			singleEndedPanel.add(getDMinusComboBox(), null);
		}
		return singleEndedPanel;
	}

	/**
	 * Returns the panel with the differential channel choice.
	 * @return the differential panel
	 */
	TekLabelledPanel getDifferentialPanel() {
		if (null == differentialPanel) {
			differentialPanel = new TekLabelledPanel();
			differentialPanel.setName("DifferentialPanel");
			differentialPanel.setTitle("Differential");
			differentialPanel.setLayout(null);
			differentialPanel.setBounds(new Rectangle(13, 11, 160, 95));
			differentialLabel.setText("Source");
			differentialLabel.setBounds(new Rectangle(15, 28, 55, 17));
			differentialPanel.add(differentialLabel, null);
			differentialPanel.add(getDifferentialComboBox(), null);
		}
		return differentialPanel;
	}

	/**
	 * Returns the D+ channel choice.
	 * @return the combo box
	 */
	JComboBox getDPlusComboBox() {
		if (null == dPlusComboBox) {
			dPlusComboBox = createChannelComboBox("DPlusComboBox", new Rectangle(70, 26, 70, 20));
		}
		return dPlusComboBox;
	}

	/**
	 * Returns the D- channel choice.
	 * @return the combo box
	 */
	JComboBox getDMinusComboBox() {
		if (null == dMinusComboBox) {
			dMinusComboBox = createChannelComboBox("DMinusComboBox", new Rectangle(70, 58, 70, 20));
		}
		return dMinusComboBox;
	}

	/**
	 * Returns the differential channel choice.
	 * @return the combo box
	 */
	JComboBox getDifferentialComboBox() {
		if (null == differentialComboBox) {
			differentialComboBox = createChannelComboBox("DifferentialComboBox", new Rectangle(70, 26, 70, 20));
		}
		return differentialComboBox;
	}

	/**
	 * Creates a Ch1 to Ch4 combo box that writes its choice to the inputs model.
	 * @param name the component name
	 * @param bounds the VGA bounds
	 * @return the combo box
	 */
	private JComboBox createChannelComboBox(String name, Rectangle bounds) {
		final JComboBox comboBox = new JComboBox(CHANNELS);
		comboBox.setName(name);
		comboBox.setBounds(bounds);
		comboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent event) {
				channelComboBox_itemStateChanged(comboBox, event);
			}
		});
		return comboBox;
	}

	/**
	 * Writes the chosen channel to the inputs model.
	 * @param comboBox the combo box that changed
	 * @param event the item event
	 */
	private void channelComboBox_itemStateChanged(JComboBox comboBox, ItemEvent event) {
		if (event.getStateChange() != ItemEvent.SELECTED) {
			return;
		}
		try {
			String channel = (String) event.getItem();
			InputsModel inputs = InputsModel.getInstance();
			if (comboBox == dPlusComboBox) {
				inputs.setDPlusSource(channel);
			}
			else if (comboBox == dMinusComboBox) {
				inputs.setDMinusSource(channel);
			}
			else if (comboBox == differentialComboBox) {
				inputs.setDifferentialChannelSource(channel);
			}
		}
		catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Returns the measurement configuration tab.
	 * @return the GeneralConfigPanel
	 */
	private GeneralConfigPanel getGeneralConfigPanel() {
		if (null == generalConfigPanel) {
			generalConfigPanel = new GeneralConfigPanel();
		}
		return generalConfigPanel;
	}

	/**
	 * Shows the source choices of the probe type.
	 * @param type 1 for single-ended (D+ and D-), 2 for differential
	 */
	public void setSourceTypePanel(int type) {
		getSingleEndedPanel().setVisible(type == 1);
		getDifferentialPanel().setVisible(type == 2);
		getSourcePanel().revalidate();
		getSourcePanel().repaint();
	}

	/**
	 * Shows the SigTest versions instead of the measurement configuration in tab 1.
	 * @param enabled true while "Use SigTest" is chosen
	 */
	public void setSigTestEnabled(boolean enabled) {
		JPanel panel = getGeneralConfigPanel();
		if (enabled) {
			panel = SigTestConfigPanel.getSigTestConfigPanel();
		}
		if (getTabbedPane().getComponentAt(1) != panel) {
			getTabbedPane().setComponentAt(1, panel);
			getTabbedPane().setTitleAt(1, enabled ? SIGTEST_TITLE : MEAS_CONFIG_TITLE);
		}
	}

	/**
	 * Selects a tab and shows this panel's menu path in the status line.
	 * @param index 0 for Source, 1 for Meas Config or SigTest Version
	 */
	public void setTabIndex(int index) {
		getTabbedPane().setSelectedIndex(index);
		updateMenuLabelText();
	}

	/**
	 * Shows this panel's menu path in the status line.
	 */
	public synchronized void updateMenuLabelText() {
		StatusPanel.getInstance().setMenuLabelText("Menu: Meas->Configure");
	}

	/**
	 * Prints an exception to standard output.
	 * @param exception the exception
	 */
	private void handleException(Throwable exception) {
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
}
