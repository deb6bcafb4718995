/*
 * Builds the FBDIMM measurement selection screen as a null-layout panel. Its central slot at
 * (13,38,301,151) holds one of three interchangeable panels: the driver measurement buttons, the
 * reference clock buttons, or a SigTest explanation with an exit button. The specification, test
 * point and probe type combos choose which one. Toggle buttons are keyed by action command in two
 * maps; pressing one activates or deactivates the algorithm of that name in the SdaMeasurement
 * singleton, and measurementActivated or measurementDeactivated events flow back through
 * propertyChange to keep the toggles in step. Model changes to device ID, description, probe type,
 * test mode and specification arrive the same way and are replayed onto the controls on the event
 * dispatch thread. The single instance comes from getSelectAreaPanel, the only public route to the
 * constructor that runs jbInit.
 */
package tek.apps.dso.sda.FBDIMM.ui.meas;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import tek.apps.dso.sda.FBDIMM.model.FBDIMMRefLevelsModel;
import tek.apps.dso.sda.FBDIMM.model.FBDMeasParamsModel;
import tek.apps.dso.sda.FBDIMM.model.LimitsData;
import tek.apps.dso.sda.FBDIMM.model.ModuleSettingsModel;
import tek.apps.dso.sda.FBDIMM.model.SigTestIntegrator;
import tek.apps.dso.sda.FBDIMM.model.TestPointManager;
import tek.apps.dso.sda.meas.SdaMeasurement;
import tek.apps.dso.sda.ui.master.SDAMasterPanel;
import tek.apps.dso.sda.ui.util.StatusPanel;
import tek.apps.dso.sda.ui.util.TekInputDialog;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekBlueWindowControlPushButton;
import tek.swing.support.TekJTextArea;
import tek.swing.support.TekLabel;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekLabelledPanelNoSpace;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekToggleButton;
import tek.util.swing.DisplaySizeMapper;
import tek.util.swing.KeyboardPopup;

/**
 * Registered as a PropertyChangeListener on the module settings model, the measurement parameters
 * model and the keyboard popup, and on SdaMeasurement only while listenerActive is true;
 * processPropertyEvent handles every one of these sources.
 */
public class SelectAreaPanel extends JPanel implements PropertyChangeListener {
	private TekBlueWindowControlPushButton ivjDeviceDescButton = null;
	private TekLabel ivjDeviceDescLabel = null;
	private JTextField ivjDeviceIDField = null;
	private TekPushButton ivjDeviceIDKeyboardButton = null;
	private TekLabel ivjDeviceIDLabel = null;
	private TekToggleButton ivjDriverSEACCMButton = null;
	private TekToggleButton ivjDriverSEFallTimeButton = null;
	private javax.swing.JPanel ivjDriverSEPanel = null;
	private TekToggleButton ivjDriverSERiseTimeButton = null;
	private TekToggleButton ivjDriverSEUIButton = null;
	private javax.swing.JComboBox testPointComboBox = null;
	private javax.swing.JComboBox ivjProbeTypeComboBox = null;
	private TekLabel ivjProbeTypeLabel = null;
	private TekLabel ivjTestLabel = null;
	private TekJTextArea explanationRev1_0a_SpecificationTextArea = null;
	private TekToggleButton ivjDriverSEDeEmphasisButton = null;
	private KeyboardPopup ivjKeyboard = null;
	/**
	 * Test point name last chosen in the test point combo; it is passed to
	 * getPanelForProbeTypeAndMode and compared with "Reference Clock" there.
	 */
	private String currentMode = "Driver";
	/**
	 * Probe type last chosen, "Single Ended" or "Differential"; it is replaced with the model
	 * value when the probe combo is first built.
	 */
	private String currentProbeType = "Single Ended";
	/**
	 * Maps each driver button's action command to its button. Each getter adds its button when it
	 * first creates it, so the map is complete only after getDriverSEPanel has run; selectButton,
	 * setButtonStatesForMap and selectRequired look buttons up here by algorithm name.
	 */
	private HashMap driverSEButtonMap = new HashMap();  //can also be used for
										// Receiver sel view
	private HashMap refClockDiffButtonMap = new HashMap();
	
	/**
	 * Lazily created single instance returned by getSelectAreaPanel.
	 */
	private static SelectAreaPanel fieldSelectAreaPanel =null;
	private TekBlueWindowControlPushButton ivjConfigButton = null;
	private TekToggleButton ivjDriverSEJitterButton = null;
	private TekLabelledPanel ivjDevicePanel = null;
	private TekToggleButton ivjDriverSEEyeButton = null;
	private TekToggleButton ivjDriverSEDiffVoltageButton = null;
	
	/**
	 * True while this panel is subscribed to SdaMeasurement; the mode and probe handlers read it
	 * to unhook and rehook that subscription around their resets.
	 */
	private boolean listenerActive = false;
	/**
	 * Panel now in the shared selection slot. It is null when no panel fits the test point, and
	 * the spec handler may then show the explanation text area in its place.
	 */
	private JPanel currentSelectPanel = null;
	/**
	 * Last description received through a deviceDescription event; it is only written here.
	 */
	private String deviceDesc = "";
	/**
	 * Cached module settings singleton, filled on the first getModuleSettingsModel call.
	 */
	private ModuleSettingsModel moduleSettingsModel = null;
	private TekBlueWindowControlPushButton autosetButton = null;
	private TekBlueWindowControlPushButton selectRequiredButton = null;
	private TekLabel specificationLabel = new TekLabel();
	/**
	 * Holds the specification names from updateSpecificationList followed by the fixed "Use
	 * SigTest" entry; a selection goes to specificationComboBox_itemStateChanged.
	 */
	private JComboBox specificationComboBox = new JComboBox();
	private TekToggleButton seJitterAtBerButton = null;
	private RefClkSelectPanel refClkSelectPanel = null;



private JPanel refClockPanel = null;


private TekLabel voltageLabel = null;
private TekToggleButton lowVoltageButton = null;
private TekToggleButton highVoltageButton = null;

private TekToggleButton jitterBERButton = null;
private TekToggleButton tieJitterButton = null;
private TekToggleButton dutyCycleButton = null;
private TekToggleButton fallingEdgeButton = null;
private TekToggleButton periodButton = null;
private TekToggleButton risingEdgeButton = null;
private TekLabel timingLabel = null;
private TekLabel jitterLabel = null;
private TekLabel driverTimingHeaderLabel = null;
private TekLabel driverAmplitudeHeaderLabel = null;
private TekLabel driverJitterHeaderLabel = null;
private TekLabelledPanelNoSpace ivjExplanationPanel = null;
private javax.swing.JEditorPane explanationEditorPane = null;
private BorderLayout borderLayout1 = new BorderLayout();
private JScrollPane jScrollPane1 = new JScrollPane();
private TekPushButton exitSigTestButton=new TekPushButton();
/**
 * Replaces the measurement panel in the slot while "Use SigTest" is the specification; holds the
 * explanation panel and the exit button.
 */
private JPanel sigTestPanel=new JPanel();
private TekToggleButton ivjDriverSEDCCMButton = null;
	
/**
 * SelectAreaPanel constructor comment.
 */
private SelectAreaPanel() {
	super();
	// Only this constructor builds the controls; the three public constructors below create an
	// empty panel with no children.
	jbInit();
}

/**
 * SelectAreaPanel constructor comment.
 * @param layout java.awt.LayoutManager
 */
public SelectAreaPanel(LayoutManager layout) {
	// jbInit is not run here, so the panel has none of the selection controls or model listeners.
	super(layout);
}

/**
 * SelectAreaPanel constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public SelectAreaPanel(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}

/**
 * SelectAreaPanel constructor comment.
 * @param isDoubleBuffered boolean
 */
public SelectAreaPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}

private void configButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Swaps the application area's content from this screen to the config panel singleton,
	// registers that panel as the master panel's active component and updates the status menu
	// text; any exception is printed and the swap stops where it failed.
	try{
		//replace the meas selection panel with the config panel
	getAppPanel().removeAll();
	getAppPanel().add(ConfigBasePanel.getConfigBasePanel());	
	SDAMasterPanel.getSDAMasterPanel().setActiveAppComponent(ConfigBasePanel.getConfigBasePanel());
	ConfigBasePanel.getConfigBasePanel().updateMenuLabelText();
	getAppPanel().repaint();
	}catch(Exception ex){
		handleException(ex);
	}
}

public JPanel getAppPanel(){
	// Returns the master panel's application-specific area, or null if the lookup throws, so
	// callers such as configButton_ActionPerformed must expect a null here.
	JPanel appPanel = null;
	try{
		appPanel = SDAMasterPanel.getSDAMasterPanel().getApplicationSpecificJPanel();
	}catch(Exception ex){
		handleException(ex);
	}
	
	return appPanel;
}

/**
 * Return the ConfigButton property value.
 * @return tek.swing.support.TekBlueWindowControlPushButton
 */
private TekBlueWindowControlPushButton getConfigButton() {
	// Built once, and later calls return the same button; a click runs
	// ivjConfigButton_actionPerformed, which swaps in the config panel.
	if (ivjConfigButton == null) {
		try {
			ivjConfigButton = new tek.swing.support.TekBlueWindowControlPushButton();
			ivjConfigButton.setName("ConfigButton");
			ivjConfigButton.setText("Configure");
			// user code begin {1}
			//set bounds for later repositioning
			//
			ivjConfigButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					ivjConfigButton_actionPerformed(ae);
				}
			});
			// Absolute position in the VGA layout, which the null layout uses as is; mapToXGA
			// rescales it on XGA displays.
			ivjConfigButton.setBounds(389, 159, 60, 30);
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjConfigButton;
}

    private TekBlueWindowControlPushButton getAutosetButton()
    {
        // Created on first use; a click asks the reference levels model to autoset.
        if(null == autosetButton)
        {
            autosetButton = new TekBlueWindowControlPushButton();
            autosetButton.setBounds(new Rectangle(454, 159, 60, 30));
            // Under the parent's null layout only the bounds above decide the size; these size
            // hints do not affect placement here.
            autosetButton.setMaximumSize(new Dimension(47, 30));
            autosetButton.setMinimumSize(new Dimension(47, 30));
            autosetButton.setPreferredSize(new Dimension(60, 30));
            autosetButton.setText("Autoset");
            autosetButton.setName("FBDIMMAutosetButton");
            autosetButton.addActionListener(new ActionListener()
            {

                public void actionPerformed(ActionEvent actionevent)
                {
                    autosetButton_actionPerformed(actionevent);
                }
               
            });
        }
        return autosetButton;
    }

    private TekBlueWindowControlPushButton getSelectRequiredButton()
    {
        // Created on first use; a click runs selectRequired, which replaces the active algorithms
        // with the required set for the current test point.
        if(null == selectRequiredButton)
        {
            selectRequiredButton = new TekBlueWindowControlPushButton();
            selectRequiredButton.setBounds(new Rectangle(324, 159, 60, 30));
            selectRequiredButton.setName("selectAllButton");
            selectRequiredButton.setText("Select Required");
            selectRequiredButton.addActionListener(new ActionListener()
            {

                public void actionPerformed(ActionEvent actionevent)
                {
                    selectAllButton_actionPerformed(actionevent);
                }
               
            });
            try
            {
                // Two-line label; if the two-argument form throws, the one-line "Select Required"
                // text set above remains.
                selectRequiredButton.setText("Select", "Required");
            }
            catch(Exception exception) {
                handleException(exception);
            }
        }
        return selectRequiredButton;
    }

/**
 * Return the DeviceDescButton property value.
 * @return tek.swing.support.TekBlueWindowControlPushButton
 */
private TekBlueWindowControlPushButton getDeviceDescButton() {
	// Created on first use; a click opens a dialog that edits the module's device description.
	if (ivjDeviceDescButton == null) {
		try {
			ivjDeviceDescButton = new tek.swing.support.TekBlueWindowControlPushButton();
			ivjDeviceDescButton.setName("DeviceDescButton");
			ivjDeviceDescButton.setText("Enter Text");
			// user code begin {1}
			
			ivjDeviceDescButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					ivjDeviceDescButton_actionPerformed(ae);
				}
			});
			
			ivjDeviceDescButton.setBounds(new Rectangle(13, 80, 60, 30));
			// The two-line label replaces the "Enter Text" label set a few lines above.
			ivjDeviceDescButton.setText("Edit", "Description");
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjDeviceDescButton;
}

