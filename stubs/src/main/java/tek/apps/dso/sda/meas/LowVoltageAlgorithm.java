// Stand-in for RT-Eye's LowVoltageAlgorithm (the real one ships with the RT-Eye host): the "Low Voltage" measurement, in V.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The Low Voltage measurement.
 */
public class LowVoltageAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public LowVoltageAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "V");
	}

	/** @return "Low Voltage" */
	public String getName() {
		return "Low Voltage";
	}
}
