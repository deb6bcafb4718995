// Stand-in for Tek's Swing support ScopeInfo (the real one ships with RT-Eye): scope model from system property scope.model, XGA display from scope.xga.
package tek.swing.support;

/**
 * What the application knows about the scope it runs on (singleton).
 */
public class ScopeInfo {

	private static ScopeInfo scopeInfo = null;

	private ScopeInfo() {
	}

	/**
	 * @return the scope information
	 */
	public static synchronized ScopeInfo getScopeInfo() {
		if (scopeInfo == null) {
			scopeInfo = new ScopeInfo();
		}
		return scopeInfo;
	}

	/**
	 * @return true for an XGA display (system property scope.xga)
	 */
	public boolean isXVGADisplay() {
		return Boolean.getBoolean("scope.xga");
	}

	/**
	 * @return the scope model (system property scope.model, default "DPO7254")
	 */
	public String getScopeModel() {
		return System.getProperty("scope.model", "DPO7254");
	}
}