/**
 * Return the DeviceDescLabel property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getDeviceDescLabel() {
	if (ivjDeviceDescLabel == null) {
		try {
			ivjDeviceDescLabel = new tek.swing.support.TekLabel();
			ivjDeviceDescLabel.setName("DeviceDescLabel");
			ivjDeviceDescLabel.setText("Description");
			ivjDeviceDescLabel.setBounds(new Rectangle(13, 63, 68, 12));
			ivjDeviceDescLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			// user code begin {1}
			
			
			
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjDeviceDescLabel;
}

/**
 * Return the DeviceIDField property value.
 * @return javax.swing.JTextField
 */
private JTextField getDeviceIDField() {
	// Commits its text to the model's deviceId both when Enter is pressed and when focus leaves
	// the field.
	if (ivjDeviceIDField == null) {
		try {
			ivjDeviceIDField = new javax.swing.JTextField();
			ivjDeviceIDField.setName("DeviceIDField");
			ivjDeviceIDField.setBounds(new Rectangle(36, 32, 104, 20));
			// user code begin {1}
			
			ivjDeviceIDField.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae){
					ivjDeviceIDField_actionPerformed(ae);
				}
			});
			ivjDeviceIDField.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent fe) {
					
					// Written while this panel is still subscribed to deviceId, so a deviceId
					// event raised by this write comes back through processPropertyEvent and sets
					// the field to the same text.
					getModuleSettingsModel().setDeviceId(ivjDeviceIDField.getText());
				}
			});
			
			
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjDeviceIDField;
}

/**
 * Return the DeviceIDKeyboardButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getDeviceIDKeyboardButton() {
	if (ivjDeviceIDKeyboardButton == null) {
		try {
			ivjDeviceIDKeyboardButton = new tek.swing.support.TekPushButton();
			ivjDeviceIDKeyboardButton.setName("DeviceIDKeyboardButton");
			// Chooses the larger icon on XGA displays; both icons are loaded from the classpath
			// root.
			if(ScopeInfo.getScopeInfo().isXVGADisplay()){
				ivjDeviceIDKeyboardButton.setIcon(new ImageIcon(this.getClass().getResource("/keyboard_Xga.gif")));			
			}
			else{
				ivjDeviceIDKeyboardButton.setIcon(new ImageIcon(this.getClass().getResource("/keyboard.gif")));
			}
			ivjDeviceIDKeyboardButton.setText("");
			// user code begin {1}
			ivjDeviceIDKeyboardButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae){
					ivjDeviceIDKeyboardButton_actionPerformed(ae);
				}
			});
			
			ivjDeviceIDKeyboardButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae){
					ivjDeviceIDKeyboardButton_actionPerformed(ae);
				}
			});
			ivjDeviceIDKeyboardButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae){
					ivjDeviceIDKeyboardButton_actionPerformed(ae);
				}
			});
			// Sits left of the ID field at the same vertical position.
			ivjDeviceIDKeyboardButton.setBounds(new Rectangle(13, 34, 22, 16));
			ivjDeviceIDKeyboardButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjDeviceIDKeyboardButton;
}

/**
 * Return the DeviceIDLabel property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getDeviceIDLabel() {
	if (ivjDeviceIDLabel == null) {
		try {
			ivjDeviceIDLabel = new tek.swing.support.TekLabel();
			ivjDeviceIDLabel.setName("DeviceIDLabel");
			ivjDeviceIDLabel.setText("ID");
			ivjDeviceIDLabel.setBounds(13, 18, 54, 12);
			ivjDeviceIDLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			ivjDeviceIDLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
			// user code begin {1}
			
			
			
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjDeviceIDLabel;
}

private TekLabelledPanel getDevicePanel() {
	// Groups the device ID and description controls at absolute positions inside a titled panel.
	if (ivjDevicePanel == null) {
		try {
			ivjDevicePanel = new tek.swing.support.TekLabelledPanel();
			ivjDevicePanel.setName("DevicePanel");
			ivjDevicePanel.setLayout(null);
			// user code begin {1}
			//set bounds for later repositioning
			ivjDevicePanel.setBounds(new Rectangle(362, 31, 150, 116));
			// user code end
			ivjDevicePanel.setTitle("Device");
			// getDevicePanel here returns the field already assigned above, so these calls do not
			// recurse.
			this.getDevicePanel().add(getDeviceIDKeyboardButton(), getDeviceIDKeyboardButton().getName());
			this.getDevicePanel().add(getDeviceIDField(), getDeviceIDField().getName());
			this.getDevicePanel().add(getDeviceIDLabel(), getDeviceIDLabel().getName());
			this.getDevicePanel().add(getDeviceDescLabel(), getDeviceDescLabel().getName());
			this.getDevicePanel().add(getDeviceDescButton(), getDeviceDescButton().getName());

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDevicePanel;
}








/**
 * Return the TimingHeaderLabel property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getDriverTimingHeaderLabel() {
	// White heading over the timing column of the driver panel (the eye, rise, fall, de-emphasis
	// and bit rate buttons at x 10 and 85).
	if (driverTimingHeaderLabel == null) {
		try {
			driverTimingHeaderLabel = new tek.swing.support.TekLabel();
			driverTimingHeaderLabel.setForeground(java.awt.Color.white);
			driverTimingHeaderLabel.setText("------------ Timing ------------");
			driverTimingHeaderLabel.setBounds(new Rectangle(18, 8, 134, 21));
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return driverTimingHeaderLabel;
}

/**
 * Return the AmplitudeHeaderLabel property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getDriverAmplitudeHeaderLabel() {
	// White heading over the amplitude column at x 159 (differential and common mode voltage
	// buttons).
	if (driverAmplitudeHeaderLabel == null) {
		try {
			driverAmplitudeHeaderLabel = new tek.swing.support.TekLabel();
			driverAmplitudeHeaderLabel.setForeground(java.awt.Color.white);
			driverAmplitudeHeaderLabel.setText("- Amplitude -");
			driverAmplitudeHeaderLabel.setBounds(new Rectangle(157, 8, 63, 21));
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return driverAmplitudeHeaderLabel;
}
/**
 * Return the JitterHeaderLabel property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getDriverJitterHeaderLabel() {
	// White heading over the jitter column at x 233 (Jitter @ BER and TIE Jitter buttons).
	if (driverJitterHeaderLabel == null) {
		try {
			driverJitterHeaderLabel = new tek.swing.support.TekLabel();
			driverJitterHeaderLabel.setForeground(java.awt.Color.white);
			driverJitterHeaderLabel.setText("--- Jitter ---");
			driverJitterHeaderLabel.setBounds(new Rectangle(232, 8, 62, 21));
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return driverJitterHeaderLabel;
}




/**
 * Return the DriverSEACCMButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getDriverSEACCMButton() {
	// A click activates or deactivates the algorithm named by this button's action command.
	if (ivjDriverSEACCMButton == null) {
		try {
			ivjDriverSEACCMButton = new tek.swing.support.TekToggleButton();
			ivjDriverSEACCMButton.setName("DriverSEACCMButton");
			ivjDriverSEACCMButton.setText("AC CM Voltage");
			ivjDriverSEACCMButton.setBounds(new Rectangle(159, 70, 60, 32));
			// user code begin {1}
			
			ivjDriverSEACCMButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae){
					ivjDriverSEACCMButton_actionPerformed(ae);
				}
			});
			ivjDriverSEACCMButton.setText("AC CM", " Voltage");
			// The action command differs from the label: "AC CM Pk Voltage" is both the map key
			// and the algorithm name sent to SdaMeasurement. selectRequired and the probe type
			// handler treat it as a common mode measurement that differential probes skip.
			ivjDriverSEACCMButton.setActionCommand("AC CM Pk Voltage");
			
			driverSEButtonMap.put(ivjDriverSEACCMButton.getActionCommand(), ivjDriverSEACCMButton);
			
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjDriverSEACCMButton;
}

/**
 * Return the DriverSEDCCMButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getDriverSEDCCMButton() {
	if (ivjDriverSEDCCMButton == null) {
		try {
			ivjDriverSEDCCMButton = new tek.swing.support.TekToggleButton();
			ivjDriverSEDCCMButton.setName("DriverSEDCCMButton");
			ivjDriverSEDCCMButton.setText("DC CM Voltage");
			ivjDriverSEDCCMButton.setBounds(new Rectangle(159, 113, 60, 31));
			// user code begin {1}
			
			ivjDriverSEDCCMButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae){
					ivjDriverSEDCCMButton_actionPerformed(ae);
				}
			});
			ivjDriverSEDCCMButton.setText("DC CM", "Voltage");
			// "CM Voltage" names the DC common mode algorithm; selectRequired skips it for
			// differential probes, and the probe handler deselects and disables this button for
			// them.
			ivjDriverSEDCCMButton.setActionCommand ("CM Voltage");
			
			
			driverSEButtonMap.put(ivjDriverSEDCCMButton.getActionCommand(), ivjDriverSEDCCMButton);
			
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjDriverSEDCCMButton;
}

/**
 * Return the DriverSEDeEmphasisButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getDriverSEDeEmphasisButton() {
	if (ivjDriverSEDeEmphasisButton == null) {
		try {
			ivjDriverSEDeEmphasisButton = new tek.swing.support.TekToggleButton();
			ivjDriverSEDeEmphasisButton.setName("DriverSEDeEmphasisButton");
			ivjDriverSEDeEmphasisButton.setText("De-",
										"Emphasis");
			// user code begin {1}
			
			ivjDriverSEDeEmphasisButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae){
					ivjDriverSEDeEmphasisButton_actionPerformed(ae);
				}
			});
			// "De-Emphasis" is the algorithm name sent by selectAlgorithm and the key in
			// driverSEButtonMap.
			ivjDriverSEDeEmphasisButton.setActionCommand("De-Emphasis");
				ivjDriverSEDeEmphasisButton.setBounds(new Rectangle(85, 30, 60, 31));
			
			driverSEButtonMap.put(ivjDriverSEDeEmphasisButton.getActionCommand(), ivjDriverSEDeEmphasisButton);
			
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjDriverSEDeEmphasisButton;
}

/**
 * Return the DriverSEDiffVoltageButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getDriverSEDiffVoltageButton() {
	if (ivjDriverSEDiffVoltageButton == null) {
		try {
			ivjDriverSEDiffVoltageButton = new tek.swing.support.TekToggleButton();
			ivjDriverSEDiffVoltageButton.setName("DriverSEDiffVoltageButton");
			ivjDriverSEDiffVoltageButton.setText("Diff Voltage");
			ivjDriverSEDiffVoltageButton.setBounds(new Rectangle(159, 29, 60, 31));
			// user code begin {1}
			
			ivjDriverSEDiffVoltageButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae){
					ivjDriverSEDiffVoltageButton_actionPerformed(ae);
				}
			});
			ivjDriverSEDiffVoltageButton.setText("Differential", "Voltage");
			// "Differential Peak Voltage" is the algorithm name sent by selectAlgorithm and the
			// key under which activation notices find this button.
			ivjDriverSEDiffVoltageButton.setActionCommand("Differential Peak Voltage");
			
			driverSEButtonMap.put(ivjDriverSEDiffVoltageButton.getActionCommand(),
				ivjDriverSEDiffVoltageButton
			);
			
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjDriverSEDiffVoltageButton;
}



/**
 * Return the DriverSEEyeButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getDriverSEEyeButton() {
	// Unlike most driver buttons, a click toggles the whole eye group through selectEyeAlgorithms
	// instead of sending only its own action command.
	if (ivjDriverSEEyeButton == null) {
		try {
			ivjDriverSEEyeButton = new tek.swing.support.TekToggleButton();
			ivjDriverSEEyeButton.setName("DriverSEEyeButton");
			ivjDriverSEEyeButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae){
					ivjDriverSEEyeDiagramButton_actionPerformed(ae);
				}
			});
			ivjDriverSEEyeButton.setText("Eye Width/", "Eye Height");
			// The key "Eye Width" starts with "Eye", which is how setButtonStatesForMap and
			// selectRequired recognise this button and run the eye group.
			ivjDriverSEEyeButton.setActionCommand("Eye Width");
				ivjDriverSEEyeButton.setBounds(new Rectangle(10, 30, 60, 31));
			
			driverSEButtonMap.put(ivjDriverSEEyeButton.getActionCommand(), ivjDriverSEEyeButton);
			
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjDriverSEEyeButton;
}

/**
 * Return the DriverSEFallTimeButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getDriverSEFallTimeButton() {
	if (ivjDriverSEFallTimeButton == null) {
		try {
			ivjDriverSEFallTimeButton = new tek.swing.support.TekToggleButton();
			ivjDriverSEFallTimeButton.setName("DriverSEFallTimeButton");
			ivjDriverSEFallTimeButton.setText("Fall",
										"Time");
			// user code begin {1}
			
			ivjDriverSEFallTimeButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae){
					ivjDriverSEFallTimeButton_actionPerformed(ae);
				}
			});
			// selectButton folds every algorithm name that starts with "Fall", except "Falling
			// Edge", onto this "Fall Time" key.
			ivjDriverSEFallTimeButton.setActionCommand("Fall Time");
				ivjDriverSEFallTimeButton.setBounds(new Rectangle(10, 113, 60, 31));
			
			driverSEButtonMap.put(ivjDriverSEFallTimeButton.getActionCommand(), ivjDriverSEFallTimeButton);
			
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjDriverSEFallTimeButton;
}

/**
 * Return the DriverSEJitterButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getDriverSEJitterButton() {
	if (ivjDriverSEJitterButton == null) {
		try {
			ivjDriverSEJitterButton = new tek.swing.support.TekToggleButton();
			ivjDriverSEJitterButton.setName("DriverSEJitterButton");
			ivjDriverSEJitterButton.setText("TIE Jitter");
			ivjDriverSEJitterButton.setBounds(new Rectangle(233, 70, 60, 32));
			// user code begin {1}
			
			ivjDriverSEJitterButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae){
					ivjDriverSEJitterButton_actionPerformed(ae);
				}
			});
			ivjDriverSEJitterButton.setText("TIE", "Jitter");
			// "TIE Jitter" does not start with "Jitter", so the map scans activate it alone rather
			// than running the jitter group.
			ivjDriverSEJitterButton.setActionCommand("TIE Jitter");
			
			driverSEButtonMap.put(ivjDriverSEJitterButton.getActionCommand(), ivjDriverSEJitterButton);
			
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjDriverSEJitterButton;
}

/**
 * Return the DriverSEPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getDriverSEPanel() {
	// The driver, reference clock and SigTest panels share these bounds, so the handlers swap them
	// into the slot one at a time.
	if (ivjDriverSEPanel == null) {
		try {
			ivjDriverSEPanel = new javax.swing.JPanel();
			ivjDriverSEPanel.setName("DriverSEPanel");
			ivjDriverSEPanel.setLayout(null);
			ivjDriverSEPanel.setBounds(new Rectangle(13, 38, 301, 151));
			ivjDriverSEPanel.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
			ivjDriverSEPanel.setBorder(BorderFactory.createRaisedBevelBorder());
			// user code begin {1}
			
			ivjDriverSEPanel.add(getDriverSEACCMButton(), null);
			ivjDriverSEPanel.add(getDriverSEFallTimeButton(), null);
			ivjDriverSEPanel.add(getDriverSERiseTimeButton(), null);
			ivjDriverSEPanel.add(getDriverSEJitterButton(), null);
			ivjDriverSEPanel.add(getDriverSEEyeButton(), null);
			ivjDriverSEPanel.add(getDriverSEDiffVoltageButton(), null);
			ivjDriverSEPanel.add(getSeJitterAtBerButton(), null);
			ivjDriverSEPanel.add(getDriverSEUIButton(), null);
			ivjDriverSEPanel.add(getDriverSEDeEmphasisButton(), null);
			
			ivjDriverSEPanel.add(getDriverTimingHeaderLabel(),null);
			ivjDriverSEPanel.add(getDriverAmplitudeHeaderLabel(),null);
			ivjDriverSEPanel.add(getDriverJitterHeaderLabel(),null);
			ivjDriverSEPanel.add(getDriverSEDCCMButton(), null);
			
			
			
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjDriverSEPanel;
}

/**
 * Return the DriverSERiseTimeButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getDriverSERiseTimeButton() {
	if (ivjDriverSERiseTimeButton == null) {
		try {
			ivjDriverSERiseTimeButton = new tek.swing.support.TekToggleButton();
			ivjDriverSERiseTimeButton.setName("DriverSERiseTimeButton");
			ivjDriverSERiseTimeButton.setText("Rise Time");
			// selectButton folds every algorithm name starting with "Rise" onto "Rise Time";
			// "Rising Edge" is not caught because its fourth letter is "i".
			ivjDriverSERiseTimeButton.setBounds(new Rectangle(10, 72, 60, 31));
			// user code begin {1}
			
			ivjDriverSERiseTimeButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae){
					ivjDriverSERiseTimeButton_actionPerformed(ae);
				}
			});
			ivjDriverSERiseTimeButton.setText("Rise", "Time");
			ivjDriverSERiseTimeButton.setActionCommand("Rise Time");
			
			driverSEButtonMap.put(ivjDriverSERiseTimeButton.getActionCommand(), ivjDriverSERiseTimeButton);
			
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjDriverSERiseTimeButton;
}

/**
 * Return the DriverSEUIButton property value.
 * @return tek.swing.support.TekToggleButton
 */
