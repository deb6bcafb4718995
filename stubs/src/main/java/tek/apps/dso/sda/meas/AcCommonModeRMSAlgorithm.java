// Stand-in for RT-Eye's AcCommonModeRMSAlgorithm (the real one ships with the RT-Eye host): the "AC CM RMS Voltage" measurement, in V.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The AC CM RMS Voltage measurement.
 */
public class AcCommonModeRMSAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public AcCommonModeRMSAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "V");
	}

	/** @return "AC CM RMS Voltage" */
	public String getName() {
		return "AC CM RMS Voltage";
	}
}
