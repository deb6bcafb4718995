// Stand-in for RT-Eye's AutosetModel (the real one ships with the RT-Eye host): prints and remembers the autoset asked of the scope.
package tek.apps.dso.sda.model;

import java.util.List;
import java.util.Vector;

/**
 * Autosets the scope (singleton). Here each request is printed and remembered.
 */
public class AutosetModel {

	private static AutosetModel instance = null;

	private List requests = new Vector();

	private AutosetModel() {
	}

	/** @return the autoset model */
	public static synchronized AutosetModel getInstance() {
		if (null == instance) {
			instance = new AutosetModel();
		}
		return instance;
	}

	/** Autosets the vertical scales. */
	public void doVerticalScaleAutoset() {
		request("doVerticalScaleAutoset");
	}

	/**
	 * Sets record length and horizontal resolution.
	 * @param recordLength record length
	 * @param resolution resolution in s
	 */
	public void setHorizRLandScale(int recordLength, double resolution) {
		request("setHorizRLandScale(" + recordLength + ", " + resolution + ")");
	}

	/** Autosets the horizontal resolution. */
	public void doHorizontalResolutionAutoset() {
		request("doHorizontalResolutionAutoset");
	}

	/** @return the requests so far, oldest first (a live list) */
	public List getRequests() {
		return requests;
	}

	private void request(String request) {
		requests.add(request);
		System.out.println("Autoset: " + request);
	}
}
