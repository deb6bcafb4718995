// Stand-in for Tek's Swing support MsgBoxWorker (the real one ships with RT-Eye): prints its message and, with a display, shows it for its time-out.
package tek.swing.support;

import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A thread that shows a message box which closes itself after a time-out.
 */
public class MsgBoxWorker extends Thread {

	private static final int WARNING = 11;
	private static final int ERROR = 12;

	private String msg;
	private String title;
	private int type;
	private int timeoutMs;

	/**
	 * @param msg the message
	 * @param title the box title
	 * @param type 10 information, 11 warning, 12 error
	 * @param timeoutMs time after which the box closes
	 */
	public MsgBoxWorker(String msg, String title, int type, int timeoutMs) {
		this.msg = msg;
		this.title = title;
		this.type = type;
		this.timeoutMs = timeoutMs;
	}

	/**
	 * Prints the message; with a display, shows it until the time-out.
	 */
	public void run() {
		System.out.println(title + ": " + msg);
		if (GraphicsEnvironment.isHeadless()) {
			return;
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				showBox();
			}
		});
	}

	private void showBox() {
		int optionType = JOptionPane.INFORMATION_MESSAGE;
		if (type == WARNING) {
			optionType = JOptionPane.WARNING_MESSAGE;
		} else if (type == ERROR) {
			optionType = JOptionPane.ERROR_MESSAGE;
		}
		final JDialog dialog = new JOptionPane(msg, optionType).createDialog(null, title);
		dialog.setModal(false);
		Timer timer = new Timer(Math.max(timeoutMs, 1), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		timer.setRepeats(false);
		timer.start();
		dialog.setVisible(true);
	}
}
