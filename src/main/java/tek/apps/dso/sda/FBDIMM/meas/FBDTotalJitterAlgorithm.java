/*
 * Passes the measurement straight to TotalJitterAlgorithm and overrides none of that class's
 * behaviour.
 */
package tek.apps.dso.sda.FBDIMM.meas;

import tek.apps.dso.sda.meas.TotalJitterAlgorithm;
import tek.dso.meas.AbstractMeasurement;

public class FBDTotalJitterAlgorithm extends TotalJitterAlgorithm
{
   public FBDTotalJitterAlgorithm(AbstractMeasurement measurement)
   {
      super(measurement);

   }
}