private TekToggleButton getDriverSEUIButton() {
	if (ivjDriverSEUIButton == null) {
		try {
			ivjDriverSEUIButton = new tek.swing.support.TekToggleButton();
			ivjDriverSEUIButton.setName("DriverSEUIButton");
			ivjDriverSEUIButton.setText("Bit Rate");
			ivjDriverSEUIButton.setBounds(new Rectangle(85, 72, 60, 31));
			// user code begin {1}
			
			ivjDriverSEUIButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae){
					ivjDriverSEUIButton_actionPerformed(ae);
				}
			});
			ivjDriverSEUIButton.setText("Bit", "Rate");
			// "Bit Rate" is the algorithm name sent by selectAlgorithm when this toggle changes.
			ivjDriverSEUIButton.setActionCommand("Bit Rate");
			
			driverSEButtonMap.put(ivjDriverSEUIButton.getActionCommand(), ivjDriverSEUIButton);
			
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjDriverSEUIButton;
}

/**
 * Return the Keyboard property value.
 * @return tek.util.swing.KeyboardPopup
 */
private KeyboardPopup getKeyboard() {
	// Popup keyboard for the device ID, created on first use and disposed when closed. Its
	// property changes come back to propertyChange, where "keyboardValue" fills the ID field and
	// the model.
	if (ivjKeyboard == null) {
		try {
			ivjKeyboard = new tek.util.swing.KeyboardPopup();
			ivjKeyboard.setName("Keyboard");
			ivjKeyboard.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
			// user code begin {1}
			
			ivjKeyboard.addPropertyChangeListener(this);
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjKeyboard;
}

public synchronized void updateMenuLabelText() {
	// Synchronized; sets the status bar's menu path text for this screen.
	tek.apps.dso.sda.ui.util.StatusPanel.getInstance().setMenuLabelText("Menu: Meas->Select");
}

	
/**
 * Return the TestPointComboBox property value.
 * @return javax.swing.JComboBox
 */
private javax.swing.JComboBox getTestPointComboBox() {
	// Empty until updateTestpointList supplies test point names; each selection change goes to
	// modeComboBox_ItemStateChanged.
	if (testPointComboBox == null) {
		try {
			testPointComboBox = new javax.swing.JComboBox();
			testPointComboBox.setName("ModeComboBox");
			testPointComboBox.setBounds(new Rectangle(210, 11, 150, 20));
			// user code begin {1}
			
			testPointComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent ie){
					testPointComboBox_itemStateChanged(ie);
				}
			});
			
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return testPointComboBox;
}
/**
 * Returns the measurement selection panel for the given probe type and test mode.
 */
private JPanel getPanelForProbeTypeAndMode(String selectedProbeType, String selectedMode) {
	// Chooses the panel for the slot. The test point properties are looked up from the model's
	// test mode and specification, not from selectedMode. If properties are found, the driver
	// panel is returned; otherwise the mode "Reference Clock" gives the reference clock panel and
	// anything else gives null. Either match enables Select Required. Separately, the probe type
	// selects config source panel 1 or 2. Any exception is printed and yields null.
	JPanel selectPanel = null;
	
	
	try{
		Properties tp=TestPointManager.getInstance().getPropertiesObj(ModuleSettingsModel.getInstance().getTestMode(), FBDMeasParamsModel.getInstance().getFBDSpecification());
		// A null result means no test point properties exist for the model's current test mode
		// under the current specification.
		if(null !=tp){
			getSelectRequiredButton().setEnabled(true);
			selectPanel = getDriverSEPanel();
		}
		else if("Reference Clock".equals(selectedMode)){
			getSelectRequiredButton().setEnabled(true);
			selectPanel=this.getRefClockPanel();
		}
			
		
		
		if(selectedProbeType.equals("Single Ended")){
			ConfigBasePanel.getConfigBasePanel().setSourceTypePanel(1);
		}
		else if(selectedProbeType.equals("Differential")){
			ConfigBasePanel.getConfigBasePanel().setSourceTypePanel(2);
		}
		// updateUI reapplies the look and feel to this panel after the config panel change.
		updateUI();
	}catch(Exception ex){
		ex.printStackTrace();
	}
	
	return selectPanel;
}

/**
 * Return the ProbeTypeComboBox property value.
 * @return javax.swing.JComboBox
 */
private javax.swing.JComboBox getProbeTypeComboBox() {
	// Items and the initial selection are set before the listener is attached, so building the
	// combo fires no probe change.
	if (ivjProbeTypeComboBox == null) {
		try {
			ivjProbeTypeComboBox = new javax.swing.JComboBox();
			ivjProbeTypeComboBox.setName("ProbeTypeComboBox");
			ivjProbeTypeComboBox.setBounds(new Rectangle(421, 11, 99, 20));
			// user code begin {1}
			ivjProbeTypeComboBox.addItem("Single Ended");
			ivjProbeTypeComboBox.addItem("Differential");
			// If the model holds a value other than these two items, the combo keeps "Single
			// Ended", because the first added item is auto-selected, while currentProbeType takes
			// the model value.
			currentProbeType = getModuleSettingsModel().getProbeType();
			ivjProbeTypeComboBox.setSelectedItem(currentProbeType);
			ivjProbeTypeComboBox.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent ie){
					ivjProbeTypeComboBox_itemStateChanged(ie);
				}
			});
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjProbeTypeComboBox;
}

