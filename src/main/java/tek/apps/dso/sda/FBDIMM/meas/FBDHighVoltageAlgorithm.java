/*
 * FBDIMM high-voltage measurement that overrides only its internal and display names. Both names
 * are the same string, "High Voltage".
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.HighVoltageAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDHighVoltageAlgorithm extends HighVoltageAlgorithm
{
	public static final String	NAME		= "High Voltage";
	public static final String	DISPLAY_NAME	= "High Voltage";

	public FBDHighVoltageAlgorithm(AbstractMeasurement parentMeas) {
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
