/*
 * Lays out fourteen measurement toggle buttons in a fixed grid on a raised, medium-blue panel,
 * under headings for voltage, timing and jitter. Rows sit at y 27, 69 and 111 and columns at x 9,
 * 68, 127, 186 and 245, each button 47 by 30. The first two rows hold five buttons and the last
 * row holds four. Only the duty cycle button has a listener, wired through
 * RefClkSelectPanel_dutyCycleButton_actionAdapter to dutyCycleButton_actionPerformed. On XGA
 * displays every component's bounds are rescaled and one caption is lengthened.
 */
package tek.apps.dso.sda.FBDIMM.ui.meas;

import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.swing.support.TekToggleButton;
import tek.util.swing.DisplaySizeMapper;

public class RefClkSelectPanel extends JPanel  {
    /**
     * Each toggle button is named after its caption; its grid cell is set in jbInit.
     */
    private TekToggleButton highVoltageButton = new TekToggleButton();
    private TekToggleButton crossingPointButton = new TekToggleButton();
    private TekToggleButton risingEdgeButton = new TekToggleButton();
    private TekToggleButton timeBeforeRbButton = new TekToggleButton();
    private TekToggleButton cycleCycleButton = new TekToggleButton();
    private TekLabel voltageLabel = new TekLabel();
    private TekLabel timingLabel = new TekLabel();
    private TekLabel jitterLabel = new TekLabel();
    private TekToggleButton lowVoltageButton = new TekToggleButton();
    private TekToggleButton ringbackMarginButton = new TekToggleButton();
    private TekToggleButton fallingEdgeButton = new TekToggleButton();
    private TekToggleButton periodButton = new TekToggleButton();
    private TekToggleButton jitterAtBerButton = new TekToggleButton();
    private TekToggleButton diffVoltageButton = new TekToggleButton();
    private TekToggleButton absMinMaxButton = new TekToggleButton();
    private TekToggleButton riseFallMatchButton = new TekToggleButton();
    private TekToggleButton dutyCycleButton = new TekToggleButton();
    /**
     * Setup errors from jbInit are printed, not thrown.
     */
    public RefClkSelectPanel() {
        super();
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A null layout makes each setBounds final. The column pitch is 59 pixels (47 wide plus a 12
     * gap) and the row pitch is 42 (30 high plus a 12 gap). For example, Period sits in column
     * four of row two at (186, 69).
     */
    private void jbInit() throws Exception {
        this.setLayout(null);
        this.setSize(new Dimension(301, 151));
        this.setPreferredSize(new Dimension(301, 151));
        this.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
        this.setBorder(BorderFactory.createRaisedBevelBorder());
        // The headings sit at y 4. Voltage spans about the first two columns, timing the third and
        // fourth, and jitter the fifth.
        voltageLabel.setText("---- Voltage ----");
        voltageLabel.setBounds(new Rectangle(22, 4, 79, 17));
        timingLabel.setText("---- Timing ----");
        timingLabel.setBounds(new Rectangle(142, 4, 76, 17));
        jitterLabel.setText("-- Jitter --");
        jitterLabel.setBounds(new Rectangle(244, 4, 48, 17));
        dutyCycleButton.setBounds(new Rectangle(186, 111, 47, 30));
        // The only button given a listener; the adapter forwards its events to
        // dutyCycleButton_actionPerformed.
        dutyCycleButton.addActionListener(new
            RefClkSelectPanel_dutyCycleButton_actionAdapter(this));
        riseFallMatchButton.setBounds(new Rectangle(127, 111, 47, 30));
        absMinMaxButton.setBounds(new Rectangle(68, 111, 47, 30));
        diffVoltageButton.setBounds(new Rectangle(9, 111, 47, 30));
        jitterAtBerButton.setBounds(new Rectangle(245, 69, 47, 30));
        periodButton.setBounds(new Rectangle(186, 69, 47, 30));
        fallingEdgeButton.setBounds(new Rectangle(127, 69, 47, 30));
        ringbackMarginButton.setBounds(new Rectangle(68, 69, 47, 30));
        lowVoltageButton.setBounds(new Rectangle(9, 69, 47, 30));
        cycleCycleButton.setBounds(new Rectangle(245, 27, 47, 30));
        timeBeforeRbButton.setBounds(new Rectangle(186, 27, 47, 30));
        risingEdgeButton.setBounds(new Rectangle(127, 27, 47, 30));
        crossingPointButton.setBounds(new Rectangle(68, 27, 47, 30));
        highVoltageButton.setBounds(new Rectangle(9, 27, 47, 30));
        this.add(highVoltageButton, null);
        this.add(crossingPointButton, null);
        this.add(risingEdgeButton, null);
        this.add(timeBeforeRbButton, null);
        this.add(cycleCycleButton, null);
        this.add(voltageLabel, null);
        this.add(timingLabel, null);
        this.add(jitterLabel, null);
        this.add(lowVoltageButton, null);
        this.add(ringbackMarginButton, null);
        this.add(fallingEdgeButton, null);
        this.add(periodButton, null);
        this.add(jitterAtBerButton, null);
        this.add(diffVoltageButton, null);
        this.add(absMinMaxButton, null);
        this.add(riseFallMatchButton, null);
        this.add(dutyCycleButton, null);
        // Captions are set after the buttons are added. Most buttons take two strings, and Period
        // takes one.
        dutyCycleButton.setText("Duty", "Cycle");
        riseFallMatchButton.setText("Rise/Fall", "Match");
        absMinMaxButton.setText("Absolute", "Min/Max");
        diffVoltageButton.setText("Diff", "Voltage");
        jitterAtBerButton.setText("Jitter", "@ BER");
        periodButton.setText("Period");
        fallingEdgeButton.setText("Falling", "Edge");
        ringbackMarginButton.setText("Ringback", "Margin");
        lowVoltageButton.setText("Low", "Voltage");
        cycleCycleButton.setText("Cycle-", "Cycle");
        timeBeforeRbButton.setText("Time", "To RB");
        risingEdgeButton.setText("Rising", "Edge");
        crossingPointButton.setText("Crossing", "Point");
        highVoltageButton.setText("High", "Voltage");
        // Runs after all bounds and captions are set, because mapToXGA rescales existing bounds
        // and replaces one caption.
        if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
            mapToXGA();
        }

    }

