/*
 * Defines a rising-edge rate measurement reported in V/ns that leaves execution and reset to
 * SdaAlgorithm, adding only fixed names, two plot types and a MATLAB measurement name. Before any
 * run, the constructor marks all four high and low, positive and negative crossings of the
 * differential waveform as required.
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.SdaAlgorithm;
import tek.apps.dso.sda.meas.WaveformCrossings;
import tek.dso.meas.AbstractMeasurement;

public class FBDRefClkRiseEdgeRateAlgorithm extends SdaAlgorithm
{

   public static final String NAME = "Rising Edge";

   public static final String DISPLAY_NAME = "Rising Edge";

   private static final String MATLAB_MEAS_NAME = "measPCIRefClkRiseEdgeRate";

   public static final String[] PLOT_TYPE_ARRAY = { "Time Trend",
         "Histogram" };

   public FBDRefClkRiseEdgeRateAlgorithm(AbstractMeasurement measurement)
   {
      super(measurement, "V/ns");
      // If getVdiff or one of the setters throws, the trace is printed and construction still
      // completes, with any remaining crossing flags left unset here.
      try
      {
         WaveformCrossings crossings = getVdiff();
         crossings.setHighNegCrossRequired(true);
         crossings.setHighPosCrossRequired(true);
         crossings.setLowNegCrossRequired(true);
         crossings.setLowPosCrossRequired(true);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }

   }

   /**
    * Returns measurement name.
    */
   public String getName()
   {
      return "Rising Edge";
   }

   public String getDisplayName()
   {
      return DISPLAY_NAME;
   }

   public String[] getPlotNameArray()
   {
      return PLOT_TYPE_ARRAY;
   }

   public String getMatlabMeasName()
   {
      return MATLAB_MEAS_NAME;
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
