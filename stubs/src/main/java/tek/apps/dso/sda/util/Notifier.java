// Stand-in for RT-Eye's Notifier (the real one ships with the RT-Eye host): reports error codes on System.err.
package tek.apps.dso.sda.util;

/**
 * Reports errors to the host's remote interface (singleton). Here they are printed.
 */
public class Notifier {

	private static Notifier instance = null;

	private Notifier() {
	}

	/** @return the notifier */
	public static synchronized Notifier getInstance() {
		if (null == instance) {
			instance = new Notifier();
		}
		return instance;
	}

	/**
	 * Prints "RT-Eye error: &lt;code&gt;" to System.err.
	 * @param code the error code, e.g. "E109"
	 */
	public void notifyError(String code) {
		System.err.println("RT-Eye error: " + code);
	}
}
