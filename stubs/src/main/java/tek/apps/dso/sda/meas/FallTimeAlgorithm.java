// Stand-in for RT-Eye's FallTimeAlgorithm (the real one ships with the RT-Eye host): the "Fall Time" measurement, in s.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The Fall Time measurement.
 */
public class FallTimeAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public FallTimeAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "s");
	}

	/** @return "Fall Time" */
	public String getName() {
		return "Fall Time";
	}
}
