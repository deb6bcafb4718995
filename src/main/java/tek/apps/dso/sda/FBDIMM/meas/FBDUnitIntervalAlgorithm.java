/*
 * Reuses UnitIntervalAlgorithm unchanged apart from getName, which reports the fixed measurement
 * name "Unit Interval".
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.UnitIntervalAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDUnitIntervalAlgorithm extends UnitIntervalAlgorithm
{

   public FBDUnitIntervalAlgorithm(AbstractMeasurement measurement)
   {
      super(measurement);
   }

   /**
    * Returns measurement display name.
    */
   public String getName()
   {
      return "Unit Interval";
   }
}
