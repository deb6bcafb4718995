package tek.apps.dso.sda.FBDIMM.ui.meas;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import tek.apps.dso.sda.FBDIMM.model.InputsModel;
import tek.apps.dso.sda.SDAApp;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekBlueWindowControlPushButton;
import tek.swing.support.TekLabelledPanel;
import tek.util.swing.DisplaySizeMapper;

/**
 * The "SigTest Version" tab of the Configure panel: the imported SigTest versions, the
 * chosen one being the inputs model's SigTest user label, and an Import button.
 */
public class SigTestConfigPanel extends JPanel {
	private static SigTestConfigPanel sigTestConfigPanel = null;

	private TekLabelledPanel versionPanel = null;
	private DefaultListModel versionListModel = new DefaultListModel();
	private JList versionList = null;
	private JScrollPane versionScrollPane = new JScrollPane();
	private TekBlueWindowControlPushButton importButton = null;

	/**
	 * Creates the panel; use {@link #getSigTestConfigPanel()}.
	 */
	private SigTestConfigPanel() {
		super();
		jbInit();
	}

	/**
	 * Returns the singleton instance of this panel.
	 * @return the SigTestConfigPanel
	 */
	public static synchronized SigTestConfigPanel getSigTestConfigPanel() {
		if (null == sigTestConfigPanel) {
			sigTestConfigPanel = new SigTestConfigPanel();
		}
		return sigTestConfigPanel;
	}

	/**
	 * Initializes the components.
	 */
	private void jbInit() {
		try {
			setName("SigTestConfigPanel");
			setLayout(null);
			setSize(new Dimension(506, 166));
			setPreferredSize(new Dimension(506, 166));
			add(getVersionPanel(), null);
			add(getImportButton(), null);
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
		mapper.mapPanelSizeVGAToXGA(this, 506, 166);
		mapper.mapPanelPreferredSizeVGAToXGA(this);
		mapper.mapPanelBoundsVGAToXGA(getVersionPanel());
		mapper.mapButtonBoundsVGAToXGA(getImportButton());
	}

	/**
	 * Returns the labelled panel holding the version list.
	 * @return the version panel
	 */
	private TekLabelledPanel getVersionPanel() {
		if (null == versionPanel) {
			versionPanel = new TekLabelledPanel();
			versionPanel.setName("SigTestVersionPanel");
			versionPanel.setTitle("SigTest Versions");
			versionPanel.setLayout(new BorderLayout());
			versionPanel.setBounds(new Rectangle(13, 11, 250, 140));
			versionScrollPane.getViewport().add(getVersionList(), null);
			versionPanel.add(versionScrollPane, BorderLayout.CENTER);
		}
		return versionPanel;
	}

	/**
	 * Returns the list of imported SigTest versions.
	 * @return the list
	 */
	JList getVersionList() {
		if (null == versionList) {
			versionList = new JList(versionListModel);
			versionList.setName("SigTestVersionList");
			versionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			versionList.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent event) {
					versionList_valueChanged(event);
				}
			});
		}
		return versionList;
	}

	/**
	 * Returns the Import button, which opens the SigTest import dialog.
	 * @return the button
	 */
	private TekBlueWindowControlPushButton getImportButton() {
		if (null == importButton) {
			importButton = new TekBlueWindowControlPushButton();
			importButton.setName("SigTestImportButton");
			importButton.setText("Import");
			importButton.setBounds(new Rectangle(280, 65, 80, 30));
			importButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					importButton_actionPerformed(event);
				}
			});
		}
		return importButton;
	}

	/**
	 * Adds an imported SigTest version to the list (once) and selects it.
	 * @param label the SigTest user label
	 */
	public void addToSigTestVersionList(String label) {
		if (!versionListModel.contains(label)) {
			versionListModel.addElement(label);
		}
		getVersionList().setSelectedValue(label, true);
	}

	/**
	 * Makes the chosen version the inputs model's SigTest user label.
	 * @param event the selection event
	 */
	private void versionList_valueChanged(ListSelectionEvent event) {
		if (event.getValueIsAdjusting()) {
			return;
		}
		Object label = getVersionList().getSelectedValue();
		if (null != label) {
			InputsModel.getInstance().setSigTestUserLabel((String) label);
		}
	}

	/**
	 * Opens the modal SigTest import dialog.
	 * @param event the action event
	 */
	private void importButton_actionPerformed(ActionEvent event) {
		try {
			new SigTestImportDialog(SDAApp.getOwnerFrame(), "SigTest Import Dialog", true).setVisible(true);
		}
		catch (Throwable t) {
			handleException(t);
		}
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
