package tek.apps.dso.sda.FBDIMM.model;

import java.util.Enumeration;
import java.util.Hashtable;

import tek.apps.dso.sda.interfaces.LimitsInterface;
import tek.apps.dso.sda.interfaces.MeasurementLimitsInterface;

/**
 * LimitsData -- This class contains the limits values for use in the Pass /
 *  Fail script 
 * </p>
 */

public class LimitsData
	implements LimitsInterface {

	/**
	 * Keys are "measurement,statistic" strings: labels "A" and "B" give "A,B". A comma inside a
	 * label can make two pairs share one key, since ("A,B","C") and ("A","B,C") both give "A,B,C".
	 */
	private Hashtable ht = new Hashtable();

	
	private String maskFileName = null;

       
	/**
	 * singleton instance of this object
	 */
	private static LimitsData fieldLimitsData = null;

	/**
	 * the string for separating the "meas, stat" pieces in a key string
	 */
	final static String DELIM = ",";

	/**
	 * get an instance of this model
	 * @return the singleton LimitsData instantiated in this class
	 */
	static public LimitsData getLimitsData() {
		if (fieldLimitsData == null) {
			fieldLimitsData = new LimitsData();
		} // if (fieldLimitsData == null) //
		return fieldLimitsData;
	}


	/**
	 * Constructor -- private access due to Singleton pattern
	 */
	private LimitsData() {
	} // end LimitsData //


	// implementations of the LimitsInterface //


	/**
	 * getLimitsForMeasStat 
	 * @param	measurementLabel	the label identifier of the measurement
	 * @param	statLabel					the label identifier of the statistic
	 * @return	the MeasurementLimitsInterface that corresponds to the limits for the
	 * measurement and stat.
	 */
	public synchronized MeasurementLimitsInterface getLimitsForMeasStat(String measurementLabel, 
		String statLabel) {

		// make the key to retreive the particular limits record
		String key = measurementLabel + DELIM + statLabel;

		// Returns null when no limits were added for this pair. A null label appears as the text
		// "null" in the key.
		return (MeasurementsLimits)ht.get(key);
	} // end getLimitsForMeasStat(String, String) //


	/**
	 * addLimitsForMeasStat 
	 * @param	measurementLabel	the label identifier of the measurement
	 * @param	statLabel					the label identifier of the statistic
	 * @param	limits						the MeasurementsLimits to associate with the meas, stat
	 */
	public synchronized void addLimitsForMeasStat(String measurementLabel,
		String statLabel,
		MeasurementsLimits limits) {
		try {
			// make the key to identify which meas/stat goes with these limits
			String key = measurementLabel + DELIM + statLabel;

			// A later add for the same pair replaces the earlier limits. Hashtable rejects a null
			// limits value; that exception is caught and printed, and the table stays unchanged.
			ht.put(key, limits);
		} catch (Exception e) {
			e.printStackTrace();
		}
	} // end addLimitsForMeasStat(String, String, MeasurementsLimits) //


	/**
	 * method for getting rid of the contents of the table
	 */
	public synchronized void clearTable() {
		ht.clear();
	} // end clearTable() //


	/**
	 * getMaskFileName
	 * @return		the String name for the Mask file
	 */
	public synchronized String getMaskFileName() {
		return maskFileName;
	} // end getMaskFileName() //


	/**
	 * setMaskFileName
	 * @param		name	the String of the name of the Mask File
	 */
	public synchronized void setMaskFileName(String name) {
		maskFileName = name;
	} // end setMaskFileName(String) //
	
	
	public synchronized String getLimitsState() {
		return "";
	} // end getLimitsState() //

	public synchronized void setLimitsState(String state) {
	} // end setLimitsState(String) //

	public synchronized String getLimitsFilename() {
		return "";
	} // end getLimitsFilename() //

	public synchronized void setLimitsFilename(String filename) {
	} // end setLimitsFilename //
	
	public synchronized boolean isLimitsRecordForMeas(String meas) {
		boolean ret = false;
		Enumeration e = ht.keys();
		String key = "";

		// loop through all the keys until one or more is found that contains the
		// passed in measurement label value followed by the delimiter
		synchronized (ht) {
			while (e.hasMoreElements()) {
				key = (String)e.nextElement();
				// Matches when the label followed by the delimiter appears anywhere in a key, and
				// stops at the first match. An empty table gives false.
				if (key.indexOf(meas + DELIM) >= 0) {
					ret = true;
					break;
				} // end if (key.indexOf(meas + DELIM) >= 0) //
			} // end while (e.hasMoreElements()) //
		} // end synchronized (ht) //

		return ret;
	} // end isLimitsRecordForMeas(String) //
            

} // end class LimitsData //
