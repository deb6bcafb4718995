/*
 * Peak AC common-mode voltage measurement for FBDIMM, reporting one value named "AC CM Pk" in
 * volts. Execution and reset are left to SdaAlgorithm; the class adds its names, its MATLAB
 * routine name and the waveform-data requirement.
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.SdaAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDAcCommonModeAlgorithm extends SdaAlgorithm
{

	public static final String	NAME				= "AC CM Pk Voltage";
	public static final String	DISPLAY_NAME		= "AC CM Pk Voltage";

	private static final String	MATLAB_MEAS_NAME	= "measAccmFBD";

	private static final String MEAS_NAMES[]		= new String[] { "AC CM Pk" };

	public FBDAcCommonModeAlgorithm(AbstractMeasurement parentMeas)
	{
		// Passes the single result name and the unit "V" to the base class.
		super(parentMeas, MEAS_NAMES, "V");

		try
		{
			// Marks the common-mode crossing set as needing full waveform data; any exception is
			// printed and construction still completes.
			getVcm().setWfmDataRequired(true);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public String getName()
	{
		return (NAME);
	}

	public String getDisplayName()
	{
		return (DISPLAY_NAME);
	}

	public String getMatlabMeasName()
	{
		return (MATLAB_MEAS_NAME);
	}

	/**
	 * Delegates unchanged to SdaAlgorithm, as does reset.
	 */
	public void execute()
	{
		super.execute();
	}

	public void reset()
	{
		super.reset();
	}
}
