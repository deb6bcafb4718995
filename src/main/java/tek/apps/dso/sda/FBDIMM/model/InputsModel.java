package tek.apps.dso.sda.FBDIMM.model;

import java.util.Properties;

import tek.apps.dso.sda.model.AbstractInputsModel;

/**
 * The InputsModel maintains the input source settings for this application. 
 * <p>
 *
 *
 * @see tek.apps.dso.sda.meas.SdaMeasurement
 */


public class InputsModel 
  extends AbstractInputsModel{

	// static and instance variables
	/**
	 * Singleton object of this class.
	 * @see #getInstance getInstance
	 */
	protected static InputsModel inputsModel = null;

	/**
	 * Private Constructor
	 */
	private InputsModel() {
    // Matches isSingleEnded=true in both default sets below.
    setSingleEnded(true);
	} // end InputsModel //

	/**
	 * Return the instance of this object
	 * @return an InputsModel to be used as the inputs data model
	 */
	public static synchronized InputsModel getInstance() {
		if (null == inputsModel) {
			inputsModel = new InputsModel();
		}
		return inputsModel;
	}

	/**
	 * Get the default settings for this model in the standard ini
	 * format
	 * @return the default settings as an Ini file formatted String.
	 * @see #setDefaultProperties(Properties) setDefualtProperties
	 */
	synchronized public String defaultSettingString() {
	  // Mirrors setDefaultProperties key for key under one section header, so the two must change
	  // together. Each doubled backslash is one backslash, so each file value ends with a path
	  // separator.
	  return "[AbstractInputsModel]\n" +
	          "isSingleEnded=true\n" +
	          "sourceType=Live\n" +
	          "ChannelSource=Ch1, Ch3\n" +
	          "dPlusFileName=C:\\TekApplications\\tdsrt-eye\\temp\\\n" +
	          "dMinusFileName=C:\\TekApplications\\tdsrt-eye\\temp\\\n" +
	          "differentialChannelSource=Ch1\n" +
	          "differentialFileName=C:\\TekApplications\\tdsrt-eye\\temp\\\n";
	} // end defaultSettingString() //

  /**
   * Overwrites only these seven keys; other keys in props are left as they are.
   */
  synchronized public void setDefaultProperties(Properties props){
    props.setProperty("isSingleEnded", 
                      "true");
    props.setProperty("sourceType", 
                      "Live");
    props.setProperty("ChannelSource", 
                      "Ch1, Ch3");
    props.setProperty("dPlusFileName", 
                      "C:\\TekApplications\\tdsrt-eye\\temp\\");
    props.setProperty("dMinusFileName", 
                      "C:\\TekApplications\\tdsrt-eye\\temp\\");
    props.setProperty("differentialChannelSource", 
                      "Ch1");
    props.setProperty("differentialFileName", 
                      "C:\\TekApplications\\tdsrt-eye\\temp\\");
  } // end setDefaultProperties(Properties) //



} // end class InputsModel //
