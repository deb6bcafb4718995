// Stand-in for RT-Eye's TotalJitterAlgorithm (the real one ships with the RT-Eye host): the "Total Jitter" measurement shown as "Jitter: Total (TJ)", in s.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The Total Jitter measurement.
 */
public class TotalJitterAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public TotalJitterAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "s");
	}

	/** @return "Total Jitter" */
	public String getName() {
		return "Total Jitter";
	}

	/** @return "Jitter: Total (TJ)" */
	public String getDisplayName() {
		return "Jitter: Total (TJ)";
	}
}
