// Stand-in for RT-Eye's RandomJitterAlgorithm (the real one ships with the RT-Eye host): the "Random Jitter" measurement shown as "Jitter: Random (RJ)", in s.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The Random Jitter measurement.
 */
public class RandomJitterAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public RandomJitterAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "s");
	}

	/** @return "Random Jitter" */
	public String getName() {
		return "Random Jitter";
	}

	/** @return "Jitter: Random (RJ)" */
	public String getDisplayName() {
		return "Jitter: Random (RJ)";
	}
}
