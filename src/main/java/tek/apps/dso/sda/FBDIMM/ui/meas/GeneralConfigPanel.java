/*
 * Shows the clock recovery method as read-only text inside a titled box, taking the text from
 * ModuleSettingsModel's test mode and FBDMeasParamsModel's PLL order. The panel registers for five
 * property names on the two model singletons, but only pciSpecification and testMode events
 * recompute the text. Events from other threads are first queued onto the Swing event thread.
 * Layout is absolute, with VGA bounds rescaled on XGA displays. The handlers at the end write the
 * reference clock type and scan state to FBDMeasParamsModel. The scan handler also enables or
 * disables the worst-case buttons on both results panels to match.
 */
package tek.apps.dso.sda.FBDIMM.ui.meas;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import tek.apps.dso.sda.FBDIMM.model.FBDMeasParamsModel;
import tek.apps.dso.sda.FBDIMM.model.ModuleSettingsModel;
import tek.apps.dso.sda.FBDIMM.ui.results.ResultsDetailPanel;
import tek.apps.dso.sda.FBDIMM.ui.results.ResultsSummaryPanel;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.swing.support.TekLabelledPanelNoSpace;
import tek.swing.support.TekReadOnlyTextField;
import tek.util.swing.DisplaySizeMapper;

public class GeneralConfigPanel extends JPanel
                                implements PropertyChangeListener {

    /**
     * Created on the first call to getClockRecoveryPanel, so jbInit and mapToXGA act on the same
     * instance.
     */
    private TekLabelledPanelNoSpace clockRecoveryPanel = null;
    private TekLabel crMethodLabel = new TekLabel();
    private TekReadOnlyTextField crMethodTextField = new TekReadOnlyTextField();

    /**
     * jbInit catches its own failures and the constructor catches the rest, so setup errors are
     * printed and never thrown.
     */
    public GeneralConfigPanel() {
        super();
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        try {
            // With a null layout, the setBounds calls below are the real positions.
            this.setLayout(null);
            this.setSize(new Dimension(506, 166));
            this.setPreferredSize(new Dimension(506, 166));
            crMethodLabel.setText("Method");
            crMethodLabel.setBounds(new Rectangle(27, 25, 75, 17));
            // Placeholder text that updatePanelsForSpecAndTp replaces at the end of jbInit.
            crMethodTextField.setText("Minimum Deviation");
            crMethodTextField.setBounds(new Rectangle(8, 48, 113, 21));

            // getClockRecoveryPanel puts the label and text field into the titled box, which is
            // then placed on this panel.
            add(getClockRecoveryPanel(), null);


            // refClkType, scanState and limitRFTransBits are registered as well, but
            // processPropertyEvent acts on none of them.
            FBDMeasParamsModel.getInstance().addPropertyChangeListener("pciSpecification", this);
            FBDMeasParamsModel.getInstance().addPropertyChangeListener("refClkType", this);
            FBDMeasParamsModel.getInstance().addPropertyChangeListener("scanState", this);
            FBDMeasParamsModel.getInstance().addPropertyChangeListener("limitRFTransBits", this);
            ModuleSettingsModel.getInstance().addPropertyChangeListener("testMode", this);

            // Scaling comes after every setBounds call because mapToXGA rescales the bounds
            // already set.
            if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                mapToXGA();
            }
            // Sets the initial method text from the current model state.
            updatePanelsForSpecAndTp(false);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-size overloads scale each component's existing bounds, so this depends on jbInit
     * having set them.
     */
    private void mapToXGA() {
        DisplaySizeMapper dSizeMapper = DisplaySizeMapper.getDisplaySizeMapper();
        dSizeMapper.mapPanelBoundsVGAToXGA(this);
        dSizeMapper.mapPanelPreferredSizeVGAToXGA(this);
        dSizeMapper.mapPanelBoundsVGAToXGA(getClockRecoveryPanel());
        dSizeMapper.mapPanelBoundsVGAToXGA(crMethodLabel);
        dSizeMapper.mapPanelBoundsVGAToXGA(crMethodTextField);
    }

    /**
     * Builds the box once with its own null layout, so the label and field bounds are relative to
     * the box placed at (130, 11).
     */
    private TekLabelledPanelNoSpace getClockRecoveryPanel() {

        if (null == clockRecoveryPanel) {
            clockRecoveryPanel = new TekLabelledPanelNoSpace();
            clockRecoveryPanel.setTitle("Clock Recovery");
            clockRecoveryPanel.setBounds(new Rectangle(130, 11, 128, 115));
            clockRecoveryPanel.setLayout(null);
            clockRecoveryPanel.add(crMethodLabel, null);
            clockRecoveryPanel.add(crMethodTextField, null);
        }
        return clockRecoveryPanel;
    }



    /**
     * Standalone harness; a look-and-feel failure is silently ignored.
     */
    public static void main(String[] args) {

        try {

            UIManager.setLookAndFeel( new PhoenixLookAndFeel() );

            JFrame testFrame = new JFrame();
            GeneralConfigPanel fcp = new GeneralConfigPanel();
            testFrame.getContentPane().add(fcp);
            testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            testFrame.pack();
            testFrame.show();
        }
        catch ( UnsupportedLookAndFeelException uple) {
        }

    }

    /**
     * Events are handled directly on the event dispatch thread, or otherwise queued with
     * invokeLater and followed by a yield hint. Null events are ignored and exceptions are
     * printed.
     */
    public void propertyChange(PropertyChangeEvent pe) {
        try{
            if( null != pe) {

                final PropertyChangeEvent thisEvt = pe ;
                if (SwingUtilities.isEventDispatchThread()) {
                    processPropertyEvent(thisEvt);
                }
                else {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            processPropertyEvent(thisEvt);
                        }
                    }
                    );
                    Thread.yield();
                }
            }
        }
        catch( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * A null event or property name is skipped. Both recognised names lead to the same
     * recomputation of the method text.
     */
    private void processPropertyEvent(PropertyChangeEvent pe) {

        try {

            if (null != pe && null != pe.getPropertyName()) {

                String eventName = pe.getPropertyName();
                if( eventName.equals("pciSpecification")) {
                    updatePanelsForSpecAndTp(false);
                }

                else if (eventName.equals("testMode")) {
                    updatePanelsForSpecAndTp(true);
                }

            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Test mode takes priority: "Reference Clock" gives the constant-clock text whatever the PLL
     * order. Otherwise a PLL order of "Second" gives 2nd order, and any other value, null
     * included, gives 1st order. The test mode itself must not be null, since equals is called on
     * it.
     */
    private void updatePanelsForSpecAndTp( boolean doUpdate ) {
        if (ModuleSettingsModel.getInstance().getTestMode().equals("Reference Clock")) {
            crMethodTextField.setText("Constant Clock: Mean");
        }
        else if ("Second".equals(FBDMeasParamsModel.getInstance().getPllOrder())) {
            crMethodTextField.setText("2nd Order PLL");
        }
        else {
            crMethodTextField.setText("1st Order PLL");
        }

        // Revalidates and repaints so the new text shows at once.
        validate();
        repaint();
    }

    //---------------------
    // Button Listeners
    //---------------------

    private void sscButton_actionPerformed(ActionEvent e) {
        // The model's refClkType event comes back to this panel but changes nothing here.
        FBDMeasParamsModel.getInstance().setRefClkType(FBDMeasParamsModel.SSC_TYPE);
    }

    private void cleanClkButton_actionPerformed(ActionEvent e) {
        FBDMeasParamsModel.getInstance().setRefClkType(FBDMeasParamsModel.CLEAN_CLK_TYPE);
    }

    /**
     * Sets the model scan state together with the worst-case buttons on the detail and summary
     * results panels, so those buttons are enabled only while scanning is selected.
     */
    private void scanCheckBox_itemStateChanged(ItemEvent e) {
        if( e.getStateChange() == ItemEvent.SELECTED ) {
            FBDMeasParamsModel.getInstance().setScanState(true);
            ResultsDetailPanel.getResultsDetailPanel().getWorstCaseButton().setEnabled(true);
            ResultsSummaryPanel.getResultsSummaryPanel().getWorstCaseButton().setEnabled(true);

        }
        else{
            FBDMeasParamsModel.getInstance().setScanState(false);
            ResultsDetailPanel.getResultsDetailPanel().getWorstCaseButton().setEnabled(false);
            ResultsSummaryPanel.getResultsSummaryPanel().getWorstCaseButton().setEnabled(false);
        }
    }
}
