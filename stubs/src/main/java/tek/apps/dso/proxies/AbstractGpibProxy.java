// Stand-in for RT-Eye's AbstractGpibProxy (the real one ships with the RT-Eye host): the base of the scope proxies; tells the scope family from ScopeInfo.
package tek.apps.dso.proxies;

import tek.swing.support.ScopeInfo;

/**
 * Base of the GPIB scope proxies.
 */
public abstract class AbstractGpibProxy {

	/**
	 * @return true when the scope is a TDS6000 (model starts with "TDS6")
	 */
	public boolean isTDS6000() {
		return ScopeInfo.getScopeInfo().getScopeModel().startsWith("TDS6");
	}
}
