package tek.apps.dso.sda.FBDIMM.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.VerticalSystemInterface;
import tek.apps.dso.sda.FBDIMM.ui.meas.SelectAreaPanel;
import tek.apps.dso.sda.SDAApp;
import tek.apps.dso.sda.control.SdaSaveRecallDispatcher;
import tek.apps.dso.sda.interfaces.ComplianceDeviceDetailsInterface;
import tek.apps.dso.sda.interfaces.Constants;
import tek.apps.dso.sda.interfaces.ModuleSettingsInterface;
import tek.apps.dso.sda.model.AutosetModel;
import tek.apps.dso.sda.rg.ReportGeneratorPanel;
import tek.apps.dso.sda.util.MatlabEventQueue;
import tek.apps.dso.sda.util.Notifier;
import tek.apps.dso.sda.util.RemoteVariableAccessor;
import tek.swing.support.MsgBoxWorker;
import tek.swing.support.ScopeInfo;
import tek.util.Programmable;
import tek.util.SaveRecallIniFormatInterface;
import tek.util.SaveRecallObject;

/**
 * Singleton holding the probe type, test mode, device id and description. It saves and recalls
 * them as properties or as a text section, and notifies listeners on change.
 */
public class ModuleSettingsModel implements ModuleSettingsInterface, ComplianceDeviceDetailsInterface, SaveRecallObject, Programmable, PropertyChangeListener, SaveRecallIniFormatInterface {
  public static final String DEVICE_ID_NAME        = "deviceId";
  public static final String DEVICE_DESC_NAME      = "deviceDescription";
  public static final String PROBE_TYPE_NAME       = "probeType";
  public static final String TEST_MODE_NAME        = "testMode";
  public static final String SPECIFICATION_NAME    = "specification";

  private static ModuleSettingsModel moduleSettingsModel = null;
  private String deviceId                          = "";
  private String deviceDescription                 = "";
  private String probeType                         = "Single Ended";
  private String testMode                          = "Receiver";
  private PropertyChangeSupport pcs                = new PropertyChangeSupport(this);


  /**
   * Registers with the remote dispatcher only when the "tekProgrammable" system property is set,
   * and resets the report device id to "0". Failures are printed, and the instance is still
   * created.
   */
  private ModuleSettingsModel() {
    try {
      if (null != System.getProperties().getProperty("tekProgrammable")) {
        RemoteVariableAccessor.getDispatcher().addProgrammable( this );
      }
      ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setVariableToValue("reportDeviceID", "0");
    }
    catch( Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Synchronized so concurrent first calls still create only one instance.
   */
  public static synchronized ModuleSettingsModel getInstance() {
    if( null == moduleSettingsModel) {
      moduleSettingsModel = new ModuleSettingsModel();
    }

    return moduleSettingsModel;
  }


  /**
   *  Gets the deviceId attribute of the ModuleSettingsModel object
   *
   *  @return    The deviceId value
   */
  public String getDeviceId() {
    return deviceId;
  }


  /**
   *  Sets the deviceId to deviceId
   *
   *  @param  deviceId  The deviceId name
   */
  public synchronized void setDeviceId(String deviceId) {
    String oldDeviceId = this.deviceId;
    // Listeners are notified only on an actual change. Setting the same id again fires nothing.
    if (!this.deviceId.equals(deviceId)) {
      this.deviceId = deviceId;
      pcs.firePropertyChange(DEVICE_ID_NAME, oldDeviceId, this.deviceId);
    }
  }


  /**
   *  Gets the deviceDescription attribute of the ModuleSettingsModel object
   *
   *  @return    The deviceDescription value
   */
  public String getDeviceDescription() {
    return deviceDescription;
  }


  /**
   *  Sets the deviceDescription to deviceDescription
   *
   *  @param  deviceDescription  The deviceDescription to set
   */
  public synchronized void setDeviceDescription(String deviceDescription) {
    String oldDeviceDescription = this.deviceDescription;
    if (!this.deviceDescription.equals(deviceDescription)) {
      this.deviceDescription = deviceDescription;
      pcs.firePropertyChange(DEVICE_DESC_NAME, oldDeviceDescription, this.deviceDescription);
    }
  }


  /**
   *  Adds a listener for changes of the given property
   *
   *  @param  key       The property name
   *  @param  listener  The listener to add
   */
  public synchronized void addPropertyChangeListener(String key, PropertyChangeListener listener) {
    pcs.addPropertyChangeListener(key, listener);
  }


  /**
   *  Removes a listener for changes of the given property
   *
   *  @param  key       The property name
   *  @param  listener  The listener to remove
   */
  public synchronized void removePropertyChangeListener(String key, PropertyChangeListener listener) {
    pcs.removePropertyChangeListener(key, listener);
  }


  /**
   *  Adds a listener for changes of all properties
   *
   *  @param  listener  The listener to add
   */
  public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
    pcs.addPropertyChangeListener(listener);
  }


  /**
   *  Removes a listener for changes of all properties
   *
   *  @param  listener  The listener to remove
   */
  public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
    pcs.removePropertyChangeListener(listener);
  }


