// Stand-in for RT-Eye's DifferentialAverageAlogorithm (the real one ships with the RT-Eye host): the "Differential Average Voltage" measurement, in V.
package tek.apps.dso.sda.meas;

import tek.dso.meas.AbstractMeasurement;

/**
 * The Differential Average Voltage measurement.
 */
public class DifferentialAverageAlogorithm extends SdaAlgorithm {

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public DifferentialAverageAlogorithm(AbstractMeasurement parentMeas) {
		super(parentMeas, "V");
	}

	/** @return "Differential Average Voltage" */
	public String getName() {
		return "Differential Average Voltage";
	}
}
