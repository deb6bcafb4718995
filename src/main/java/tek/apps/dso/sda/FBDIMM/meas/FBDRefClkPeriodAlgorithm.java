/*
 * FBDIMM reference-clock measurement reported as "Frequency" in Hz. The constructor creates the
 * result set in Hz and requests mid-level crossings of the differential waveform in both
 * directions. Execution and reset are left unchanged to SdaAlgorithm.
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.SdaAlgorithm;
import tek.apps.dso.sda.meas.WaveformCrossings;
import tek.dso.meas.AbstractMeasurement;

public class FBDRefClkPeriodAlgorithm extends SdaAlgorithm
{

	public static final String NAME = "Frequency"; 
	public static final String DISPLAY_NAME = "Frequency";

	private static final String MATLAB_MEAS_NAME = "measFBDIMMRefClkFrequency";

	public FBDRefClkPeriodAlgorithm(AbstractMeasurement parentMeas)
	{
		super(parentMeas);

		try
		{
			// Sets the Hz unit after the plain super call; if this or the crossing setup throws,
			// the exception is printed and the object is still built.
			newResults("Hz");
			WaveformCrossings crossings = getVdiff();

			// Mid crossings in both directions mark every edge, giving the cycle timing for each
			// period.
			crossings.setMidNegCrossRequired(true);
			crossings.setMidPosCrossRequired(true);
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
	
	public String getMatlabMeasName() {
		return (MATLAB_MEAS_NAME);
	}

	public void execute()
	{
		super.execute();
	}

	public void reset()
	{
		super.reset();
	}
}
