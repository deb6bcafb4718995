// Stand-in for RT-Eye's MatlabEventQueue (the real one ships with the RT-Eye host): runs each MATLAB task inline, in order.
package tek.apps.dso.sda.util;

/**
 * Queue of the tasks that talk to MATLAB. Here each task runs at once, on the caller's thread.
 */
public class MatlabEventQueue {

	private MatlabEventQueue() {
	}

	/**
	 * Runs the task; what it throws is printed.
	 * @param source who queues the task
	 * @param task the task
	 */
	public static void invokeLater(Object source, Runnable task) {
		try {
			task.run();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
