/*
 * Reuses RiseTimeVDposAlgorithm unchanged apart from getName, which reports the fixed measurement
 * name "Rise Time D+".
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.RiseTimeVDposAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDRiseTimeVDposAlgorithm extends RiseTimeVDposAlgorithm
{

   public FBDRiseTimeVDposAlgorithm(AbstractMeasurement measurement)
   {
      super(measurement);
   }

   /**
    * Returns measurement display name.
    */
   public String getName()
   {
      return "Rise Time D+";
   }

}
