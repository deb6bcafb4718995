// Stand-in for Tek's Swing support TekJDialog (the real one ships with RT-Eye): a plain JDialog.
package tek.swing.support;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * A dialog.
 */
public class TekJDialog extends JDialog {

	/**
	 * @param owner the owner frame (may be null)
	 * @param title the title
	 * @param modal whether the dialog is modal
	 */
	public TekJDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
	}
}
