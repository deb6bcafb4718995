/*
 * Reference-clock falling-edge rate measurement for FBDIMM, reported in V/ns. The constructor
 * requests high- and low-level crossings of the differential waveform in both directions. The
 * class also supplies its names, its MATLAB routine name and its two plot types, while execution
 * and reset stay in SdaAlgorithm.
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.SdaAlgorithm;
import tek.apps.dso.sda.meas.WaveformCrossings;
import tek.dso.meas.AbstractMeasurement;

public class FBDRefClkFallEdgeRateAlgorithm extends SdaAlgorithm
{

	public static final String NAME = "Falling Edge"; 
	public static final String DISPLAY_NAME = "Falling Edge";

	private static final String MATLAB_MEAS_NAME = "measPCIRefClkFallEdgeRate";
	
	/**
	 * The two plot types returned by getPlotNameArray: time trend and histogram.
	 */
	public static final String PLOT_TYPE_ARRAY[] =
		{
			"Time Trend",
			"Histogram"
		};

	public FBDRefClkFallEdgeRateAlgorithm(AbstractMeasurement parentMeas)
	{
		// Unlike the duty-cycle and frequency classes, the unit here goes straight to the base
		// constructor, so no newResults call is needed.
		super(parentMeas, "V/ns");

		try
		{
			WaveformCrossings crossings = getVdiff();

			// An edge rate needs the voltage swing between two levels over the time between them,
			// so both the high and the low crossings are required, in each direction; failures are
			// printed only.
			crossings.setHighNegCrossRequired(true);
			crossings.setHighPosCrossRequired(true);

			crossings.setLowNegCrossRequired(true);
			crossings.setLowPosCrossRequired(true);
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

	public String[] getPlotNameArray()
	{
		return (PLOT_TYPE_ARRAY);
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
