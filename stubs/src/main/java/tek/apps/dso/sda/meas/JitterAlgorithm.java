// Stand-in for RT-Eye's JitterAlgorithm (the real one ships with the RT-Eye host): the "Jitter @ BER" measurement, in s.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The Jitter @ BER measurement.
 */
public class JitterAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public JitterAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "s");
	}

	/** @return "Jitter @ BER" */
	public String getName() {
		return "Jitter @ BER";
	}
}
