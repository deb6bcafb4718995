/*
 * Preferences panel with one live option, the high-performance eye rendering checkbox, and Cancel
 * and OK buttons stacked below it. The checkbox mirrors FBDPlotModel's repRendering flag. It is
 * loaded from the model at construction, on Cancel and on updatePreferencesPanel, and is written
 * back only on OK. The panel also listens to FBDMeasParamsModel property changes and moves them
 * onto the Swing event thread before setting riseFallCheckBox. Both buttons hide the shared
 * PreferencesFrame singleton rather than this panel.
 */
package tek.apps.dso.sda.FBDIMM.ui.meas;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import tek.apps.dso.sda.FBDIMM.model.FBDMeasParamsModel;
import tek.apps.dso.sda.FBDIMM.model.FBDPlotModel;
import tek.apps.dso.sda.interfaces.PreferencesPanelInterface;
import tek.apps.dso.sda.ui.util.PreferencesFrame;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekPushButton;
import tek.util.swing.DisplaySizeMapper;

public class FBDPreferencesPanel extends JPanel implements
PropertyChangeListener,
PreferencesPanelInterface {
	/**
	 * Set from riseFallTransitionBitsOnly property events and sized in mapToXGA.
	 */
	private JCheckBox riseFallCheckBox = new JCheckBox();
	private TekPushButton okayButton = new TekPushButton();
	private TekPushButton cancelButton = new TekPushButton();
	private JPanel buttonPanel = new JPanel();
	/**
	 * Mirrors FBDPlotModel's repRendering flag, and is the only value this panel saves.
	 */
	private JCheckBox repRenderingCheckBox = new JCheckBox();
	
	/**
	 * jbInit builds the components before initialize reads the model into them. An exception in
	 * either is only printed, so construction still returns a panel.
	 */
	public FBDPreferencesPanel()
	{
		super();
		try {
			jbInit();
			initialize();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Standalone harness that shows the panel in a plain frame; closing the frame ends the JVM.
	 */
	public static void main(String[] args)
	{
		try {
			UIManager.setLookAndFeel(new PhoenixLookAndFeel());

			FBDPreferencesPanel prefPanel= new FBDPreferencesPanel();
			JFrame prefFrame = new JFrame();

			prefFrame.addWindowListener(
			new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});

			prefFrame.getContentPane().
			add(prefPanel);

			prefFrame.pack();
			prefFrame.show();

		}
		catch ( HeadlessException he) {
			he.printStackTrace();
		}

		catch ( UnsupportedLookAndFeelException uple) {
			uple.printStackTrace();
		}
	}


	/**
	 * A Y-axis BoxLayout stacks the checkbox above buttonPanel in add order. The setBounds values
	 * on the buttons are replaced once buttonPanel, which keeps its default FlowLayout, lays them
	 * out.
	 */
	private void jbInit() throws Exception
	{
		this.setName("IbaPreferencesPanel");
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		okayButton.setBounds(new Rectangle(60, 226, 60, 30));
		okayButton.setName("OkayButton");
		okayButton.setText("OK");
		okayButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				okayButton_actionPerformed(e);
			}
		});
		cancelButton.setBounds(new Rectangle(243, 226, 60, 30));
		cancelButton.setText("CancelButton");
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				cancelButton_actionPerformed(e);
			}
		});
		
		repRenderingCheckBox.setText("Enable high-performance eye rendering");
		this.add(repRenderingCheckBox, null);
		
		// Cancel is added first, so it sits to the left of OK.
		buttonPanel.add(cancelButton, null);
		buttonPanel.add(okayButton, null);
		
		add(buttonPanel);

		// Runs last, so every component already exists when it is rescaled.
		if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
			mapToXGA();
		}
	}

	/**
	 * The checkbox takes the panel background with white text. Listeners are registered before
	 * getPrefsFromModel, so the checkbox starts from the current model value.
	 */
	private void initialize()
	{
		repRenderingCheckBox.setBackground(this.getBackground());
		repRenderingCheckBox.setForeground(Color.white);
		
		
		
		FBDMeasParamsModel.getInstance().addPropertyChangeListener("riseFallTransitionBitsOnly", this);
		// processPropertyEvent has a branch only for riseFallTransitionBitsOnly, so events under
		// this name change nothing.
		FBDMeasParamsModel.getInstance().addPropertyChangeListener("amplitudeTransitionBitsOnly", this);
		getPrefsFromModel();
	}

	/**
	 * Returns the same 393 by 190 VGA size that mapToXGA scales.
	 */
	public Dimension getPreferedSize()
	{
		return new Dimension(393, 190);
	}


	/**
	 * Reloading from the model discards any unsaved checkbox change before the frame is hidden, so
	 * reopening shows the stored value.
	 */
	private void cancelButton_actionPerformed(ActionEvent e)
	{
		getPrefsFromModel();
		PreferencesFrame.getInstance().setFrameVisible(false);
	}

	/**
	 * Commits the checkbox without hiding the frame.
	 */
	private void applyButton_actionPerformed(ActionEvent e)
	{
		setPrefsInModel();
	}

	private void okayButton_actionPerformed(ActionEvent e)
	{
		setPrefsInModel();
		PreferencesFrame.getInstance().setFrameVisible(false);
	}

	/**
	 * The single point where this panel writes to a model.
	 */
	private void setPrefsInModel()
	{
		FBDPlotModel.getInstance().setRepRendering(repRenderingCheckBox.isSelected());

	}

	private void getPrefsFromModel()
	{
		repRenderingCheckBox.setSelected(FBDPlotModel.getInstance().isRepRendering());
		
	}

	/**
	 * Events may arrive on any thread, but Swing components must be touched on the event dispatch
	 * thread, so off-thread events are queued with invokeLater. The final copy lets the anonymous
	 * Runnable capture the event. A null event is ignored.
	 */
	public void propertyChange(PropertyChangeEvent pe)
	{
		try {
			if (null != pe) {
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
					// Only a scheduling hint; the queued update may still run later.
					Thread.yield();
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void processPropertyEvent(PropertyChangeEvent pe)
	{
		// The new value must be a Boolean. A null or another type throws here, and when the call
		// was queued through invokeLater that exception is not caught by propertyChange.
		if ("riseFallTransitionBitsOnly".equals (pe.getPropertyName()))
			riseFallCheckBox.setSelected(((Boolean) pe.getNewValue()).booleanValue());

	}

	/**
	 * Passes VGA dimensions to the mapper, which rescales them for the XGA display: panel 393 by
	 * 190, checkbox 313 by 25, button panel 161 by 40 and buttons 60 by 30.
	 */
	private void mapToXGA()
	{
		DisplaySizeMapper dSizeMapper = DisplaySizeMapper.getDisplaySizeMapper();
		dSizeMapper.mapPanelSizeVGAToXGA(this, 393, 190);
		dSizeMapper.mapPanelMinimumSizeVGAToXGA(this, 393, 190);
		dSizeMapper.mapPanelPreferredSizeVGAToXGA(this, 393, 190);

		dSizeMapper.mapButtonPreferredSizeVGAToXGA(riseFallCheckBox, 313, 25);
		dSizeMapper.mapButtonMinimumSizeVGAToXGA(riseFallCheckBox, 313, 25);
		dSizeMapper.mapButtonSizeVGAToXGA(riseFallCheckBox, 313, 25);

		dSizeMapper.mapPanelPreferredSizeVGAToXGA(buttonPanel, 161, 40);
		dSizeMapper.mapPanelMinimumSizeVGAToXGA(buttonPanel, 161, 40);
		dSizeMapper.mapPanelSizeVGAToXGA(buttonPanel, 161, 40);

		dSizeMapper.mapButtonPreferredSizeVGAToXGA(cancelButton, 60, 30);
		dSizeMapper.mapButtonSizeVGAToXGA(cancelButton, 60, 30);

		dSizeMapper.mapButtonPreferredSizeVGAToXGA(okayButton, 60, 30);
		dSizeMapper.mapButtonSizeVGAToXGA(okayButton, 60, 30);

	}
	
/**
 * Interface hook that refreshes the checkbox from FBDPlotModel, dropping any unsaved change.
 */
public void updatePreferencesPanel()
	{
		getPrefsFromModel();
	}
}
