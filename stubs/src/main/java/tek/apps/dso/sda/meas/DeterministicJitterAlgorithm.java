// Stand-in for RT-Eye's DeterministicJitterAlgorithm (the real one ships with the RT-Eye host): the "Deterministic Jitter" measurement shown as "Jitter: Deterministic (DJ)", in s.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The Deterministic Jitter measurement.
 */
public class DeterministicJitterAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public DeterministicJitterAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "s");
	}

	/** @return "Deterministic Jitter" */
	public String getName() {
		return "Deterministic Jitter";
	}

	/** @return "Jitter: Deterministic (DJ)" */
	public String getDisplayName() {
		return "Jitter: Deterministic (DJ)";
	}
}