/**
 * Return the ProbeTypeLabel property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getProbeTypeLabel() {
	if (ivjProbeTypeLabel == null) {
		try {
			ivjProbeTypeLabel = new tek.swing.support.TekLabel();
			ivjProbeTypeLabel.setName("ProbeTypeLabel");
			ivjProbeTypeLabel.setText("Probe Type");
			ivjProbeTypeLabel.setBounds(new Rectangle(358, 15, 67, 12));
			// user code begin {1}
			
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjProbeTypeLabel;
}

/**
 * Return the RefClockPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getRefClockPanel() {
	// Built on first use: by mapToXGA on XGA displays, or when the test point is "Reference
	// Clock". Building it creates the reference clock buttons and fills refClockDiffButtonMap.
	if(refClockPanel == null){
		try{
			refClockPanel = new JPanel();
			refClockPanel.setName ("RefClockPanel");
			refClockPanel.setLayout (null);
			// getRefClockPanel returns the field assigned above, so these calls do not recurse.
			getRefClockPanel().add(this.getRefClkVoltageLabel(), this.getRefClkVoltageLabel().getName());
			getRefClockPanel().add(this.getRefClkHighVoltButton(), this.getRefClkHighVoltButton().getName());
			getRefClockPanel().add(this.getRefClkLowVoltButton(), this.getRefClkLowVoltButton().getName());
			getRefClockPanel().add(this.getRefClkTimingLabel(), this.getRefClkTimingLabel().getName());
			getRefClockPanel().add(this.getRefClkRisingEdgeButton(), this.getRefClkRisingEdgeButton().getName());
			getRefClockPanel().add(this.getRefClkFallingEdgeButton(), this.getRefClkFallingEdgeButton().getName());
			getRefClockPanel().add(this.getRefClkPeriodButton(), this.getRefClkPeriodButton().getName());
			getRefClockPanel().add(this.getRefClkDutyCycleButton(), this.getRefClkDutyCycleButton().getName());
			getRefClockPanel().add(this.getRefClkJitterLabel(), this.getRefClkJitterLabel().getName());
			getRefClockPanel().add(this.getRefClkJitterBERButton(), this.getRefClkJitterBERButton().getName());
			getRefClockPanel().add(this.getRefClkTIEJitterButton(), this.getRefClkTIEJitterButton().getName());
			
			// Same slot and bounds as the driver and SigTest panels.
			getRefClockPanel().setBounds(13, 38, 301, 151);
			getRefClockPanel().setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
			getRefClockPanel().setBorder(BorderFactory.createRaisedBevelBorder());
		}catch(Throwable e){
			handleException(e);
		}
	}
	return refClockPanel;
}

/**
 * Gets this <code>SelectAreaPanel</code> singleton instance.
 * @return the <code>SelectAreaPanel</code> singleton instance.
 */
public static SelectAreaPanel getSelectAreaPanel(){
	// Created on the first call; every later call returns the same panel.
	if(fieldSelectAreaPanel == null){
		fieldSelectAreaPanel = new SelectAreaPanel();
	}
	return fieldSelectAreaPanel; 
}

/**
 * Return the TestLabel property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getTestLabel() {
	if (ivjTestLabel == null) {
		try {
			ivjTestLabel = new tek.swing.support.TekLabel();
			ivjTestLabel.setName("TestLabel");
			ivjTestLabel.setText("Test Point");
			ivjTestLabel.setBounds(new Rectangle(150, 15, 65, 12));
			// user code begin {1}
			
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// user code begin {2}
			handleException(ivjExc);
			// user code end
		}
	}
	return ivjTestLabel;
}
private TekJTextArea getExplanationRev1_0a_SpecificationTextArea() {
	// Shown in place of a selection panel when a specification change finds no panel for the
	// current test point; the mode, probe and SigTest paths remove it.
	if(explanationRev1_0a_SpecificationTextArea == null){
		try{
			explanationRev1_0a_SpecificationTextArea = new TekJTextArea();
			explanationRev1_0a_SpecificationTextArea.setBounds(new java.awt.Rectangle(80, 120, 260, 65));
			explanationRev1_0a_SpecificationTextArea.setEditable(false);
			explanationRev1_0a_SpecificationTextArea.setBackground(PhoenixLookAndFeel.PHX_DARK_BLUE);
			explanationRev1_0a_SpecificationTextArea.setForeground(PhoenixLookAndFeel.PHX_WHITE);
			explanationRev1_0a_SpecificationTextArea.setLineWrap(true);
			explanationRev1_0a_SpecificationTextArea.setWrapStyleWord(true);
			explanationRev1_0a_SpecificationTextArea.setName("chooseSpecLabel");
			explanationRev1_0a_SpecificationTextArea.setText("Choose Specification 1.1 or higher to perform Reference Clock Measurements.");
		}catch(Throwable e){
			System.out.println(this.getClass().getName()
							+ ".getExplanationRev1_0a_SpecificationTextArea(): "
							+ System.getProperty("line.separator")
							+ e.getMessage()
							);
			handleException(e);
		}
	}
	return explanationRev1_0a_SpecificationTextArea;
}

public boolean isSigTestSelected(){
	// True only when the model's specification equals "Use SigTest"; a null specification throws
	// inside the try, is printed, and gives false.
	boolean isSigTestSelected = false;
	try{
		if (FBDMeasParamsModel.getInstance().getFBDSpecification().equals("Use SigTest") ){
			isSigTestSelected = true;
		}
		else{
			isSigTestSelected = false;
		}
	}
	catch(Exception ex){		
		ex.printStackTrace();
	}
	
	return isSigTestSelected;
}

private void handleException(java.lang.Throwable exception) {
	// Prints the trace to standard output only; callers carry on after it returns, so a failed
	// getter returns whatever was built before the failure.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}

/**
 * Initializes the panel components and listeners.
 */
private void jbInit() {
	try {
		// Fixed 524x205 area with absolute placement for every child.
		setName("SelectAreaPanel");
		setLayout(null);
		setSize(new java.awt.Dimension(524,205));
		
		// The driver panel is built first, so its buttons exist before later lines use them; it
		// starts out in the slot.
		currentSelectPanel = getDriverSEPanel();
		specificationLabel.setText("Bit Rate");
		
		specificationLabel.setBounds(new Rectangle(8, 15, 68, 16));
		specificationComboBox.setName("specificationComboBox");
		specificationComboBox.setBounds(new Rectangle(63, 11, 92, 20));
		specificationComboBox.addItem("Use SigTest");
		// Only "Use SigTest" is in the list yet, so any other model value leaves that item
		// selected. The listener is added afterwards, so this initial choice fires no spec change.
		specificationComboBox.setSelectedItem(FBDMeasParamsModel.getInstance().getFBDSpecification());
		specificationComboBox.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent event)    {
				specificationComboBox_itemStateChanged(event);
			}
		});
		exitSigTestButton.setBounds(new Rectangle(250, 63, 47, 30));
		exitSigTestButton.setText("Exit SigTest");
		exitSigTestButton.setName("exitSigTestButton");
		try{
			exitSigTestButton.setText("Exit", "SigTest");
		}
		catch(Exception ex){
			//ignored, the single line text stays
		}
		exitSigTestButton.addActionListener(new ActionListener()
		{

			 // A click asks the SigTest integrator to exit.
			 public void actionPerformed(ActionEvent actionevent) {
			 exitSigTestButton_actionPerformed(actionevent);
			 }

		
		});
		// Preferred size matches the slot bounds set below.
		sigTestPanel.setPreferredSize(new Dimension(301, 151));
		
		// Works because getDriverSEPanel, called at the start of jbInit, has already created this
		// button; the bounds repeat those from its getter.
		ivjDriverSEDCCMButton.setBounds(new Rectangle(159, 113, 60, 31));
		// Every child is placed by its own bounds because the layout is null.
		add(getConfigButton(), getConfigButton().getName());
		add(getDevicePanel(), getDevicePanel().getName());
		add(getAutosetButton(), null);
		add(specificationComboBox, null);
		add(getProbeTypeComboBox(), getProbeTypeComboBox().getName());
		add(getProbeTypeLabel(), getProbeTypeLabel().getName());
		add(getTestPointComboBox(), getTestPointComboBox().getName());
		add(getTestLabel(), getTestLabel().getName());
		add(specificationLabel, null);
		add(getSelectRequiredButton(), null);
		add(getDriverSEPanel(), getDriverSEPanel().getName());
		// These model properties are echoed onto the controls by processPropertyEvent.
		getModuleSettingsModel().addPropertyChangeListener("deviceId", this);
		getModuleSettingsModel().addPropertyChangeListener("deviceDescription", this);
		getModuleSettingsModel().addPropertyChangeListener("probeType", this);
		getModuleSettingsModel().addPropertyChangeListener("testMode", this);	
		// The specification arrives under the property name "pciSpecification".
		FBDMeasParamsModel.getInstance().addPropertyChangeListener("pciSpecification", this);
		
		// Loading the editor pane here pulls in the SigTest instructions, shown inside the scroll
		// pane of the explanation panel.
		jScrollPane1.getViewport().add(this.getExplanationEditorPane(),  null);
		
		sigTestPanel.setLayout(null);
		// Same slot as the driver panel, ready to be swapped in when SigTest is chosen.
		sigTestPanel.setBounds(new Rectangle(13, 38, 301, 151));
		sigTestPanel.add(getExplanationPanel(), null);
		sigTestPanel.add(exitSigTestButton, null);
		
		// On XGA displays the VGA bounds of each listed component are rescaled once, after all of
		// them are placed.
		if(ScopeInfo.getScopeInfo().isXVGADisplay()){
			this.mapToXGA();
		}
		
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
}

/**
 * provide an instance to test this panel
 */
