// Stand-in for RT-Eye's AppControlPanel (the real one ships with the RT-Eye host): the panel holding the sequencer controls.
package tek.apps.dso.sda.ui.master;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The RT-Eye control panel.
 */
public class AppControlPanel extends JPanel {

	private SequencerControlPanel sequencerControlPanel = new SequencerControlPanel();

	/** Makes the control panel. */
	public AppControlPanel() {
		super(new BorderLayout());
		add(sequencerControlPanel, BorderLayout.NORTH);
	}

	/** @return the sequencer controls */
	public SequencerControlPanel getSequencerControlPanel() {
		return sequencerControlPanel;
	}
}
