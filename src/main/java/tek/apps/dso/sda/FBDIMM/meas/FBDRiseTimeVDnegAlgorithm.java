/*
 * Reuses RiseTimeVDnegAlgorithm unchanged apart from getName, which reports the fixed measurement
 * name "Rise Time D-".
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.RiseTimeVDnegAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDRiseTimeVDnegAlgorithm extends RiseTimeVDnegAlgorithm
{

   public FBDRiseTimeVDnegAlgorithm(AbstractMeasurement measurement)
   {
      super(measurement);
   }

   /**
    * Returns measurement display name.
    */
   public String getName()
   {
      return "Rise Time D-";
   }
}