public static void main(String args[]) {
	// Standalone harness that shows the panel in a frame under the Phoenix look and feel; closing
	// the frame exits the process.
	try {
				
		UIManager.setLookAndFeel(new tek.swing.plaf.PhoenixLookAndFeel());

		JFrame frame = new JFrame();
		// The private constructor is reachable from inside the class, so this builds an instance
		// separate from the singleton.
		SelectAreaPanel panel = new SelectAreaPanel();
		frame.setContentPane(panel);
		frame.setSize(panel.getSize());
		
		
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		
		
		 // Insets are known only once the frame is shown, so the frame is then enlarged by them to
		 // keep the content area at the panel size; insets of 30 top and 4 on the other sides turn
		 // 524x205 into 532x239.
		 frame.show();
		 Insets insets = frame.getInsets();
		 frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		 frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

private void modeComboBox_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	// Handles a new test point and acts on SELECTED only, so the old item's deselection is
	// ignored. The SdaMeasurement subscription is dropped while every algorithm is stopped, so
	// deactivation notices, if any are sent, cannot clear the toggles. setSelectedMeasActive then
	// reactivates what the toggles still show for the new mode before the subscription returns.
	if(itemEvent.getStateChange() == ItemEvent.SELECTED){
		SdaMeasurement sda = SdaMeasurement.getInstance();
		if(isListenerActive()){
			sda.removePropertyChangeListener(this);
		}
		
		//stop all measurements
		sda.deactivateAllActiveAlgorithms();
		//remove the current panel if any
		if(null != currentSelectPanel){
			this.remove(currentSelectPanel);
		}
	
		currentMode=(String) itemEvent.getItem();
		ModuleSettingsModel model = getModuleSettingsModel();
		//removePropertyChangeListener so property change is not consumed by this
		model.removePropertyChangeListener("testMode",this);
		// The model is written before getPanelForProbeTypeAndMode, which reads the test mode from
		// the model rather than from its argument.
		model.setTestMode(currentMode);
		model.addPropertyChangeListener("testMode", this);
		setSelectedMeasActive(getModuleSettingsModel().getProbeType(),this.currentMode);
		if(isListenerActive()){
			sda.addPropertyChangeListener(this);
		}
		
		// A null result leaves the slot empty, because the old panel was already removed.
		currentSelectPanel = getPanelForProbeTypeAndMode(currentProbeType, currentMode);
		
		if(null != currentSelectPanel){
			// Removing the text area does nothing when it is not a child, so this is harmless when
			// the slot already held a panel.
			this.remove(this.getExplanationRev1_0a_SpecificationTextArea());
			this.add(currentSelectPanel);
		}
		
	
		this.repaint();
	}
}

private void probeTypeComboBox_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	// Same reset pattern as the mode change, plus SigTest handling: while SigTest is the
	// specification, the SigTest panel goes back into the slot instead of the measurement panel.
	if(itemEvent.getStateChange() == ItemEvent.SELECTED){
		SdaMeasurement sda = SdaMeasurement.getInstance();
		if(isListenerActive()){
			sda.removePropertyChangeListener(this);
		}
		//stop all measurements
		sda.deactivateAllActiveAlgorithms();
		if(null != currentSelectPanel){
			this.remove(currentSelectPanel);
		}
	
		currentProbeType = (String) itemEvent.getItem();
		
		currentSelectPanel = getPanelForProbeTypeAndMode(currentProbeType, currentMode);
		
		// With SigTest on and a panel found, this branch is skipped and the next one restores
		// sigTestPanel; with SigTest off and no panel found, the slot stays empty.
		if(null != currentSelectPanel && !isSigTestSelected()){
			this.remove(this.getExplanationRev1_0a_SpecificationTextArea());
			this.add(currentSelectPanel);
		}
		else if(isSigTestSelected()){
			currentSelectPanel=sigTestPanel;
			try{
				this.remove(this.getExplanationRev1_0a_SpecificationTextArea());
				this.add(currentSelectPanel);
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
		
		
		this.repaint();
		// Reactivation uses the new probe type together with the model's test mode.
		this.setSelectedMeasActive(this.currentProbeType,getModuleSettingsModel().getTestMode());
		if(isListenerActive()){
			sda.addPropertyChangeListener(this);
		}
		
		ModuleSettingsModel model = getModuleSettingsModel();
		//removePropertyChangeListener so property change is not consumed by this
		model.removePropertyChangeListener("probeType",this);
		// Written last, after the slot and the algorithms are already updated for the new probe
		// type.
		model.setProbeType(currentProbeType);
		model.addPropertyChangeListener("probeType",this);
		
		

	
	}
}
private void ivjDeviceIDKeyboardButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Seeds the popup with the field's current text; the edited text returns as a "keyboardValue"
	// property change.
	try {
		if(actionEvent.getSource() == getDeviceIDKeyboardButton()){
			getKeyboard().setText(getDeviceIDField().getText());
			getKeyboard().show();
  		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void ivjConfigButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Wraps the config swap so any throwable is printed rather than thrown out of the listener.
	try {
		configButton_ActionPerformed(actionEvent);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void ivjProbeTypeComboBox_itemStateChanged(java.awt.event.ItemEvent itemEvent) {
	// Runs for both DESELECTED and SELECTED events, so the last event decides the CM buttons.
	// Switching Single Ended to Differential, the deselection of "Single Ended" enables them and
	// the selection of "Differential" then deselects and disables them. Switching back, the final
	// selection of "Single Ended" enables them again.
	try {
		probeTypeComboBox_ItemStateChanged(itemEvent);
		//common mode voltage measurements are not available for differential probes
		if(itemEvent.getItem().equals("Differential")){
			// Clicking a selected CM button turns it off, and its handler deactivates the
			// algorithm. This has to happen before disabling, because a disabled button's model
			// ignores presses.
			if( getDriverSEACCMButton().isSelected()){
				getDriverSEACCMButton().doClick();
			}
			getDriverSEACCMButton().setEnabled(false);
			if( getDriverSEDCCMButton().isSelected()){
				getDriverSEDCCMButton().doClick();
			}
			getDriverSEDCCMButton().setEnabled(false);
		}
		else{
			getDriverSEACCMButton().setEnabled(true);
			getDriverSEDCCMButton().setEnabled(true);
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}



private void testPointComboBox_itemStateChanged(java.awt.event.ItemEvent itemEvent) {
	// Test point combo events are routed to the mode handler, with any throwable printed.
	try {
		modeComboBox_ItemStateChanged(itemEvent);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Activates or deactivates the algorithm named by the pressed button's action command.
 * @param actionEvent the button event
 */
private void selectAlgorithm(java.awt.event.ActionEvent actionEvent) {
	// Uses the button's action command as the algorithm name; for example, the Bit Rate toggle
	// sends "Bit Rate". The toggle's state after the click decides between activation and
	// deactivation. A source that is not a TekToggleButton fails the cast and is only printed.
	try{
		TekToggleButton buttonPressed = (TekToggleButton) actionEvent.getSource();
	
		String algName=buttonPressed.getActionCommand();
	
		SdaMeasurement sda = SdaMeasurement.getInstance();
		
		if(buttonPressed.isSelected()) {
			sda.activateAlgorithm(algName);
		}
		else {
			sda.deactivateAlgorithm(algName);		 
		}
	}
	catch(Exception ex){
		ex.printStackTrace();
	}
}

	
private void selectEyeAlgorithms(boolean isActive) {
	// Activates or deactivates the four eye algorithms as a group.
	SdaMeasurement sda = SdaMeasurement.getInstance();
	
	if(isActive) {
		sda.activateAlgorithm("Eye Height");
		sda.activateAlgorithm("Eye Width");
		
		//Receiver mode does not use Eye Height Non-Transition Bits and Transition Bits
		if( ModuleSettingsModel.getInstance().getTestMode().equals( "Receiver" )){
			// In "Receiver" mode the two transition-bit algorithms are explicitly deactivated even
			// while the group is being turned on.
			sda.deactivateAlgorithm("Eye Height Non-Transition Bits");
			sda.deactivateAlgorithm("Eye Height Transition Bits");
		}
		else{
			sda.activateAlgorithm("Eye Height Non-Transition Bits");
			sda.activateAlgorithm("Eye Height Transition Bits");			
		}
	}
	else {
		// Deactivation clears all four eye algorithms, whatever the mode.
		sda.deactivateAlgorithm("Eye Height");
		sda.deactivateAlgorithm("Eye Width");
		
		sda.deactivateAlgorithm("Eye Height Non-Transition Bits");
		sda.deactivateAlgorithm("Eye Height Transition Bits");		 		
	}
}

	/**
	Listens for changes from the model
	 * @param evt PropertyChangeEvent
	 */
	public void propertyChange(PropertyChangeEvent evt){
		try{
			// Events can come from non-UI threads. They are handled at once on the event dispatch
			// thread or queued to it otherwise, so all control updates happen there; null events
			// are ignored.
			if(null != evt){
				// Final copy so the queued Runnable can capture the event.
				final PropertyChangeEvent thisEvt = evt;
				if(SwingUtilities.isEventDispatchThread()){
					this.processPropertyEvent(thisEvt);
				}
				else{
					SwingUtilities.invokeLater(new Runnable(){
						public void run(){
							processPropertyEvent(thisEvt);
						}
					});
					// After queueing, yield only lets other threads run; it does not wait for the
					// queued handling to finish.
					Thread.yield();
				}				
			}
		}catch(Exception e){
			System.out.println(this.getClass().getName() + ".propertyChange:");
			handleException(e);
		}						
	}
	
	/**
	process the property event this must always be called on the
	AWT Event thread.
	@param evt PropertyChangeEvent
	*/
	private void processPropertyEvent(PropertyChangeEvent evt){
		try{
			// Dispatches on the property name and ignores names it does not list; any throwable is
			// printed.
			if(null != evt){
				if(null != evt.getPropertyName()){
					String propertyName = evt.getPropertyName();
					if(propertyName.equals("keyboardValue")){
						// From the popup keyboard: the text fills the ID field and is written to
						// the model with this panel unhooked, so no deviceId echo comes back.
						String newValue = (String)evt.getNewValue();
						this.ivjDeviceIDField.setText(newValue);
						//removePropertyChangeListener so property change is not consumed by this
						ModuleSettingsModel model = getModuleSettingsModel();
						model.removePropertyChangeListener("deviceId",this);
						model.setDeviceId(newValue);
						model.addPropertyChangeListener("deviceId",this);
					}
					else if(propertyName.equals("measurementActivated")
							|| propertyName.equals("measurementDeactivated")
					){
						// Notices from SdaMeasurement, received only while listenerActive; the new
						// value carries the algorithm name.
						selectButton(propertyName, (String) evt.getNewValue());
						
					}
					else if(propertyName.equals("deviceId")){
						this.ivjDeviceIDField.setText((String)evt.getNewValue());
						
					}
					else if(propertyName.equals("deviceDescription")){
						// Kept only in a field; no control on this panel shows it.
						this.deviceDesc = (String) evt.getNewValue();
					}
					else if(propertyName.equals("probeType")){
						// Selecting a different item fires the combo's item listener, so a model
						// change also runs the probe handler and its algorithm reset; selecting
						// the current item fires nothing.
						this.getProbeTypeComboBox().setSelectedItem( (String)evt.getNewValue() );
					}
					else if(propertyName.equals("testMode")){
						// Likewise, a different test mode fires the test point combo's listener
						// and runs the mode handler.
						this.getTestPointComboBox().setSelectedItem( (String)evt.getNewValue() );
					}
					else if(propertyName.equals( "pciSpecification") ){
						// A different name fires the spec handler; a name not in the list leaves
						// the selection unchanged.
						this.specificationComboBox.setSelectedItem((String)evt.getNewValue() );								
					}																
				}
			}
		}catch(Throwable e){
			handleException(e);
		}		
	}
	
private void selectButton(String propertyID, String algorithmName){
	// Maps an algorithm name onto a button action command and sets the matching toggle, selected
	// for measurementActivated and cleared for anything else. setSelected fires no action event,
	// so this changes the display without calling back into SdaMeasurement.
	TekToggleButton button = null;
	
	try{
		//map the algorithm names onto the button action commands
		if(algorithmName.startsWith("Fall") 
		&& !algorithmName.startsWith("Falling Edge")
		){
			// For example, a name that starts with "Fall" becomes "Fall Time", while "Falling
			// Edge" is kept so that the reference clock map can find its button.
			algorithmName = "Fall Time";
		}
		if(algorithmName.startsWith("Rise"))
		{
			algorithmName = "Rise Time";
		}
		// The eye group's "Eye Width" notice selects the driver eye button; "Deterministic Jitter"
		// selects the driver Jitter @ BER button, and "Random Jitter" the reference clock one.
		// Names in neither map change nothing.
		button = (TekToggleButton) driverSEButtonMap.get(algorithmName);
		if(null != button){
			button.setSelected(propertyID.equals("measurementActivated"));
		}
		// Both maps are checked, so a name held in both, such as "TIE Jitter", updates both
		// buttons.
		button = (TekToggleButton) this.refClockDiffButtonMap.get(algorithmName);
		if(null != button){
			button.setSelected(propertyID.equals("measurementActivated"));
		}		
	}catch(Exception e){
		e.printStackTrace();
	}

}

/** 
 * Handles the Driver SE Eye Diagram Button Pressed Action. Selects the <b>Eye<b> algorithms.
 *	
 */ 
private void ivjDriverSEEyeDiagramButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	try {
		// The toggle's state after the click drives the whole eye group on or off.
		boolean isActive = ((TekToggleButton) actionEvent.getSource()).isSelected();
		this.selectEyeAlgorithms(isActive);
	}catch(Exception e){
		e.printStackTrace();
	}
}

/** 
 * Handles the Rise Time Button Pressed Action. Selects <b>Rise Time<b> algorithm.
 *	
 */ 
private void ivjDriverSERiseTimeButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	this.selectAlgorithm(actionEvent);
}
/** 
 * Handles the Fall Time Button Pressed Action. Selects <b>Fall Time<b> algorithm.
 *	
 */ 
private void ivjDriverSEFallTimeButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	this.selectAlgorithm(actionEvent);
}

/** 
 * Handles the TIE Jitter Button Pressed Action. Selects <b>TIE Jitter<b> algorithm.
 *	
 */ 
private void ivjDriverSEJitterButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	this.selectAlgorithm(actionEvent);
}


private void selectJitterAlgorithms(boolean isActive) {

	SdaMeasurement sda = SdaMeasurement.getInstance();
	
	if(isActive) {
		sda.activateAlgorithm("Jitter @ BER");
		sda.activateAlgorithm("Random Jitter");
		sda.activateAlgorithm("Deterministic Jitter");
		sda.activateAlgorithm("Total Jitter");
		sda.activateAlgorithm("Eye Opening");
	}
	else {
		sda.deactivateAlgorithm("Jitter @ BER");
		sda.deactivateAlgorithm("Random Jitter");
		sda.deactivateAlgorithm("Deterministic Jitter");
		sda.deactivateAlgorithm("Total Jitter");
		sda.deactivateAlgorithm("Eye Opening");		 		
	}
}

/** 
 * Handles the De-Emphasis Button Pressed Action. Subscribes to  <b>De-Emphasis<b> measurement.
 *	
 */ 
private void ivjDriverSEDeEmphasisButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	this.selectAlgorithm(actionEvent);
}

private void ivjDriverSEUIButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Sends "Bit Rate" through selectAlgorithm.
	this.selectAlgorithm(actionEvent);
}

private void ivjDriverSEACCMButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Sends "AC CM Pk Voltage" through selectAlgorithm.
	this.selectAlgorithm(actionEvent);
}

private void ivjDriverSEDCCMButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Sends "CM Voltage" through selectAlgorithm.
	this.selectAlgorithm(actionEvent);
}

private void ivjDriverSEDiffVoltageButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Sends "Differential Peak Voltage" through selectAlgorithm.
	this.selectAlgorithm(actionEvent);
}
private void ivjSEDifferentialAverageButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	this.selectAlgorithm(actionEvent);
}

