// Stand-in for RT-Eye's DcCommonModeAlgorithm (the real one ships with the RT-Eye host): the "DC CM Voltage" measurement, in V.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The DC CM Voltage measurement.
 */
public class DcCommonModeAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public DcCommonModeAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "V");
	}

	/** @return "DC CM Voltage" */
	public String getName() {
		return "DC CM Voltage";
	}
}
