/*
 * Keeps FBD gating and analysis-window settings in a shared instance that getInstance creates
 * lazily. Only the clock-recovery window start and length, the analysis window length, the scan
 * increment and the gating state are stored. Most other getters return fixed values, and the other
 * setters store nothing, some of them printing a notice to standard error. Scan enablement is read
 * from FBDMeasParamsModel, whose setScanState also switches gatingState between "Custom" and
 * "Off". The listener methods keep no listeners, so this class reports no property changes.
 */
package tek.apps.dso.sda.FBDIMM.model;

import java.beans.PropertyChangeListener;

import tek.apps.dso.sda.model.GatingModel;

public class FBDGatingModel extends GatingModel
{
   /**
    * Because getInstance is synchronized, concurrent first calls share one object.
    */
   private static FBDGatingModel fbdGatingModel = null;

   private int crWindowStart = 1;

   private int crWindowLength = 3500;

   private int analysisWindowLength = 250;

   private String gatingState = "On";

   /**
    * Public and not final, so a change made before the instance exists sets its starting scan
    * increment; an existing instance keeps its own value.
    */
   public static int DEFAULT_SCAN_INCREMENT = 2000;

   private int analysisWindowScanIncr = DEFAULT_SCAN_INCREMENT;

   public static synchronized FBDGatingModel getInstance()
   {
      if (null == fbdGatingModel)
      {
         fbdGatingModel = new FBDGatingModel();
      }
      return fbdGatingModel;
   }

   public void setGatingState(String state)
   {
      gatingState = state;
   }

   public String getGatingState()
   {
      // This getter always throws UnsupportedOperationException; the stored gatingState is read
      // only through isCustomStateOn.
      throw new UnsupportedOperationException(
            "Method getGatingState() not yet implemented.");
   }

   public String getCustomGatingUnits()
   {
      throw new UnsupportedOperationException(
            "Method getCustomGatingUnits() not yet implemented.");
   }

   public void setCustomGatingUnits(String units)
   {
      throw new UnsupportedOperationException(
            "Method setCustomGatingUnits() not yet implemented.");
   }

   public int getCrWindowLength()
   {
      return crWindowLength;
   }

   public void setCrWindowLength(int length)
   {
      crWindowLength = length;
   }

   public int getCrWindowStart()
   {
      return crWindowStart;
   }

   public void setCrWindowStart(int start)
   {
      crWindowStart = start;
   }

   public boolean getAnalysisWindowState()
   {
      return true ;
   }

   public void setAnalysisWindowState(boolean state)
   {
     
   }

   public int getAnalysisWindowLength()
   {
      return analysisWindowLength;
   }

   /**
    * Returns 250 whatever setAnalysisWindowLength has stored; only getAnalysisWindowLength sees
    * the stored value.
    */
   public int getUserAnalysisWindowLength()
   {
       return 250 ;
   }

   public void setAnalysisWindowLength(int length)
   {
       analysisWindowLength = length;
   }

   public int getAnalysisWindowStart()
   {
      // Fixed at 1626, the same as getUserAnalysisWindowStart, and unaffected by any length or
      // alignment setting.
      return 1626;
   }

   public int getUserAnalysisWindowStart()
   {
      return 1626;
   }

   public void setAnalysisWindowAlignment(String type)
   {

   }

   public boolean isCustomStateOn()
   {
      // False while gatingState keeps its initial "On". Any letter case of "Custom" counts, such
      // as the value stored by FBDMeasParamsModel.setScanState(true).
      return gatingState.equalsIgnoreCase("Custom");
   }

   public boolean isClockAndAnalWindowSame()
   {
      return false;
   }

   public boolean isAnalysisWindowCentered()
   {
      return true;
   }

   public boolean isGateTypeUnitInterval()
   {
      return true;
   }

   public void addPropertyChangeListener(String property,
         PropertyChangeListener pcl)
   {

   }

   public void removePropertyChangeListener(String property,
         PropertyChangeListener pcl)
   {

   }

   public void addPropertyChangeListener(PropertyChangeListener pcl)
   {

   }

   public void removePropertyChangeListener(PropertyChangeListener pcl)
   {

   }

   public int getAnalysisWindowScanIncr()
   {
      return analysisWindowScanIncr;
   }

   public void setAnalysisWindowScanIncr(int incr)
   {
      analysisWindowScanIncr = incr;
   }

   /**
    * Each call prints a notice to standard error and reports a single scan.
    */
   public int getAnalysisWindowNoOfScan()
   {       
      System.err.println("\n\n 1 returned from Dummy Method\n\n") ;
      return 1 ;       
   }

   public void setAnalysisWindowNoOfScan(int noOfScans)
   {
       System.err.println("\n\nNo action taken in Dummy Method invokation\n\n") ;
   }

   public boolean isScanToEOR()
   {
       return true;
   }

   public void setScanToEOR(boolean eor)
   {
       System.err.println("\n\nNo action taken in Dummy Method invokation\n\n") ;
   }

   public boolean isScanEnabled()
   {
      // Scanning is enabled through FBDMeasParamsModel.setScanState; setScanEnabled below changes
      // nothing.
      return FBDMeasParamsModel.getInstance().isScanState();
   }

   public void setScanEnabled(boolean state)
   {
      System.err.println("\n\nNo action taken in Dummy Method invokation\n\n");
   }
}
