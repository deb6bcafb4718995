// Stand-in for RT-Eye's RemoteVariableAccessor (the real one ships with the RT-Eye host): hands out the dispatcher of remote variables.
package tek.apps.dso.sda.util;

/**
 * Access to the remote variables.
 */
public class RemoteVariableAccessor {

	private static RemoteVariableDispatcher dispatcher = new RemoteVariableDispatcher();

	private RemoteVariableAccessor() {
	}

	/** @return the dispatcher of remote variables */
	public static RemoteVariableDispatcher getDispatcher() {
		return dispatcher;
	}
}
