// Stand-in for RT-Eye's SequencerControlPanel (the real one ships with the RT-Eye host): Run, Stop, Clear and the sequencing mode.
package tek.apps.dso.sda.ui.master;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import tek.apps.dso.sda.SDAApp;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekToggleButton;

/**
 * The sequencer controls: Run, Stop, Clear and the mode (Free Run, Single, Single No Acq).
 */
public class SequencerControlPanel extends JPanel {

	private TekPushButton runButton = new TekPushButton();
	private TekToggleButton stopToggleButton = new TekToggleButton();
	private TekPushButton clearButton = new TekPushButton();
	private JComboBox modeComboBox = new JComboBox(new String[] { "Free Run", "Single", "Single No Acq" });

	/** Makes the controls. */
	public SequencerControlPanel() {
		super(new GridLayout(4, 1, 0, 4));
		runButton.setText("Run");
		stopToggleButton.setText("Stop");
		clearButton.setText("Clear");
		runButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SDAApp.getApplication().getSdaSequencer().startSequencing();
			}
		});
		stopToggleButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SDAApp.getApplication().getSdaSequencer().stopSequencing();
				stopToggleButton.setSelected(false);
			}
		});
		clearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SDAApp.getApplication().getSdaSequencer().resetMeasurement();
			}
		});
		modeComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SDAApp.getApplication().getSdaSequencer().setSequencingMode((String) modeComboBox.getSelectedItem());
			}
		});
		add(runButton);
		add(stopToggleButton);
		add(clearButton);
		add(modeComboBox);
	}

	/** @param enabled whether Clear is enabled */
	public void setClearButtonEnabled(boolean enabled) {
		clearButton.setEnabled(enabled);
	}

	/** @param enabled whether the mode can be changed */
	public void setModeComboEnabled(boolean enabled) {
		modeComboBox.setEnabled(enabled);
	}

	/** @param enabled whether Stop is enabled */
	public void setStopToggleButtonEnabled(boolean enabled) {
		stopToggleButton.setEnabled(enabled);
	}

	/** @return the Clear button */
	public TekPushButton getClearButton() {
		return clearButton;
	}

}
