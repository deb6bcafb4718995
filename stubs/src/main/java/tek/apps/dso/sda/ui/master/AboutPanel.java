// Stand-in for RT-Eye's AboutPanel (the real one ships with the RT-Eye host): a small About RT-Eye dialog.
package tek.apps.dso.sda.ui.master;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tek.apps.dso.sda.SDAApp;

/**
 * The About RT-Eye dialog (singleton).
 */
public class AboutPanel extends JDialog {

	private static AboutPanel instance = null;

	private AboutPanel() {
		super(SDAApp.getOwnerFrame(), "About RT-Eye", false);
		JPanel text = new JPanel(new GridLayout(2, 1));
		text.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		text.add(new JLabel("RT-Eye"));
		text.add(new JLabel("Serial data analysis for Tektronix oscilloscopes (stand-in host)."));
		JButton okButton = new JButton("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		getContentPane().add(text, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
	}

	/** @return the About dialog */
	public static synchronized AboutPanel getAboutPanel() {
		if (null == instance) {
			instance = new AboutPanel();
		}
		return instance;
	}
}
