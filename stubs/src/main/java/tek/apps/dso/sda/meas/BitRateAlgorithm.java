// Stand-in for RT-Eye's BitRateAlgorithm (the real one ships with the RT-Eye host): the "Bit Rate" measurement, in b/s.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The Bit Rate measurement.
 */
public class BitRateAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public BitRateAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "b/s");
	}

	/** @return "Bit Rate" */
	public String getName() {
		return "Bit Rate";
	}
}