public void setListenerActive(boolean activeState){
	
	try{
		if(activeState != listenerActive){
			listenerActive = activeState;
			SdaMeasurement sda = SdaMeasurement.getInstance();
			if(activeState){
				setSelectedMeasActive(getModuleSettingsModel().getProbeType(), getModuleSettingsModel().getTestMode() );
				sda.addPropertyChangeListener(this);
			}
			else{
				sda.removePropertyChangeListener(this);
				sda.getActiveAlgorithms().clear();
			}
		}		
	}catch(Exception e){
		e.printStackTrace();
	}	
}

public boolean isListenerActive(){
	return listenerActive;
}

/**
 * Set the properties for the buttons so they calls in to SDA appropriately
 */
private void setSelectedMeasActive(String probeType, String testMode){
	// Only the test mode picks the map; the probe type is passed but not consulted.
	if(testMode.equals("Reference Clock")){
		setButtonStatesForMap( this.refClockDiffButtonMap);
	}
	else{
		setButtonStatesForMap( this.driverSEButtonMap);
	}
}

private void setButtonStatesForMap(HashMap buttonMap){
	// Only activates, never deactivates. Each selected toggle's key is renamed if needed and then
	// starts the eye group, the jitter group or a single algorithm. For example, a selected
	// "Deterministic Jitter" key becomes "Jitter: Deterministic (DJ)", starts with "Jitter" and
	// runs selectJitterAlgorithms, while "TIE Jitter" is activated alone.
	try{
		SdaMeasurement sda = SdaMeasurement.getInstance();
		String algName = "";
		TekToggleButton button = null;
		Set keySet = buttonMap.keySet();
		Iterator keyStringIter =keySet.iterator();
		while(keyStringIter.hasNext()){
			algName = (String) keyStringIter.next();
			button = (TekToggleButton) buttonMap.get(algName);
			if(algName.equals("Deterministic Jitter")){
				algName = "Jitter: Deterministic (DJ)";
			}
			else if(algName.equals("Random Jitter")){
				algName = "Jitter: Random (RJ)";
			}
			
			// A key whose button is missing or not selected is skipped.
			if( null != button && button.isSelected()){
				if(algName.startsWith("Eye")) {
					selectEyeAlgorithms(true);
				}
				
				else if(algName.startsWith("Jitter")) {
					selectJitterAlgorithms(true);
				}
				else{
					sda.activateAlgorithm(algName);
				}			
			}			
		}		
	}catch(Exception e){
		e.printStackTrace();
	}
	
}

private void ivjDeviceIDField_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Commits on Enter with this panel unhooked; the focus-lost path in getDeviceIDField writes
	// without unhooking.
	String newValue = ivjDeviceIDField.getText();
	ModuleSettingsModel model = getModuleSettingsModel();
	//removePropertyChangeListener so property change is not consumed by this
	model.removePropertyChangeListener("deviceId",this);
	model.setDeviceId(newValue);
	model.addPropertyChangeListener("deviceId",this);

}

private ModuleSettingsModel getModuleSettingsModel(){
	// Filled once from the singleton and reused afterwards.
	if(null == moduleSettingsModel){
		moduleSettingsModel = ModuleSettingsModel.getInstance();
	}
	return moduleSettingsModel;
}

private void ivjDeviceDescButton_actionPerformed(ActionEvent actionEvent) {
	// OK writes the dialog text to the model, whose deviceDescription event then updates
	// deviceDesc. show is overridden so the text area is refilled from the model after the base
	// show has run, besides the fill made before it.
	final ModuleSettingsModel model = getModuleSettingsModel(); 
	TekInputDialog tid = new TekInputDialog(){

		public void OKButtonPressed() {
			model.setDeviceDescription(this.getText());
		}

		public void show() {
			super.show();
			setTextAreaText(model.getDeviceDescription());
		}
	};
	tid.setLabelText("Enter the Device Description:");
	tid.setTextAreaText(getModuleSettingsModel().getDeviceDescription() ) ;
	tid.show();
}

private void mapToXGA(){
	// Rescales the VGA bounds of each listed component for XGA. Buttons and labels go through the
	// button mapping, and containers, fields and combos through the panel mapping. The getters
	// create any component not built yet.
	DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
	// The panel itself is mapped first, then its children.
	mapper.mapPanelBoundsVGAToXGA( this );
	mapper.mapButtonBoundsVGAToXGA( getConfigButton() );
	mapper.mapButtonBoundsVGAToXGA( getDeviceDescButton() );
	mapper.mapButtonBoundsVGAToXGA( getDeviceDescLabel() );
	mapper.mapPanelBoundsVGAToXGA( getDeviceIDField() );
	mapper.mapButtonBoundsVGAToXGA( getDeviceIDKeyboardButton() );
	mapper.mapButtonBoundsVGAToXGA( getDeviceIDLabel() );
	mapper.mapPanelBoundsVGAToXGA( getDevicePanel() );
	mapper.mapButtonBoundsVGAToXGA( getDriverSEACCMButton() );
	mapper.mapButtonBoundsVGAToXGA( getDriverSEDCCMButton() );
	mapper.mapButtonBoundsVGAToXGA( getDriverSEDeEmphasisButton() );
	mapper.mapButtonBoundsVGAToXGA( getDriverSEDiffVoltageButton() );
	mapper.mapButtonBoundsVGAToXGA( getDriverSEEyeButton() );
	mapper.mapButtonBoundsVGAToXGA( getDriverSEFallTimeButton() );
	mapper.mapButtonBoundsVGAToXGA( getDriverSEJitterButton() );
	mapper.mapPanelBoundsVGAToXGA( getDriverSEPanel() );
	mapper.mapButtonBoundsVGAToXGA( getDriverSERiseTimeButton() );
	mapper.mapButtonBoundsVGAToXGA( getDriverSEUIButton() );
	mapper.mapButtonBoundsVGAToXGA( getSeJitterAtBerButton() );
	mapper.mapPanelBoundsVGAToXGA( getTestPointComboBox() );
	mapper.mapPanelBoundsVGAToXGA( getProbeTypeComboBox() );
	mapper.mapButtonBoundsVGAToXGA( getProbeTypeLabel() );
	mapper.mapPanelBoundsVGAToXGA( specificationComboBox );
	mapper.mapButtonBoundsVGAToXGA( specificationLabel );
	mapper.mapButtonBoundsVGAToXGA( getTestLabel() );
	mapper.mapButtonBoundsVGAToXGA( getAutosetButton() );
	mapper.mapButtonBoundsVGAToXGA( getSelectRequiredButton() );
	mapper.mapButtonBoundsVGAToXGA( getDriverTimingHeaderLabel() );
	mapper.mapButtonBoundsVGAToXGA( getDriverAmplitudeHeaderLabel() );
	mapper.mapButtonBoundsVGAToXGA( getDriverJitterHeaderLabel() );
	// Building the reference clock panel here also creates its buttons and fills
	// refClockDiffButtonMap.
	mapper.mapPanelBoundsVGAToXGA( getRefClockPanel() );
	mapper.mapButtonBoundsVGAToXGA( this.getRefClkDutyCycleButton() );
	mapper.mapButtonBoundsVGAToXGA( this.getRefClkFallingEdgeButton() );
	mapper.mapButtonBoundsVGAToXGA( this.getRefClkHighVoltButton() );
	mapper.mapButtonBoundsVGAToXGA( this.getRefClkJitterBERButton() );
	mapper.mapButtonBoundsVGAToXGA( this.getRefClkJitterLabel() );
	mapper.mapButtonBoundsVGAToXGA( this.getRefClkLowVoltButton() );
	mapper.mapButtonBoundsVGAToXGA( this.getRefClkPeriodButton() );
	mapper.mapButtonBoundsVGAToXGA( this.getRefClkRisingEdgeButton() );
	mapper.mapButtonBoundsVGAToXGA( this.getRefClkTIEJitterButton() );
	mapper.mapButtonBoundsVGAToXGA( this.getRefClkTimingLabel() );
	mapper.mapButtonBoundsVGAToXGA( this.getRefClkVoltageLabel() );
	mapper.mapPanelBoundsVGAToXGA( sigTestPanel );
	mapper.mapPanelBoundsVGAToXGA( this.getExplanationPanel() );
	mapper.mapButtonBoundsVGAToXGA( exitSigTestButton );
	
	
	
	
	
	
	
	
}

private void autosetButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
    // Delegates to the reference levels model; no controls change here.
    FBDIMMRefLevelsModel.getInstance().doAutoset();
}

private void specificationComboBox_itemStateChanged(java.awt.event.ItemEvent itemEvent) {
	// Acts on SELECTED only. "Use SigTest" enables SigTest in the config panel and the module
	// menu, stores it as the specification, locks the measurement controls and puts the SigTest
	// panel into the slot. Any other name undoes that, stores the name, reloads the test point
	// combo for it and then swaps in the panel that fits, or the explanation text when none does.
	if(itemEvent.getStateChange() == ItemEvent.SELECTED){
		
		if(itemEvent.getItem().equals("Use SigTest")){
			ConfigBasePanel.getConfigBasePanel().setSigTestEnabled(true);
			FBDIMMModuleLoader.getFBDIMMModuleLoader().setSigTestMenuEnabled(true);
			FBDMeasParamsModel.getInstance().setFBDSpecification((String) itemEvent.getItem());
			setDisabledForSigTest(true);
			
            if(null != currentSelectPanel){
				this.remove(currentSelectPanel);
			}
			this.remove(this.getExplanationRev1_0a_SpecificationTextArea());
			currentSelectPanel = sigTestPanel;
			this.add(currentSelectPanel);
			// validate lays out the newly added panel before it is repainted.
			this.validate();
			this.repaint();
		}
		else	{
			ConfigBasePanel.getConfigBasePanel().setSigTestEnabled(false);
			FBDIMMModuleLoader.getFBDIMMModuleLoader().setSigTestMenuEnabled(false);
			setDisabledForSigTest(false);
			// Stored before the test point reload and the panel lookup, both of which read the
			// specification from the model.
			FBDMeasParamsModel.getInstance().setFBDSpecification((String) itemEvent.getItem());
			// Reloading the combo can select a different test point, which in turn runs the mode
			// handler.
			updateTestpointList(TestPointManager.getInstance().getTestpointNameVector((String) itemEvent.getItem()));
			
			
			JPanel panelToShow=null;
			// Example: the driver panel is shown and the lookup returns null, so the driver panel
			// is removed, the text area added and the slot set to null. If the lookup returns the
			// reference clock panel, the text area is added and removed again before the new panel
			// goes in. If it returns the panel already shown, nothing changes.
			panelToShow = getPanelForProbeTypeAndMode(this.currentProbeType, this.currentMode);
		
			
			//replace the panels as needed
			if(null == panelToShow || !panelToShow.equals(this.currentSelectPanel)){
				if(null != currentSelectPanel){
					this.remove(currentSelectPanel);
					this.add(this.getExplanationRev1_0a_SpecificationTextArea());
				}
				currentSelectPanel = panelToShow;
				if(null != panelToShow){
					this.remove(this.getExplanationRev1_0a_SpecificationTextArea());
					this.add(panelToShow);
					
				}
				this.repaint();
			}
			
		}
		
	}	
}

