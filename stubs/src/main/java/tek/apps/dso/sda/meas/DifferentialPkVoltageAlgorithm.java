// Stand-in for RT-Eye's DifferentialPkVoltageAlgorithm (the real one ships with the RT-Eye host): the "Differential Peak Voltage" measurement, in V.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The Differential Peak Voltage measurement.
 */
public class DifferentialPkVoltageAlgorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public DifferentialPkVoltageAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "V");
	}

	/** @return "Differential Peak Voltage" */
	public String getName() {
		return "Differential Peak Voltage";
	}
}
