// Stand-in for RT-Eye's DataTIEAlgorithm (the real one ships with the RT-Eye host): the "TIE Jitter" measurement, in s.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The TIE Jitter measurement.
 */
public class DataTIEAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public DataTIEAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "s");
	}

	/** @return "TIE Jitter" */
	public String getName() {
		return "TIE Jitter";
	}
}