private void setDisabledForSigTest(boolean disabling){
	// Locks or unlocks the controls that do not apply under SigTest; the probe combo stays enabled
	// either way, and the reference clock buttons are not touched.
	if(disabling){
		this.getDeviceDescButton().setEnabled(false);
		this.getProbeTypeComboBox().setEnabled(true);
		this.getTestPointComboBox().setEnabled(false);
		this.getSelectRequiredButton().setEnabled(false);
		this.getDriverSEACCMButton().setEnabled(false);
		this.getDriverSEDCCMButton().setEnabled(false);
		this.getDriverSEDeEmphasisButton().setEnabled(false);
		this.getDriverSEDiffVoltageButton().setEnabled(false);
		this.getDriverSEEyeButton().setEnabled(false);
		this.getDriverSEFallTimeButton().setEnabled(false);
		this.getDriverSEJitterButton().setEnabled(false);
		this.getDriverSERiseTimeButton().setEnabled(false);
		this.getDriverSEUIButton().setEnabled(false);
		
		
	}
	else{
		this.getDeviceDescButton().setEnabled(true);
		this.getProbeTypeComboBox().setEnabled(true);
		this.getTestPointComboBox().setEnabled(true);
		this.getSelectRequiredButton().setEnabled(true);
		// On unlock, the CM buttons return only for single-ended probes, matching the probe type
		// handler.
		this.getDriverSEACCMButton().setEnabled(this.getModuleSettingsModel().getProbeType().equals("Single Ended"));
		this.getDriverSEDCCMButton().setEnabled(this.getModuleSettingsModel().getProbeType().equals("Single Ended"));
		this.getDriverSEDeEmphasisButton().setEnabled(true);
		this.getDriverSEDiffVoltageButton().setEnabled(true);
		this.getDriverSEEyeButton().setEnabled(true);
		this.getDriverSEFallTimeButton().setEnabled(true);
		this.getDriverSEJitterButton().setEnabled(true);
		this.getDriverSERiseTimeButton().setEnabled(true);
		this.getDriverSEUIButton().setEnabled(true);
		
	}
	// Menus and sequencer controls follow the opposite of the flag.
	this.setMenusForSigTestEnabled(!disabling);
	this.setAppControlsEnabledForSigTest(!disabling);
	
	
}
	/**
	 * @param enabling whether the Results and Utilities menus are enabled
	 */
private void setMenusForSigTestEnabled(boolean enabling) {
	// Only menus whose text is exactly "Results" or "Utilities" change; the menu bar is looked up
	// again for each index.
	JMenu menu = null;
	for(int ii= 0; ii < tek.apps.dso.sda.ui.master.SDAMasterPanel.getSDAMasterPanel().getMenuBar().getMenuCount();
		ii++){
		menu =  tek.apps.dso.sda.ui.master.SDAMasterPanel.getSDAMasterPanel().getMenuBar().getMenu(ii);
		if(menu.getText().equals("Results")){
			menu.setEnabled(enabling);
		}
		else if(menu.getText().equals("Utilities")){
			menu.setEnabled( enabling);
		}

	}
}


/**
 * Enables or disables the sequencer controls that are not used during a SigTest test.
 */
private void setAppControlsEnabledForSigTest(boolean enabling){
	
	// The sequencer's clear button, mode combo and stop toggle follow the flag.
	tek.apps.dso.sda.ui.master.SDAMasterPanel.getSDAMasterPanel().getAppControlPanel().getSequencerControlPanel().setClearButtonEnabled(enabling);
	tek.apps.dso.sda.ui.master.SDAMasterPanel.getSDAMasterPanel().getAppControlPanel().getSequencerControlPanel().setModeComboEnabled(enabling);
	tek.apps.dso.sda.ui.master.SDAMasterPanel.getSDAMasterPanel().getAppControlPanel().getSequencerControlPanel().setStopToggleButtonEnabled(enabling);
	
	
}




private void selectAllButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Delegates to selectRequired.
	selectRequired();
}
/**
 * Selects the measurements of the current test point that have a limits record.
 */
public void selectRequired() {

	// Stops every algorithm, then walks the map for the model's test mode. Each key that
	// LimitsData has a record for is activated, after the same renaming and grouping as
	// setButtonStatesForMap. The toggle states are not consulted; they change only through
	// activation notices while subscribed.
	SdaMeasurement sda = SdaMeasurement.getInstance();
	String algName = "";

	
	String probeType = ModuleSettingsModel.getInstance().getProbeType();
	String testPoint = this.getModuleSettingsModel().getTestMode();
	
	
	//clear existing measurement
	sda.deactivateAllActiveAlgorithms();
	
	
	if(probeType.equals("Differential")){
	}
	
	HashMap hashMap;
	if(testPoint.equals("Reference Clock")){
		hashMap = this.refClockDiffButtonMap;
	}	
	else{
		hashMap = this.driverSEButtonMap;
	}
	
	if(null != hashMap){
		//iterate through the button map and select the measurements
		Set keySet = hashMap.keySet();
		Iterator iter = keySet.iterator();
		while(iter.hasNext()){
			algName = (String) iter.next();
			// The limits check uses the renamed name, for example "Jitter: Random (RJ)", not the
			// action command.
			if(algName.equals("Deterministic Jitter")){
				algName = "Jitter: Deterministic (DJ)";
			}
			else if(algName.equals("Random Jitter")){
				algName = "Jitter: Random (RJ)";
			}
			
			//only select measurements that have a limits record
			if(LimitsData.getLimitsData().isLimitsRecordForMeas(algName)){
				
				//select an algorithm for the button name
				if(algName.startsWith("Eye")) {
					selectEyeAlgorithms(true);
				}
				else if(algName.startsWith("Jitter")) {
					selectJitterAlgorithms(true);
				}
				else{
					//don't auto select common mode voltage measurements for differential
					if(probeType.equals("Differential")){
						// Example: with a differential probe, "CM Voltage" with a limits record is
						// skipped, while "Bit Rate" is activated.
						if(!algName.equalsIgnoreCase("AC CM Pk Voltage")
						&& !algName.equalsIgnoreCase("CM Voltage")
						){
							sda.activateAlgorithm(algName);
						}
					}
					else{
						sda.activateAlgorithm(algName);
					}
				}
			}
		}
	}
	

}

	/**
	 * Returns the SeJitterAtBerButton property value.
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getSeJitterAtBerButton() {
		if (seJitterAtBerButton == null) {
			// The action command "Deterministic Jitter" becomes "Jitter: Deterministic (DJ)" in
			// the map scans, and a click runs the whole jitter group.
			try {
				seJitterAtBerButton = new tek.swing.support.TekToggleButton();
				seJitterAtBerButton.setName("seJitterAtBerButton");
				seJitterAtBerButton.setText("Jitter @ BER");
				seJitterAtBerButton.setBounds(new Rectangle(233, 29, 61, 31));
				// user code begin {1}
				
				seJitterAtBerButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent ae){
						seJitterAtBerButton_actionPerformed(ae);
					}
				});
				seJitterAtBerButton.setText("Jitter", "@ BER");
				seJitterAtBerButton.setActionCommand("Deterministic Jitter");
				
				driverSEButtonMap.put(seJitterAtBerButton.getActionCommand(), seJitterAtBerButton);
				
				
				// user code end
			} catch (java.lang.Throwable ivjExc) {
				// user code begin {2}
				handleException(ivjExc);
				// user code end
			}
		}
		return seJitterAtBerButton;
	}

	void diffJitterAtBerButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
		this.selectAlgorithm(actionEvent);
	}

	void seJitterAtBerButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
		// Group toggle for the driver Jitter @ BER button, driven by its state after the click.
		try{
			boolean isActive = ((TekToggleButton) actionEvent.getSource()).isSelected();
			this.selectJitterAlgorithms(isActive);
		}catch(Exception e){
			handleException(e);
		}
	}

	/**
	 * Return the RefClkSelectPanel property value.
	 * @return tek.apps.dso.sda.FBDIMM.ui.meas.RefClkSelectPanel
	 */
	 private RefClkSelectPanel getRefClkSelectPanel() {
		// Created on the first call and reused afterwards.
		if(null ==refClkSelectPanel){
			refClkSelectPanel = new RefClkSelectPanel();
		}
		return refClkSelectPanel;
		
	}

public void updateSpecificationList(final Vector specVector){
	// Callable from any thread; the combo update always runs on the event dispatch thread.
	if(SwingUtilities.isEventDispatchThread()){
		this.updateSpecificationCombo(specVector);
	}
	else{
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				updateSpecificationCombo(specVector);
			}
		});
		Thread.yield();
	}
}

private void updateSpecificationCombo(Vector specVector){
	try{
		// Read first because the selections below fire the spec handler, which writes the model.
		// For example, with "Y" in the model, selecting "4.8Gb/s" stores "4.8Gb/s" and selecting
		// "Y" then restores it; if "Y" is not in the list, the combo stays on "4.8Gb/s".
		String specification = FBDMeasParamsModel.getInstance().getFBDSpecification();
		specificationComboBox.removeAllItems();
		specificationComboBox.setModel (new DefaultComboBoxModel(specVector) );
		// "Use SigTest" is appended after the supplied names.
		specificationComboBox.addItem("Use SigTest");
		specificationComboBox.setSelectedItem("4.8Gb/s");
		specificationComboBox.setSelectedItem(specification);
		
	}catch(Exception e){
		e.printStackTrace();
	}
}

//Obtain an updated list of test points
public void updateTestpointList(final Vector vector)
{
	// Callable from any thread; the test point combo update always runs on the event dispatch
	// thread.
	if(SwingUtilities.isEventDispatchThread()){
		this.updateModeCombo(vector);
	}
	else{
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				updateModeCombo(vector);
			}
		});
		Thread.yield();
	}
}

/**
 * This method updates the test point combo box
 * @param dataVector java.util.Vector
 */
private void updateModeCombo(Vector dataVector) {
	//Make a copy of the Vector so can check if exists
	Vector oldDataVector=(Vector)dataVector.clone();
		
	//now sort and update UI
	Object []data = dataVector.toArray();
	// Sorted copy, so the names must be mutually comparable, as Strings are. For example,
	// ["B","A"] shows as A, B, followed by "Reference Clock" when the list lacks it.
	Arrays.sort(data);
	// Read before the model swap, since the selections below can run the mode handler and change
	// the test mode.
	String currentMode = ModuleSettingsModel.getInstance().getTestMode();

	this.getTestPointComboBox().removeAllItems();
	this.getTestPointComboBox().setModel (new DefaultComboBoxModel(data) );
	
	// "Reference Clock" is appended after the sorted names only when the supplied list lacks it.
	if(dataVector.contains("Reference Clock")){
		//test Point file has the Clk Select mode Test Point
		System.err.println(this.getClass().getName()
						+ ".updateModeCombo(): using a Ref Clock TP file!"
		);
	}
	else{
		//test Point file does not have the Clk Select mode Test Point
		//add it afterwards
		this.getTestPointComboBox().addItem("Reference Clock"); 
	}
	

	//only reset the selected item if necessary.
	if(oldDataVector.contains(currentMode) || "Reference Clock".equals(currentMode)){
		// Keeps the current test point while it is still offered. This fires the mode handler only
		// if it differs from the first name, which the new model selects by default.
		this.getTestPointComboBox().setSelectedItem(currentMode);
	}
	else{
		//force the selection of the UI and the model to the first test point
		this.getTestPointComboBox().setSelectedItem(data[0]);
		// data[0] is already selected by the new model, so this fires no item event and the model
		// is written directly; this branch needs at least one supplied name.
		ModuleSettingsModel.getInstance().setTestMode( (String) data[0] );
	}
}



void dutyCycleButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Each reference clock handler below sends its button's own action command through
	// selectAlgorithm.
	this.selectAlgorithm(actionEvent);
}

void highVoltageButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	this.selectAlgorithm(actionEvent);
}

void lowVoltageButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	this.selectAlgorithm(actionEvent);
}
void diffVoltageButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	this.selectAlgorithm(actionEvent);
}

void risingEdgeButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	this.selectAlgorithm(actionEvent);
}

void fallingEdgeButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	this.selectAlgorithm(actionEvent);
}
void periodButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
	this.selectAlgorithm(actionEvent);
}

	private TekToggleButton getRefClkHighVoltButton() {
		// Built with the reference clock panel; registers under "High Voltage" in
		// refClockDiffButtonMap.
		if (highVoltageButton == null) {
			try {
				highVoltageButton = new tek.swing.support.TekToggleButton();
				highVoltageButton.setName("RefClkHighVoltButton");
				highVoltageButton.setText("High", "Voltage");
				highVoltageButton.setBounds(16, 29, 60, 32);
				// user code begin {1}
				
				highVoltageButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent ae){
						highVoltageButton_actionPerformed(ae);
					}
				});
				highVoltageButton.setText("High", "Voltage");
				highVoltageButton.setActionCommand("High Voltage");
				
				refClockDiffButtonMap.put(highVoltageButton.getActionCommand(),highVoltageButton);
				
				
				
				// user code end
			} catch (java.lang.Throwable ivjExc) {
				// user code begin {2}
				handleException(ivjExc);
				// user code end
			}
		}
		return highVoltageButton;
	}
	private TekToggleButton getRefClkLowVoltButton() {
		// Registers under "Low Voltage" in refClockDiffButtonMap.
		if (lowVoltageButton == null) {
			try {
				lowVoltageButton = new tek.swing.support.TekToggleButton();
				lowVoltageButton.setName("RefClkLowVoltButton");
				lowVoltageButton.setText("Low", "Voltage");
				lowVoltageButton.setBounds(16, 69, 60, 32);
				// user code begin {1}
				
				lowVoltageButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent ae){
						lowVoltageButton_actionPerformed(ae);
					}
				});
				lowVoltageButton.setText("Low", "Voltage");
				lowVoltageButton.setActionCommand("Low Voltage");
				
				refClockDiffButtonMap.put(lowVoltageButton.getActionCommand(),lowVoltageButton);
				
				
				// user code end
			} catch (java.lang.Throwable ivjExc) {
				// user code begin {2}
				handleException(ivjExc);
				// user code end
			}
		}
		return lowVoltageButton;
	}
	private TekToggleButton getRefClkRisingEdgeButton() {
		// Registers under "Rising Edge", which selectButton leaves unchanged because it does not
		// start with "Rise".
		if (risingEdgeButton == null) {
			try {
				risingEdgeButton = new tek.swing.support.TekToggleButton();
				risingEdgeButton.setName("RefClkRisingEdgeButton");
				risingEdgeButton.setText("Rising", "Edge");
				risingEdgeButton.setBounds(93, 27, 60, 32);
				// user code begin {1}
				
				risingEdgeButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent ae){
						risingEdgeButton_actionPerformed(ae);
					}
				});
				risingEdgeButton.setText("Rising", "Edge");
				risingEdgeButton.setActionCommand("Rising Edge");
				
				refClockDiffButtonMap.put(risingEdgeButton.getActionCommand(),risingEdgeButton);
				// user code end
			} catch (java.lang.Throwable ivjExc) {
				// user code begin {2}
				handleException(ivjExc);
				// user code end
			}
		}
		return risingEdgeButton;
	}
	private TekToggleButton getRefClkFallingEdgeButton() {
		// Registers under "Falling Edge", which selectButton leaves unchanged because of its
		// explicit exclusion.
		if (fallingEdgeButton == null) {
			try {
				fallingEdgeButton = new tek.swing.support.TekToggleButton();
				fallingEdgeButton.setName("RefClkFallingEdgeButton");
				fallingEdgeButton.setText("Falling", "Edge");
				fallingEdgeButton.setBounds(93, 69, 60, 32);
				// user code begin {1}
				
				fallingEdgeButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent ae){
						fallingEdgeButton_actionPerformed(ae);
					}
				});
				fallingEdgeButton.setText("Falling", "Edge");
				fallingEdgeButton.setActionCommand("Falling Edge");
				
				refClockDiffButtonMap.put(fallingEdgeButton.getActionCommand(),fallingEdgeButton);
				
				// user code end
			} catch (java.lang.Throwable ivjExc) {
				// user code begin {2}
				handleException(ivjExc);
				// user code end
			}
		}
		return fallingEdgeButton;
	}
	private TekToggleButton getRefClkPeriodButton() {
		if (periodButton == null) {
			try {
				periodButton = new tek.swing.support.TekToggleButton();
				periodButton.setName("RefClkPeriodButton");
				periodButton.setText("Period");
				periodButton.setBounds(93, 111, 60, 32);
				// user code begin {1}
				
				periodButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent ae){
						periodButton_actionPerformed(ae);
					}
				});
				// The label and command both become "Frequency", which is the map key and the
				// algorithm name this button sends.
				periodButton.setText("Frequency");
				periodButton.setActionCommand("Frequency");
				
				refClockDiffButtonMap.put(periodButton.getActionCommand(),periodButton);
				// user code end
			} catch (java.lang.Throwable ivjExc) {
				// user code begin {2}
				handleException(ivjExc);
				// user code end
			}
		}
		return periodButton;
	}
	private TekToggleButton getRefClkDutyCycleButton() {
		if (dutyCycleButton == null) {
			try {
				dutyCycleButton = new tek.swing.support.TekToggleButton();
				dutyCycleButton.setName("RefClkDutyCycleButton");
				dutyCycleButton.setText("Duty", "Cycle");
				dutyCycleButton.setBounds(152, 27, 60, 32);
				// user code begin {1}
				
				dutyCycleButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent ae){
						dutyCycleButton_actionPerformed(ae);
					}
				});
				dutyCycleButton.setText("Duty", "Cycle");
				dutyCycleButton.setActionCommand("Duty Cycle");
				
				// Registers under "Duty Cycle" in refClockDiffButtonMap.
				refClockDiffButtonMap.put(dutyCycleButton.getActionCommand(),dutyCycleButton);
				// user code end
			} catch (java.lang.Throwable ivjExc) {
				// user code begin {2}
				handleException(ivjExc);
				// user code end
			}
		}
		return dutyCycleButton;
	}
	private TekLabel getRefClkVoltageLabel() {
		// Heading over the voltage buttons in the reference clock panel.
		if (voltageLabel == null) {
			try {
				voltageLabel = new tek.swing.support.TekLabel();
				voltageLabel.setName("RefVoltageLabel");
				voltageLabel.setText("---- Voltage ----");
				voltageLabel.setBounds(9, 4, 102, 17);
				voltageLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
				voltageLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
				// user code begin {1}
				
				
				
				// user code end
			} catch (java.lang.Throwable ivjExc) {
				// user code begin {2}
				handleException(ivjExc);
				// user code end
			}
		}
		return voltageLabel;
	}
	
	private TekLabel getRefClkTimingLabel() {
		// Heading over the timing buttons in the reference clock panel.
		if (timingLabel == null) {
			try {
				timingLabel = new tek.swing.support.TekLabel();
				timingLabel.setName("RefTimingLabel");
				timingLabel.setText("---- Timing ----");
				timingLabel.setBounds(118, 4, 89, 17);
				timingLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
				timingLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
				// user code begin {1}
				
				
				
				// user code end
			} catch (java.lang.Throwable ivjExc) {
				// user code begin {2}
				handleException(ivjExc);
				// user code end
			}
		}
		return timingLabel;
	}
	private TekLabel getRefClkJitterLabel() {
		// Heading over the jitter buttons in the reference clock panel.
		if (jitterLabel == null) {
			try {
				jitterLabel = new tek.swing.support.TekLabel();
				jitterLabel.setName("RefJitterLabel");
				jitterLabel.setText("---- Jitter ----");
				jitterLabel.setBounds(224, 4, 102, 17);
				jitterLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
				jitterLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
				// user code begin {1}
				
				
				
				// user code end
			} catch (java.lang.Throwable ivjExc) {
				// user code begin {2}
				handleException(ivjExc);
				// user code end
			}
		}
		return jitterLabel;
	}

	private TekToggleButton getRefClkJitterBERButton() {
		if (jitterBERButton == null) {
			try {
				jitterBERButton = new tek.swing.support.TekToggleButton();
				jitterBERButton.setName("RefClkJitterBERButton");
				jitterBERButton.setText("Jitter", "@ BER");
				jitterBERButton.setBounds(228, 27, 60, 32);
				// user code begin {1}
				
				jitterBERButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent ae){
						ref_jitterBERButton_actionPerformed(ae);
					}
				});
				jitterBERButton.setText("Jitter", "@ BER");
				// The command "Random Jitter" becomes "Jitter: Random (RJ)" in the map scans, and
				// a click runs the jitter group; a "Random Jitter" activation notice selects this
				// button through selectButton.
				jitterBERButton.setActionCommand("Random Jitter");
				
				refClockDiffButtonMap.put(jitterBERButton.getActionCommand(),jitterBERButton);
				
				
				// user code end
			} catch (java.lang.Throwable ivjExc) {
				// user code begin {2}
				handleException(ivjExc);
				// user code end
			}
		}
		return jitterBERButton;
	}

	private void ref_jitterBERButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
		// Group toggle for the reference clock Jitter @ BER button, driven by its state after the
		// click.
		try{
			boolean isActive = ((TekToggleButton) actionEvent.getSource()).isSelected();
			this.selectJitterAlgorithms(isActive);
		}catch(Exception e){
			handleException(e);
		}
	}
	private void ref_TIEJitterButton_actionPerformed(java.awt.event.ActionEvent actionEvent) {
		this.selectAlgorithm(actionEvent);
	}

	private TekToggleButton getRefClkTIEJitterButton() {
		// Shares "TIE Jitter" with the driver TIE button, so selectButton updates both.
		if (tieJitterButton == null) {
			try {
				tieJitterButton = new tek.swing.support.TekToggleButton();
				tieJitterButton.setName("RefClkTIEJitterButton");
				tieJitterButton.setText("TIE", "Jitter");
				tieJitterButton.setBounds(228, 69, 60, 32);
				// user code begin {1}
				
				tieJitterButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent ae){
						ref_TIEJitterButton_actionPerformed(ae);
					}
				});
				tieJitterButton.setText("TIE", "Jitter");
				tieJitterButton.setActionCommand("TIE Jitter");
				
				refClockDiffButtonMap.put(tieJitterButton.getActionCommand(),tieJitterButton);
				
				
				// user code end
			} catch (java.lang.Throwable ivjExc) {
				// user code begin {2}
				handleException(ivjExc);
				// user code end
			}
		}
		return tieJitterButton;
	}

	/**
	 * Return the ExplanationPanel property value.
	 * @return tek.swing.support.TekLabelledPanelNoSpace
	 */
	private TekLabelledPanelNoSpace getExplanationPanel() {
		if (ivjExplanationPanel == null) {
			// Titled container with the scroll pane filling its centre; placed inside sigTestPanel
			// beside the exit button.
			try {
				ivjExplanationPanel = new tek.swing.support.TekLabelledPanelNoSpace();
				ivjExplanationPanel.setName("ExplanationPanel");
				ivjExplanationPanel.setBounds(new java.awt.Rectangle(4,4,242,149));
				ivjExplanationPanel.setLayout(borderLayout1);
				ivjExplanationPanel.setTitle("Explanation");
				ivjExplanationPanel.add(jScrollPane1,BorderLayout.CENTER);
				
				
				
				
				// user code begin {1}
				
				// user code end
			} catch (java.lang.Throwable ivjExc) {
				// user code begin {2}
				handleException(ivjExc);
				// user code end
			}
		}
		return ivjExplanationPanel;
	}

	private JEditorPane getExplanationEditorPane()
	{
		if(null == explanationEditorPane){
			explanationEditorPane = new JEditorPane();
			explanationEditorPane.setBackground(PhoenixLookAndFeel.PHX_DARK_BLUE);
			explanationEditorPane.setForeground(PhoenixLookAndFeel.PHX_LIGHT_BLUE);
			explanationEditorPane.setEditable(false);
			String htmlToDisplay = "/SigtestInstructionsVga.html";
			if(ScopeInfo.getScopeInfo().isXVGADisplay()){
				htmlToDisplay = "/SigtestInstructionsXga.html";
			}
			java.net.URL url = this.getClass().getResource(htmlToDisplay);
			if(null != url){
				try {
					explanationEditorPane.setPage(url);
				}
				catch (Exception ex) {
					this.handleException(ex);
				}
			}
			else{
				System.err.println(
					this.getClass().getName()
					+ ".getExplanationEditorPane: Could not find file \""
					+ htmlToDisplay
					+ "\""
				);
			}
		}
		return explanationEditorPane;

	}
	private void exitSigTestButton_actionPerformed(java.awt.event.ActionEvent event)
	{
		 // Asks the SigTest integrator to exit; this panel's own controls are not changed here,
		 // and any exception is printed.
		 try{
		       SigTestIntegrator.getSigTestIntegrator().ExitSigtest(); 
		 }
		 catch(Exception ex){
		        ex.printStackTrace();
		 }
	}

	
}
