// Stand-in for RT-Eye's HighVoltageAlgorithm (the real one ships with the RT-Eye host): the "High Voltage" measurement, in V.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The High Voltage measurement.
 */
public class HighVoltageAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public HighVoltageAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "V");
	}

	/** @return "High Voltage" */
	public String getName() {
		return "High Voltage";
	}
}
