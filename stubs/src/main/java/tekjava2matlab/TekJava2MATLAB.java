// Stand-in for Tek's Java-to-MATLAB bridge TekJava2MATLAB (the real one ships with RT-Eye): there is no MATLAB; records and prints each command.
package tekjava2matlab;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * The MATLAB engine bridge (singleton). Commands are recorded and printed, not run.
 */
public class TekJava2MATLAB {

	private static TekJava2MATLAB instance = null;

	private boolean engOpen = false;
	private List commands = Collections.synchronizedList(new Vector());

	private TekJava2MATLAB() {
	}

	/**
	 * @return the bridge
	 */
	public static synchronized TekJava2MATLAB getInstance() {
		if (instance == null) {
			instance = new TekJava2MATLAB();
		}
		return instance;
	}

	/**
	 * @return true once engOpen() was called
	 */
	public boolean isEngOpen() {
		return engOpen;
	}

	/**
	 * Opens the engine (here: marks it open).
	 */
	public void engOpen() {
		engOpen = true;
	}

	/**
	 * Records and prints a MATLAB command.
	 * @param command the command
	 */
	public void engEvalString(String command) {
		commands.add(command);
		System.out.println("MATLAB> " + command);
	}

	/**
	 * @return the recorded commands (a live list; may be cleared)
	 */
	public List getCommands() {
		return commands;
	}
}
