// Stand-in for RT-Eye's LimitsInterface (the real one ships with the RT-Eye host): a module's table of limits.
package tek.apps.dso.sda.interfaces;

/**
 * The limits of a module's measurements.
 */
public interface LimitsInterface {

	/**
	 * @param meas measurement label
	 * @param stat statistic name
	 * @return the limits, or null
	 */
	MeasurementLimitsInterface getLimitsForMeasStat(String meas, String stat);

	/** Empties the table. */
	void clearTable();

	/** @return the mask file name */
	String getMaskFileName();

	/** @param name the mask file name */
	void setMaskFileName(String name);

	/** @return the limits state */
	String getLimitsState();

	/** @param state the limits state */
	void setLimitsState(String state);

	/** @return the limits file name */
	String getLimitsFilename();

	/** @param filename the limits file name */
	void setLimitsFilename(String filename);

	/**
	 * @param meas measurement label
	 * @return whether the table has limits for it
	 */
	boolean isLimitsRecordForMeas(String meas);
}
