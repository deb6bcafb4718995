/*
 * FBDIMM low-voltage measurement that overrides only its internal and display names. Both names
 * are the same string, "Low Voltage".
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.LowVoltageAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDLowVoltageAlgorithm extends LowVoltageAlgorithm
{
	public static final String	NAME		= "Low Voltage";
	public static final String	DISPLAY_NAME	= "Low Voltage";

	public FBDLowVoltageAlgorithm(AbstractMeasurement parentMeas) {
		super(parentMeas);
	}

	public String getName()
	{
		return (NAME);
	}

	public String getDisplayName()
	{
		return (DISPLAY_NAME);
	}

}
