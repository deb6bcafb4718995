/*
 * Holds the FBD measurement parameters in a single instance created lazily by getInstance. These
 * cover the serial standard, baud and loop bandwidth, the clock-recovery and PLL choices, pattern
 * and BER settings, reference clock type, scan state and two transition-bit filters. Five setters
 * fire property change events through a PropertyChangeSupport built on first use. Changing the
 * specification also sets the baud and loop bandwidth and, depending on ModuleSettingsModel's test
 * mode, either checks the limits file or loads test points. Settings persist in two forms:
 * Properties with five keys written and four read back, and a bracketed text section holding the
 * two transition-bit flags.
 */
package tek.apps.dso.sda.FBDIMM.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Properties;

import tek.apps.dso.sda.FBDIMM.interfaces.FBDDefaultValues;
import tek.apps.dso.sda.SDAApp;
import tek.apps.dso.sda.control.SdaSaveRecallDispatcher;
import tek.apps.dso.sda.interfaces.AnalysisMeasParamsInterface;
import tek.apps.dso.sda.interfaces.Constants;
import tek.util.SaveRecallIniFormatInterface;
import tek.util.SaveRecallObject;

public class FBDMeasParamsModel implements AnalysisMeasParamsInterface,
      SaveRecallObject, SaveRecallIniFormatInterface
{
   /**
    * Starts from FBDDefaultValues.DEFAULT_LOOP_BW and is kept apart from standardLoopBW, which
    * setFBDSpecification updates.
    */
   private double loopBandwidth = FBDDefaultValues.DEFAULT_LOOP_BW;
   private String clockRecoveryAlgo = "PLL: Standard BW";

   /**
    * setFBDSpecification picks a baud and loop-bandwidth pair for "3.2Gb/s", "4.0Gb/s" or
    * "4.8Gb/s"; all three rates use the same 8.6e6 bandwidth.
    */
   public static final double THREE_TWO_G_BAUD = 3.2e9;

   public static final double THREE_TWO_G_BW = 8.6e6;

   public static final double FOUR_ZERO_G_BAUD = 4.0e9;

   public static final double FOUR_ZERO_G_BW = 8.6e6;

   public static final double FOUR_EIGHT_G_BAUD = 4.8e9;

   public static final double FOUR_EIGHT_G_BW = 8.6e6;

   /**
    * Only setSerialStandard changes this; setFBDSpecification leaves it as it is.
    */
   private String standard = "FBD : 3.2G";

   private double standardBaud = THREE_TWO_G_BAUD;

   private double standardLoopBW = THREE_TWO_G_BW;

   private String patternType = "CJTPAT";

   /**
    * 0x0A is 10. patternLength starts at this value, but setPatternLength changes only
    * patternLength, so getPatternTypeLength keeps returning 10.
    */
   private int patternTypeLength = 0x0A;

   private int patternLength = patternTypeLength;

   /**
    * 0x0C, that is 12.
    */
   private int berExponent = 0x0C;

   /**
    * Event name for this flag; the saved-settings key is the capitalised
    * "RiseFallTransitionBitsOnly", not this constant, and the same holds for the amplitude flag
    * below.
    */
   public static final String RISE_FALL_TRANS_BITS = "riseFallTransitionBitsOnly";

   private boolean riseFallTransitionBitsOnly = true;

   public static final String AMPLITUDE_TRANS_BITS = "amplitudeTransitionBitsOnly";

   private boolean amplitudeTransitionBitsOnly = false;

   /**
    * Built by getPcs on first need, so a model with no listeners and no changes never allocates
    * one.
    */
   private PropertyChangeSupport pcs = null;

   /**
    * The constructor is private, so getInstance is the only source of this object.
    */
   private static FBDMeasParamsModel instance = null;

   // Reference clock type: SSC clock or clean clock.
   // A change of this property can affect the waveform acquisition.
   public static final short SSC_TYPE = 0;

   public static final short CLEAN_CLK_TYPE = 1;

   /**
    * setRefClkType stores any short, not only SSC_TYPE or CLEAN_CLK_TYPE.
    */
   private short refClkType = CLEAN_CLK_TYPE;

   public static final String REF_CLK_TYPE_PROP = "refClkType";

   /**
    * Starts at "3.2Gb/s", which matches the initial standardBaud and standardLoopBW; only
    * setFBDSpecification changes it.
    */
   private String pciSpecification = "3.2Gb/s";

   public static final String FBD_SPECIFICATION_PROP = "pciSpecification";

   // Scan option state
   private boolean scanState = false;

   public static final String SCAN_STATE_PROP = "scanState";

   public static final String LIMIT_RF_TRANSBITS_PROP = "limitRFTransBits";

   private String patternMethod = "arbitraryRjDjSeparation";

   /**
    * Stays 50, because setRjDjPopulation stores nothing.
    */
   private int rjDjPopulation = 50;

   private int windowLength = 5;

   private boolean limitRFMeastoTransBits = true;

   private boolean nominalDataRateEnabled = false;

   private double nominalDataRate = 0.0;

   // Variables for setting PLL settings order(First/Second)
   public static final String FIRST = "First";

   public static final String SECOND = "Second";

   /**
    * setPllOrder accepts only FIRST or SECOND and ignores any other string.
    */
   private String pllOrder = SECOND;

   private FBDMeasParamsModel()
   {

   }

   /**
    * Synchronized so that concurrent first calls create one instance.
    */
   public static synchronized FBDMeasParamsModel getInstance()
   {
      if (null == instance)
      {
         instance = new FBDMeasParamsModel();
      }
      return instance;
   }

   public void setClockRecoveryAlgo(String algo)
   {
      // No event is fired here, whether or not the value changes; the same is true for the serial
      // standard and pattern type setters.
      if (!clockRecoveryAlgo.equals(algo))
         clockRecoveryAlgo = algo;
   }

   public String getClockRecoveryAlgo()
   {
      return clockRecoveryAlgo;
   }

   public void setSerialStandard(String serStd)
   {
      if (!standard.equals(serStd))
         standard = serStd;
   }

   public String getSerialStandard()
   {
      return standard;
   }

   public double getSerialStandardLoopBW()
   {
      return standardLoopBW;
   }

   public void setSerialStandardLoopBW(double bw)
   {
      standardLoopBW = bw;
   }

   public double getSerialStandardBaud()
   {
      return standardBaud;
   }

   public void setSerialStandardBaud(double baud)
   {
      standardBaud = baud;
   }

   public void setLoopBandwidthLevel(double level)
   {
      loopBandwidth = level;
   }

   public double getLoopBandwidthLevel()
   {
      return loopBandwidth;
   }

   public void setPatternType(String pType)
   {
      if (!patternType.equals(pType))
         patternType = pType;
   }

   public String getPatternType()
   {
      return patternType;
   }

   public void setPatternLength(int pLength)
   {
      patternLength = pLength;
   }

   public int getPatternLength()
   {
      return patternLength;
   }

   public int getPatternTypeLength()
   {
      return patternTypeLength;
   }

   public void setBERExponent(int exp)
   {
      berExponent = exp;
   }

   public int getBERExponent()
   {
      return berExponent;
   }

   public synchronized void setRiseFallTransitionBitsOnly(
         boolean riseFallBitsOnly)
   {
      // An event fires only on a real change. oldVal is captured before the assignment so
      // listeners receive the previous value.
      if (riseFallBitsOnly != riseFallTransitionBitsOnly)
      {
         boolean oldVal = riseFallTransitionBitsOnly;
         riseFallTransitionBitsOnly = riseFallBitsOnly;
         getPcs().firePropertyChange(RISE_FALL_TRANS_BITS, oldVal,
               riseFallBitsOnly);
      }
   }

   public synchronized boolean isRiseFallTransitionBitsOnly()
   {

      return riseFallTransitionBitsOnly;
   }

   public synchronized void setAmplitudeTransitionBitsOnly(
         boolean ampTransBitsOnly)
   {
      if (ampTransBitsOnly != amplitudeTransitionBitsOnly)
      {
         boolean oldVal = amplitudeTransitionBitsOnly;
         amplitudeTransitionBitsOnly = ampTransBitsOnly;
         getPcs().firePropertyChange(AMPLITUDE_TRANS_BITS, oldVal,
               ampTransBitsOnly);
      }
   }

   public synchronized boolean isAmplitudeTransitionBitsOnly()
   {
      return amplitudeTransitionBitsOnly;
   }

   /**
    * Synchronized, and called from synchronized methods, so that two threads cannot each create
    * their own support object.
    */
   private final synchronized PropertyChangeSupport getPcs()
   {
      if (null == pcs)
      {
         pcs = new PropertyChangeSupport(this);
      }
      return pcs;
   }

   public synchronized void addPropertyChangeListener(String property,
         PropertyChangeListener pcl)
   {
      // Registration failures are printed and swallowed, while the remove methods let exceptions
      // propagate.
      try
      {
         getPcs().addPropertyChangeListener(property, pcl);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }

   public synchronized void removePropertyChangeListener(String property,
         PropertyChangeListener pcl)
   {
      getPcs().removePropertyChangeListener(property, pcl);
   }

   public synchronized void addPropertyChangeListener(PropertyChangeListener pcl)
   {
      try
      {
         getPcs().addPropertyChangeListener(pcl);
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }

   public synchronized void removePropertyChangeListener(PropertyChangeListener
         pcl)
   {
      getPcs().removePropertyChangeListener(pcl);
   }

   /**
    * Uses the same section layout as toString but with fixed values: "[FBDMeasParamsModel]", then
    * "RiseFallTransitionBitsOnly=true", then "AmplitudeTransitionBitsOnly=false".
    */
   public synchronized String defaultSettingString()
   {

      StringBuffer rString = new StringBuffer();
      rString.append("[FBDMeasParamsModel]");
      rString.append(Constants.LINE_SEPARATOR);
      rString.append("RiseFallTransitionBitsOnly=");
      rString.append(true);
      rString.append(Constants.LINE_SEPARATOR);
      rString.append("AmplitudeTransitionBitsOnly=");
      rString.append(false);
      rString.append(Constants.LINE_SEPARATOR);
      return rString.toString();
   }

   /**
    * Writes default values for all five keys into props without touching this model's fields.
    */
   public synchronized void setDefaultProperties(Properties props)
   {
      try
      {
         props.setProperty("RiseFallTransitionBitsOnly", Boolean.toString(true));
         props.setProperty("AmplitudeTransitionBitsOnly", Boolean.toString(false));
         props.setProperty(REF_CLK_TYPE_PROP, Short
               .toString(CLEAN_CLK_TYPE));
         props
               .setProperty(FBD_SPECIFICATION_PROP,
                     "3.2Gb/s");
         props.setProperty(SCAN_STATE_PROP, Boolean.toString(false));
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }

   /**
    * Writes current values under the same five keys as setDefaultProperties; for example, the
    * reference clock type CLEAN_CLK_TYPE is stored as "1".
    */
   public synchronized void setProperties(Properties props)
   {
      try
      {
         props.setProperty("RiseFallTransitionBitsOnly", Boolean
               .toString(isRiseFallTransitionBitsOnly()));
         props.setProperty("AmplitudeTransitionBitsOnly", Boolean
               .toString(isAmplitudeTransitionBitsOnly()));
         props.setProperty(REF_CLK_TYPE_PROP, Short.toString(
               getRefClkType()));
         props.setProperty(FBD_SPECIFICATION_PROP,
               getFBDSpecification());
         props.setProperty(SCAN_STATE_PROP, Boolean.toString(isScanState()));
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }

   /**
    * Reads back four of the five keys through the setters, so changes fire events and the scan
    * state also updates gating; the specification is not reapplied. A missing boolean key reads as
    * false. A missing or malformed reference clock key makes parseShort throw, so the scan state
    * that follows it is not loaded.
    */
   public synchronized void loadProperties(Properties props)
   {
      try
      {
         setRiseFallTransitionBitsOnly(Boolean.valueOf(props
               .getProperty("RiseFallTransitionBitsOnly")).booleanValue());
         setAmplitudeTransitionBitsOnly(Boolean.valueOf(props.getProperty(
               "AmplitudeTransitionBitsOnly")).booleanValue());
         setRefClkType(Short.parseShort(props
               .getProperty(REF_CLK_TYPE_PROP)));
         setScanState(Boolean.valueOf(props.getProperty(SCAN_STATE_PROP))
               .booleanValue());
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }

   public synchronized void recallFromReader(BufferedReader reader)
   {
      try
      {
         // Only the header line is read before a possible reset, so the 500-character read-ahead
         // limit needs to cover just that line.
         int bytesToMark = 500;
         try
         {
            reader.mark(bytesToMark);
         }
         catch (IOException e)
         {
            System.err
                  .println("Failed to mark Reader in recallFromReader::FBDMeasParamsModel"
                        + Constants.LINE_SEPARATOR);
            // If the mark fails, nothing is read, because a later reset could not rewind the
            // reader.
            return;
         }

         String headerLine = "";
         try
         {
            headerLine = reader.readLine();
         }
         catch (IOException e)
         {
            // A read failure is treated the same as a header from another section.
            headerLine = "";
         }
         // If the stream has ended or this is another section's header, the reader is rewound so
         // the next recaller sees the same line.
         if (null == headerLine || -1 == headerLine.indexOf("FBDMeasParamsModel"))
         {
            try
            {
               reader.reset();
            }
            catch (IOException e)
            {
               System.err
                     .println("recallFromReader::FBDMeasParamsModel Inputs failed"
                           + " to reset Reader" + Constants.LINE_SEPARATOR);
            }
         }
         else
         {
            SdaSaveRecallDispatcher srd = SDAApp.getApplication()
                  .getSdaSaveRecallDispatcher();
            // The values are consumed in the order toString writes them, rise/fall and then
            // amplitude; Boolean gives true only for "true" in any letter case.
            setRiseFallTransitionBitsOnly(new Boolean(srd
                  .getStringFromReader(reader)).booleanValue());

            setAmplitudeTransitionBitsOnly(new Boolean(srd
                  .getStringFromReader(reader)).booleanValue());
         }
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }

   public synchronized void saveToStream(DataOutputStream dos)
   {
      try
      {
         // writeBytes keeps only the low eight bits of each char in the section text.
         dos.writeBytes(toString());
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }

   /**
    * Produces the section that recallFromReader expects: the header line, then the rise/fall line,
    * then the amplitude line, each ending in Constants.LINE_SEPARATOR.
    */
   public synchronized String toString()
   {
      StringBuffer rString = new StringBuffer();
      rString.append("[FBDMeasParamsModel]");
      rString.append(Constants.LINE_SEPARATOR);
      rString.append("RiseFallTransitionBitsOnly=");
      rString.append(isRiseFallTransitionBitsOnly());
      rString.append(Constants.LINE_SEPARATOR);

      rString.append("AmplitudeTransitionBitsOnly=");
      rString.append(isAmplitudeTransitionBitsOnly());
      rString.append(Constants.LINE_SEPARATOR);

      return rString.toString();
   }

   public synchronized void setPatternMethod(String patternMethod)
   {
      this.patternMethod = patternMethod;
   }

   public synchronized String getPatternMethod()
   {
      return patternMethod;
   }

   public synchronized void setWindowLength(int windowLength)
   {
      this.windowLength = windowLength;
   }

   public synchronized int getWindowLength()
   {
      return windowLength;
   }

   public synchronized void setRjDjPopulation(int rjDjPopulation)
   {

   }

   public synchronized int getRjDjPopulation()
   {
      return rjDjPopulation;
   }

   public synchronized void setNominalDataRate(double nominalDataRate)
   {
      this.nominalDataRate = nominalDataRate;
   }

   public synchronized double getNominalDataRate()
   {
      return nominalDataRate;
   }

   public synchronized void setNominalDataRateEnabled(
         boolean nominalDataRateEnabled)
   {
      this.nominalDataRateEnabled = nominalDataRateEnabled;
   }

   public synchronized boolean isNominalDataRateEnabled()
   {
      return nominalDataRateEnabled;
   }

   public synchronized void setPllDampingRatio(double pllDampingRatio)
   {

   }

   /**
    * Always 0.54, because setPllDampingRatio stores nothing.
    */
   public synchronized double getPllDampingRatio()
   {
      return 0.54;
   }

   public synchronized void setPllOrder(String inString)
   {
      try
      {
         if (SECOND.equals(inString) || FIRST.equals(inString))
            pllOrder = inString;
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   public synchronized String getPllOrder()
   {
      return pllOrder;
   }

   public synchronized short getRefClkType()
   {
      return refClkType;
   }

   public synchronized void setRefClkType(short refClkType)
   {
      if (this.refClkType != refClkType)
      {
         short oldVal = this.refClkType;
         this.refClkType = refClkType;
         // The values are boxed as Short because PropertyChangeSupport takes objects for
         // non-boolean, non-int values.
         getPcs().firePropertyChange(REF_CLK_TYPE_PROP, new Short(oldVal),
               new Short(this.refClkType));
      }
   }

   public synchronized String getFBDSpecification()
   {
      return pciSpecification;
   }

   /**
    * On a change, this stores the new text, sets baud and bandwidth for the three known rates,
    * runs the test-mode work, and then fires the event, so listeners already see the updated
    * values. For example, "4.0Gb/s" in a mode "X" gives a baud of 4.0e9 and a bandwidth of 8.6e6,
    * calls loadLimitsFor("X", "4.0Gb/s"), and fires an event from "3.2Gb/s" to "4.0Gb/s".
    */
   public synchronized void setFBDSpecification(String pciSpecification)
   {
      if (!this.pciSpecification.equals(pciSpecification))
      {
         String oldVal = this.pciSpecification;
         this.pciSpecification = pciSpecification;

         // Any other text, such as "Use SigTest", leaves the baud and bandwidth as they were.
         if ("3.2Gb/s".equals(pciSpecification))
         {
            setSerialStandardBaud(THREE_TWO_G_BAUD);
            setSerialStandardLoopBW(THREE_TWO_G_BW);
         }
         else if ("4.0Gb/s".equals(pciSpecification))
         {
            setSerialStandardBaud(FOUR_ZERO_G_BAUD);
            setSerialStandardLoopBW(FOUR_ZERO_G_BW);
         }
         else if ("4.8Gb/s".equals(pciSpecification))
         {
            setSerialStandardBaud(FOUR_EIGHT_G_BAUD);
            setSerialStandardLoopBW(FOUR_EIGHT_G_BW);
         }
         // getInstance returns this same object, so these reads see the value stored just above.
         if (!(getInstance().getFBDSpecification()).equals("Use SigTest"))
         {
            String pciSpec = getInstance().getFBDSpecification();
            String testMode = ModuleSettingsModel.getInstance().getTestMode();
            // The work below runs only when the test mode and the specification are both non-null
            // and not blank after trimming.
            if ((null != testMode) && !(testMode.trim().equals(""))
                  && (null != pciSpec) && !(pciSpec.trim().equals("")))
            {
               if ("Reference Clock".equals(testMode))
               {
                  // Reference Clock mode clears and disables the nominal data rate before the
                  // limits file check; a failed check is printed and the event still fires.
                  setNominalDataRate(0.0);
                  setNominalDataRateEnabled(false);
                  try
                  {
                     // Checks whether the limits file is valid
                     LimitsFileParser.getLimitsFileParser()
                           .isLimitsFileValid();
                  }
                  catch (Exception e1)
                  {
                     e1.printStackTrace();
                  }

               }
               else
               {
                  // Retrieving the test points from the limits file
                  TestPointManager.getInstance().loadLimitsFor(testMode,
                        pciSpec);
               }
            }
         }
         getPcs().firePropertyChange(FBD_SPECIFICATION_PROP, oldVal,
               this.pciSpecification);
      }
   }

   public synchronized boolean isScanState()
   {
      return scanState;
   }

   public synchronized void setScanState(boolean scanState)
   {
      if (this.scanState != scanState)
      {
         boolean oldVal = this.scanState;
         this.scanState = scanState;
         // The event fires before the gating state is updated, so listeners run while
         // FBDGatingModel still holds its previous state.
         getPcs().firePropertyChange(SCAN_STATE_PROP, oldVal, scanState);
         // Scanning on makes FBDGatingModel.isCustomStateOn true; scanning off sets "Off", which
         // makes it false.
         if (this.scanState)
         {
            FBDGatingModel.getInstance().setGatingState("Custom");
         }
         else
         {
            FBDGatingModel.getInstance().setGatingState("Off");
         }
      }
   }
}