    /**
     * Standalone harness; look-and-feel and headless errors are silently ignored.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(new PhoenixLookAndFeel());
            JFrame f = new JFrame();
            RefClkSelectPanel fbdRcsp = new RefClkSelectPanel();
            f.getContentPane().add(fbdRcsp);
            f.show();
            f.pack();
            f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        }
        catch (UnsupportedLookAndFeelException uple) {}
        catch (HeadlessException he) {}
    }

    /**
     * The no-size overloads rescale the bounds set in jbInit. The panel's preferred size is passed
     * explicitly as its 301 by 151 VGA size.
     */
    private void mapToXGA() {
        // Get a pointer to the panel size mapper (singleton)
        DisplaySizeMapper dSizeMapper = DisplaySizeMapper.getDisplaySizeMapper();
        dSizeMapper.mapPanelBoundsVGAToXGA(this);
        dSizeMapper.mapPanelPreferredSizeVGAToXGA(this, 301, 151);
        dSizeMapper.mapPanelBoundsVGAToXGA(absMinMaxButton);
        dSizeMapper.mapPanelBoundsVGAToXGA(crossingPointButton);
        dSizeMapper.mapPanelBoundsVGAToXGA(cycleCycleButton);
        dSizeMapper.mapPanelBoundsVGAToXGA(diffVoltageButton);
        dSizeMapper.mapPanelBoundsVGAToXGA(dutyCycleButton);
        dSizeMapper.mapPanelBoundsVGAToXGA(fallingEdgeButton);
        dSizeMapper.mapPanelBoundsVGAToXGA(highVoltageButton);
        dSizeMapper.mapPanelBoundsVGAToXGA(jitterAtBerButton);
        dSizeMapper.mapPanelBoundsVGAToXGA(lowVoltageButton);
        dSizeMapper.mapPanelBoundsVGAToXGA(periodButton);
        dSizeMapper.mapPanelBoundsVGAToXGA(ringbackMarginButton);
        dSizeMapper.mapPanelBoundsVGAToXGA(riseFallMatchButton);
        dSizeMapper.mapPanelBoundsVGAToXGA(risingEdgeButton);
        dSizeMapper.mapPanelBoundsVGAToXGA(timeBeforeRbButton);
        dSizeMapper.mapPanelBoundsVGAToXGA(jitterLabel);
        dSizeMapper.mapPanelBoundsVGAToXGA(timingLabel);
        dSizeMapper.mapPanelBoundsVGAToXGA(voltageLabel);
        // On XGA the second string becomes "Before RB" in place of the "To RB" set in jbInit.
        timeBeforeRbButton.setText("Time", "Before RB");
    }
    /**
     * Package-private so the adapter in this package can call it; it receives every duty cycle
     * button action.
     */
    void dutyCycleButton_actionPerformed(ActionEvent e) {
 
    }
}
