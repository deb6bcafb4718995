/*
 * Reuses RiseTimeAlgorithm unchanged apart from getName, which reports the fixed measurement name
 * "Rise Time".
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.RiseTimeAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDRiseTimeAlgorithm extends RiseTimeAlgorithm
{
   public FBDRiseTimeAlgorithm(AbstractMeasurement measurement)
   {
      super(measurement);
   }

   /**
    * Returns measurement display name.
    */
   public String getName()
   {
      return "Rise Time";
   }

}
