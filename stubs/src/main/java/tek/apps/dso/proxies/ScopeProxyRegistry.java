// Stand-in for RT-Eye's ScopeProxyRegistry (the real one ships with the RT-Eye host): hands out the scope proxies, here plain in-memory ones.
package tek.apps.dso.proxies;

/**
 * Registry of the scope proxies (singleton).
 */
public class ScopeProxyRegistry {

	private static ScopeProxyRegistry registry = null;

	private ApplicationBridgeProxy applicationBridgeProxy = new ApplicationBridgeProxy();
	private VerticalSystemInterface verticalSystemProxy = new VerticalSystemProxy();
	private AcquisitionSystemProxy acquisitionSystemProxy = new AcquisitionSystemProxy();

	private ScopeProxyRegistry() {
	}

	/**
	 * @return the registry
	 */
	public static synchronized ScopeProxyRegistry getRegistry() {
		if (registry == null) {
			registry = new ScopeProxyRegistry();
		}
		return registry;
	}

	/**
	 * @return the application bridge proxy
	 */
	public ApplicationBridgeProxy getApplicationBridgeProxy() {
		return applicationBridgeProxy;
	}

	/**
	 * @return the vertical system proxy
	 */
	public VerticalSystemInterface getVerticalSystemProxy() {
		return verticalSystemProxy;
	}

	/**
	 * @return the acquisition system proxy (an AbstractGpibProxy)
	 */
	public Object getAcquisitionSystemProxy() {
		return acquisitionSystemProxy;
	}
}
