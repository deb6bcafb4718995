// Stand-in for RT-Eye's ApplicationBridgeProxy (the real one ships with the RT-Eye host): passes remote variables to the programmables RemoteVariableAccessor holds.
package tek.apps.dso.proxies;

import tek.apps.dso.sda.util.RemoteVariableAccessor;

/**
 * Bridge between the remote interface and the application.
 */
public class ApplicationBridgeProxy {

	/**
	 * Sets a remote variable: the programmables that submit this name receive it.
	 * @param name variable name
	 * @param value new value
	 */
	public void setVariableToValue(String name, String value) {
		RemoteVariableAccessor.getDispatcher().setVariableToValue(name, value);
	}
}