  /**
   *  Gets the probeType attribute of the ModuleSettingsModel object
   *
   *  @return    The probeType value
   */
  public String getProbeType() {
    return probeType;
  }


  /**
   *  Sets the probeType to probeType
   *
   *  @param  probeType  The probe type
   */
  public synchronized void setProbeType(String probeType) {
    String oldProbeType = this.probeType;
    if (!this.probeType.equals(probeType)) {
      // The measurement is reset before listeners are notified, so they observe the cleared
      // sequence.
      this.probeType = probeType;
      // A new probe type means we have to take a new
      // set of measurement, hence reset the measurement
      // loop and data objects.
      SDAApp.getApplication().getSdaSequencer().resetMeasurement();
      pcs.firePropertyChange(PROBE_TYPE_NAME, oldProbeType, probeType);
      // Only the exact string "Single Ended" selects single-ended inputs. Any other value is
      // treated as differential.
      InputsModel.getInstance().setSingleEnded( "Single Ended".equals( this.probeType ));
    }
  }


  /**
   *  Gets the testMode attribute of the ModuleSettingsModel object
   *
   *  @return    The testMode value
   */
  public String getTestMode() {
    return testMode;
  }


  public String getTestPoint() {
    return getTpShortName();
  }


  private String getTpShortName() {
    String shortName = null;
    // Reference Clock maps to "RClk" without consulting TestPointManager. For other modes, any
    // lookup failure yields null, so callers must allow a null test point.
    if (getTestMode().equals("Reference Clock")) {
      shortName = "RClk";
    } else {
      try {
        shortName = TestPointManager.getInstance().getPropertiesObj(
            getTestMode(),
            FBDMeasParamsModel.getInstance().getFBDSpecification()
        ).getProperty(
            "TestPointShortName"
        );
      } catch (Exception e) {
        shortName = null;
      }
    }

    return shortName;
  }


