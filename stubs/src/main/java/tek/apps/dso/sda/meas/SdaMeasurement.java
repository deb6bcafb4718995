// Stand-in for RT-Eye's SdaMeasurement (the real one ships with the RT-Eye host): holds the algorithms, activates them by name and runs the active ones.
package tek.apps.dso.sda.meas;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import tek.dso.meas.AbstractMeasurement;

/**
 * The RT-Eye measurement: its algorithms and which of them are active (singleton).
 */
public class SdaMeasurement extends AbstractMeasurement {

	private static SdaMeasurement instance = null;

	private Vector algorithms = new Vector();
	private Vector activeAlgorithms = new Vector();
	private PropertyChangeSupport support = new PropertyChangeSupport(this);

	private SdaMeasurement() {
	}

	/** @return the measurement */
	public static synchronized SdaMeasurement getInstance() {
		if (null == instance) {
			instance = new SdaMeasurement();
		}
		return instance;
	}

	/**
	 * Adds an algorithm; one already added under the same name is replaced.
	 * @param algorithm the algorithm
	 */
	public void addAlgorithm(SdaAlgorithm algorithm) {
		SdaAlgorithm old = getAlgorithmNamed(algorithm.getName());
		if (null == old) {
			algorithms.add(algorithm);
		} else {
			algorithms.set(algorithms.indexOf(old), algorithm);
			int active = activeAlgorithms.indexOf(old);
			if (active >= 0) {
				activeAlgorithms.set(active, algorithm);
			}
		}
	}

	/**
	 * @param name the algorithm's name
	 * @return the algorithm, or null
	 */
	public SdaAlgorithm getAlgorithmNamed(String name) {
		for (int i = 0; i < algorithms.size(); i++) {
			SdaAlgorithm algorithm = (SdaAlgorithm) algorithms.get(i);
			if (algorithm.getName().equals(name)) {
				return algorithm;
			}
		}
		return null;
	}

	/** @return the active algorithms, in activation order */
	public Vector getActiveAlgorithms() {
		return activeAlgorithms;
	}

	/** @return the first active algorithm, or null */
	public Object getAlgorithm() {
		return activeAlgorithms.isEmpty() ? null : activeAlgorithms.firstElement();
	}

	/**
	 * Activates the algorithm and fires "measurementActivated" with its name.
	 * @param name the algorithm's name
	 */
	public void activateAlgorithm(String name) {
		SdaAlgorithm algorithm = getAlgorithmNamed(name);
		if (null != algorithm && !activeAlgorithms.contains(algorithm)) {
			activeAlgorithms.add(algorithm);
			support.firePropertyChange("measurementActivated", null, name);
		}
	}

	/**
	 * Deactivates the algorithm and fires "measurementDeactivated" with its name.
	 * @param name the algorithm's name
	 */
	public void deactivateAlgorithm(String name) {
		SdaAlgorithm algorithm = getAlgorithmNamed(name);
		if (null != algorithm && activeAlgorithms.remove(algorithm)) {
			support.firePropertyChange("measurementDeactivated", null, name);
		}
	}

	/** Deactivates every active algorithm. */
	public void deactivateAllActiveAlgorithms() {
		Vector active = new Vector(activeAlgorithms);
		for (int i = 0; i < active.size(); i++) {
			deactivateAlgorithm(((SdaAlgorithm) active.get(i)).getName());
		}
	}

	/** Runs the active algorithms, then fires "resultsUpdated". */
	public void execute() {
		Vector active = new Vector(activeAlgorithms);
		for (int i = 0; i < active.size(); i++) {
			((SdaAlgorithm) active.get(i)).execute();
		}
		support.firePropertyChange("resultsUpdated", null, new Object());
	}

	/** Resets every algorithm, then fires "resultsUpdated". */
	public void reset() {
		for (int i = 0; i < algorithms.size(); i++) {
			((SdaAlgorithm) algorithms.get(i)).reset();
		}
		support.firePropertyChange("resultsUpdated", null, new Object());
	}

	/** @param l listener */
	public void addPropertyChangeListener(PropertyChangeListener l) {
		support.addPropertyChangeListener(l);
	}

	/** @param l listener */
	public void removePropertyChangeListener(PropertyChangeListener l) {
		support.removePropertyChangeListener(l);
	}
}