  /**
   *  Sets the testMode to testMode
   *
   *  @param  newTestMode  The testMode
   */
  public synchronized void setTestMode(String newTestMode) {
    String oldTestMode = testMode;

    if (!testMode.equals(newTestMode)) {
      // The field is assigned before the dependent models are updated, so getTestMode() inside
      // loadLimitsFor already returns the new mode.
      testMode = newTestMode;

      //Pop the report generator file choosers to the proper overall directory
      if (newTestMode.equals("Driver")) {
        ReportGeneratorPanel.getReportGeneratorPanel().pointFBDIMMFileChoosersForTransmitter();
      }

      else if (newTestMode.equals("Receiver")) {
        ReportGeneratorPanel.getReportGeneratorPanel().pointFBDIMMFileChoosersForReceiver();
      }

      else if (newTestMode.equals("Reference Clock")) {
        ReportGeneratorPanel.getReportGeneratorPanel().pointFBDIMMFileChoosersForRefClock();
      }

      else {
        ReportGeneratorPanel.getReportGeneratorPanel().pointFBDIMMFileChoosersForTransmitter();
      }

      // Only Receiver and Reference Clock use all bits for rise/fall. Driver and unknown modes use
      // transition bits only.
      if (newTestMode.equals("Receiver") || newTestMode.equals("Reference Clock")) {
        FBDMeasParamsModel.getInstance().setRiseFallTransitionBitsOnly(false);
      } else {
        FBDMeasParamsModel.getInstance().setRiseFallTransitionBitsOnly(true);
      }

      String spec = FBDMeasParamsModel.getInstance().getFBDSpecification();
      // Limits and pattern setup run only when a specification is set, is not "Use SigTest", and
      // the test mode is not blank. Otherwise only the file choosers and the rise/fall setting
      // change.
      if ( null != spec && (!spec.equals("Use SigTest") && (null != getTestMode() && !getTestMode().trim().equals("") && (null != spec && !spec.trim().equals("")))) ) {
        // Reference Clock forces median constant-clock recovery, gating off, a custom repeating
        // one-bit pattern and a disabled nominal rate of 0, then revalidates the default limits
        // file. Failures are only printed, and the change event still fires.
        if ("Reference Clock".equals(testMode)) {
          try {
            // arbitraryRjDjSeparation is not supported for Clock!!!!
            FBDMeasParamsModel.getInstance().setClockRecoveryAlgo("Const Clk: Median");
            FBDGatingModel.getInstance().setGatingState("Off");
            FBDMeasParamsModel.getInstance().setPatternType("Custom");
            FBDMeasParamsModel.getInstance().setPatternLength(1);
            FBDMeasParamsModel.getInstance().setPatternMethod("Repeating");
            FBDMeasParamsModel.getInstance().setNominalDataRate(0.0);
            FBDMeasParamsModel.getInstance().setNominalDataRateEnabled(false);

            LimitsFileParser.getLimitsFileParser().isLimitsFileValid();
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
          // Every mode other than Reference Clock uses arbitraryRjDjSeparation and loads the
          // limits for the new mode and the current specification.
          FBDMeasParamsModel.getInstance().setPatternMethod("arbitraryRjDjSeparation");
          FBDMeasParamsModel.getInstance().setNominalDataRateEnabled(false);
          TestPointManager.getInstance().loadLimitsFor( getTestMode(), spec );
        }
      }
      // Fired last, so listeners see the dependent models already updated for the new mode.
      pcs.firePropertyChange(TEST_MODE_NAME, oldTestMode, newTestMode);
    }
  }


  /**
   *  Sets the vertical scale from the scope settings table, or runs a
   *  vertical autoset when that scale is zero
   */
  public void setVerticalScopeScale() {
    try {
      // Scales are left untouched in "Single No Acq" mode.
      if( !SDAApp.getApplication().getSdaSequencer().getSequencingMode().equals( "Single No Acq" )) {
        double initialDiffVScale = 0.0;
        // In the case of differential probes the vertical scale is set for the differential channel
        // (DIFF) in the case of the single ended probes the scale is set for
        // both the DPlus source and the DMinus source.
        double verticalScale = ((MeasurementsLimits) ScopeSettingsLoader.getInstance()
          .getScopeSettingsTable().get("VerticalScale")).getLower();
        boolean isZeroScale = 0 == Double.compare( initialDiffVScale, verticalScale );
        // A negative scale is ignored. A zero scale triggers a vertical autoset. A positive scale
        // is applied directly.
        if( !(0 < Double.compare( initialDiffVScale, verticalScale ))) {
          if( !isZeroScale ) {
            VerticalSystemInterface vs =
              ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
            if( FBDIMMModule.getInstance().getInputsInterface().isSingleEnded() ) {
              // Each single-ended input gets half the table scale, e.g. a VerticalScale of 0.2
              // sets 0.1 on both DPlus and DMinus.
              vs.setScaleForChannel(
                FBDIMMModule.getInstance().getInputsInterface().getDPlusSource(),
                verticalScale / 2.0
              );
              vs.setScaleForChannel(
                FBDIMMModule.getInstance().getInputsInterface().getDMinusSource(),
                verticalScale / 2.0
              );
            } else {  // differential
              vs.setScaleForChannel(
                FBDIMMModule.getInstance().getInputsInterface().getDifferentialChannelSource(),
                verticalScale
              );
            }
          } else {
            // The autoset is queued on the MATLAB event queue rather than run here. The yield
            // gives that queue a chance to start.
            MatlabEventQueue.invokeLater( this, new Runnable() {
              public void run() {
                try {
                  AutosetModel.getInstance().doVerticalScaleAutoset();
                } catch( Exception e ) {
                  e.printStackTrace();
                }
              }
            });
            Thread.yield();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   *  Sets the horizontal record length and scale for the selected test point
   */
  public synchronized void setHorizScopeScale() {
    try {
      // SigTest uses a fixed record length of 80000 at 50e-12. The reference clock test point uses
      // 1600000 at 25e-12 on the two listed scope models and 800000 at 50e-12 on all others. Every
      // other case uses the horizontal resolution autoset.
      if( SelectAreaPanel.getSelectAreaPanel().isSigTestSelected() ){
        AutosetModel.getInstance().setHorizRLandScale( 80000, 50e-12 ); // r.l.=80K
      } else if( getInstance().getTestPoint() != null && getInstance().getTestPoint().equals( "RClk" )) {
        String model = ScopeInfo.getScopeInfo().getScopeModel();
        if( model.equals( "TDS6124C" ) || model.equals( "TDS6154C" )) {
          AutosetModel.getInstance().setHorizRLandScale( 1600000, 25e-12 ); // r.l.=1.6M
        } else {
          AutosetModel.getInstance().setHorizRLandScale( 800000, 50e-12 ); // r.l.=800K
        }
      }
      else {
        AutosetModel.getInstance().doHorizontalResolutionAutoset();
      }
    } catch( Exception e ) {
      e.printStackTrace();
    }
  }


  /**
   *  Gets the defaultSettingString attribute of the ModuleSettingsModel
   *  object
   *
   *  @return    The defaultSettingString value
   */
  public synchronized String defaultSettingString() {
    // Keys must stay in the same order as toString, because recallFromReader reads values by
    // position. The default test mode here is Driver, not the field's initial Receiver.
    return "[ModuleSettingsModel]" + Constants.LINE_SEPARATOR +
      PROBE_TYPE_NAME + "=" + "Single Ended" + Constants.LINE_SEPARATOR +
      TEST_MODE_NAME + "=" + "Driver" + Constants.LINE_SEPARATOR +
      DEVICE_ID_NAME + "=" + "0" + Constants.LINE_SEPARATOR +
      DEVICE_DESC_NAME + "=" + " " + Constants.LINE_SEPARATOR +
      "limitsFileName" + "=" + LimitsFileParser.getLimitsFileParser().getDefaultLimitsFilename() + Constants.LINE_SEPARATOR;
  }


  /**
   *  Writes the default settings into the given properties
   *
   *  @param  p  The properties to fill
   */
  public synchronized void setDefaultProperties(Properties p) {
    try {
      p.setProperty(PROBE_TYPE_NAME, "Single Ended");
      p.setProperty(TEST_MODE_NAME, "Driver");
      p.setProperty(DEVICE_ID_NAME, "0");
      p.setProperty(DEVICE_DESC_NAME, " ");
      p.setProperty("limitsFileName", LimitsFileParser.getLimitsFileParser().getDefaultLimitsFilename());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   *  Writes the current settings into the given properties
   *
   *  @param  p  The properties to fill
   */
  public synchronized void setProperties(Properties p) {
    try {
      p.setProperty(PROBE_TYPE_NAME, getProbeType());
      p.setProperty(TEST_MODE_NAME, getTestMode());
      p.setProperty(DEVICE_ID_NAME, getDeviceId());
      // Line breaks are encoded so the description fits on one property line.
      p.setProperty(DEVICE_DESC_NAME, toNoLinefeed(getDeviceDescription()));
      p.setProperty("limitsFileName", LimitsFileParser.getLimitsFileParser().getLimitsFilename());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   *  Loads the settings from the given properties
   *
   *  @param  p  The properties to read
   */
  public synchronized void loadProperties(Properties p) {
    try {
      String spec;
      String testMode;

      // The probe type is applied first, because changing it resets the measurement sequence.
      setProbeType(p.getProperty(PROBE_TYPE_NAME));
      spec = p.getProperty("pciSpecification");
      // The specification must be set before the test mode, because setTestMode reads it to choose
      // and load the limits.
      FBDMeasParamsModel.getInstance().setFBDSpecification(spec);

      // If the recalled test mode is not valid for the spec, force a valid
      // test mode and report an error.
      testMode = p.getProperty(TEST_MODE_NAME);
      Vector testmodeNames = TestPointManager.getInstance().getTestpointNameVector(spec);
      if (null != testmodeNames) {
        // A recalled mode that is not in the specification's list falls back to the first listed
        // mode and reports E109. Reference Clock is always accepted. An empty list makes
        // firstElement throw, and the outer catch then leaves the device id and description
        // unrecalled.
        if (!testmodeNames.contains(testMode) && !"Reference Clock".equals(testMode)) {
          String elementToSelect = (String) testmodeNames.firstElement();
          setTestMode(elementToSelect);
          new MsgBoxWorker("Recall Setup: " + "Unable to set " + testMode + " for " + spec,
              "RT-Eye Error", 12, 5000).start();
          Thread.yield();
          Notifier.getInstance().notifyError("E109:Unable to set " + testMode + " for " + spec);
        } else {
          setTestMode(p.getProperty(TEST_MODE_NAME));
        }
      } else {
        setTestMode(p.getProperty(TEST_MODE_NAME));
      }
      setDeviceId(p.getProperty(DEVICE_ID_NAME));
      setDeviceDescription(toLinefeed(p.getProperty(DEVICE_DESC_NAME)));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   *  Gets the string attribute of the ModuleSettingsModel object
   *
   *  @return    The string value
   */
  public synchronized String toString() {
    return "[ModuleSettingsModel]" + Constants.LINE_SEPARATOR +
      PROBE_TYPE_NAME + "=" + getProbeType() + Constants.LINE_SEPARATOR +
      TEST_MODE_NAME + "=" + getTestMode() + Constants.LINE_SEPARATOR +
      DEVICE_ID_NAME + "=" + getDeviceId() + Constants.LINE_SEPARATOR +
      DEVICE_DESC_NAME + "=" + toNoLinefeed(getDeviceDescription()) + Constants.LINE_SEPARATOR +
      "limitsFileName" + "=" + LimitsFileParser.getLimitsFileParser().getLimitsFilename() + Constants.LINE_SEPARATOR;
  }


  /**
   *  Save the current setting to a stream
   *
   *  @param  dos  The stream
   */
  public synchronized void saveToStream(DataOutputStream dos) {
    try {
      dos.writeBytes(toString());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   *  Read back the setting
   *
   *  @param  br  The reader
   */
  public synchronized void recallFromReader(BufferedReader br) {

    String s;

    try {
      // The mark lets the reader be rewound when the next section belongs to another object. The
      // limit of 500 characters only needs to cover the single header line read here.
      br.mark(500);

    } catch (IOException ioe) {
      System.err.println("Failed to mark Reader in recallFromReader::ModuleSettingsModel \n");
      return;
    }

    try {
      s = br.readLine();
    } catch (IOException ioe) {
      s = "";
    }

    // The header is matched by substring, so any line containing the class name starts this
    // section.
    if (null == s || s.indexOf("ModuleSettingsModel") == -1) {
      try {
        br.reset();
      } catch (IOException ioe) {
        System.err.println("recallFromReader::ModuleSettingsModelInputs failed to reset Reader \n");
      }
      return;
    }

    SdaSaveRecallDispatcher srd = SDAApp.getApplication().getSdaSaveRecallDispatcher();

    // Values are read by position in the order toString writes them: probe type, test mode, device
    // id, description.
    setProbeType(srd.getStringFromReader(br));

    // Do these before the downstream settings
    setTestMode(srd.getStringFromReader(br));
    setDeviceId(srd.getStringFromReader(br));
    setDeviceDescription(toLinefeed(srd.getStringFromReader(br)));

    // Consumes the limitsFileName line so the reader ends past this section. The value is not
    // applied.
    srd.getStringFromReader(br);
  }


  /**
   *  Checks whether the given limits file is valid; on failure the default
   *  limits file is validated instead
   *
   *  @param  filename  The limits file name
   *  @return           true if the file is valid
   */
  private boolean isValid(String filename) {
    try {
      // Null or empty names are rejected without parsing. On a parse failure the default limits
      // file is revalidated, any error from that is discarded, and false is returned.
      if( filename == null || filename.equals("")) {
        return false;
      }
      LimitsFileParser.getLimitsFileParser().isLimitsFileValid( filename );
      return true;
    } catch (Exception ex) {
      System.err.println("Could not set the limits file: " + filename + " Reverting to default file.");
      try {
        LimitsFileParser.getLimitsFileParser().isLimitsFileValid();
      } catch( Exception e ) { }
      return false;
    }
  }


  /**
   *  Replaces line feeds and carriage returns with a marker
   *
   *  @param  str  The text
   *  @return      The text without line breaks
   */
  private String toNoLinefeed(String str) {
    // Both \n and \r become the marker, so "a\r\nb" becomes "a__TekLF____TekLF__b" and is restored
    // with two line separators.
    return (str.replaceAll("\n", "__TekLF__").replaceAll("\r", "__TekLF__"));
  }


  /**
   *  Replaces the line break marker with the line separator
   *
   *  @param  str  The text
   *  @return      The text with line breaks restored
   */
  private String toLinefeed(String str) {
    // Markers are restored as the platform line separator, not as the original characters.
    return (str.replaceAll("__TekLF__", "" + Constants.LINE_SEPARATOR));
  }


  /**
   *  Gets the propertyNames attribute of the ModuleSettingsModel object
   *
   *  @return    The propertyNames value
   */
  public Vector submitPropertyNames() {
    Vector properties = new Vector();
    // Names the remote variable this model follows. propertyChange maps it onto the device id.
    properties.addElement("reportDeviceID");
    return properties;
  }


  /**
   *  Updates the device id when the report device id changes
   *
   *  @param  pce  The property change event
   */
  public void propertyChange(PropertyChangeEvent pce) {
    String prop = pce.getPropertyName();
    if (prop == null || prop.equals("")) {
      return;
    } else if (prop.equals("reportDeviceID")) {
      // The new value is cast to String, and setDeviceId then fires DEVICE_ID_NAME for other
      // listeners.
      String s = (String) pce.getNewValue();
      // fire this property for others to consume
      this.setDeviceId(s);
    }
  }
}
