/*
 * Defines the string labels, folder paths, file names and threshold percentages shared by the
 * FBDIMM module. All of them are compile-time fields of an interface, so any class can read them
 * or implement the interface to use them unqualified. The folder paths are built from the
 * application-wide Constants roots plus the separator, giving two trees: one under the module
 * directory (setup, data) and one under the data root (limits, test points, scope settings). Each
 * full limit-file path joins the limits folder to one literal file name.
 */
package tek.apps.dso.sda.FBDIMM.interfaces;

import tek.apps.dso.sda.interfaces.Constants;

public interface FBDConstants
{
	/**
	 * Test-mode labels; FBDEyeHeightAlgorithm compares the mode against the literal "Receiver",
	 * which must stay equal to FBD_MODE_RECEIVER.
	 */
	public static final String	FBD_MODE_DRIVER			= "Driver";
	public static final String	FBD_MODE_RECEIVER		= "Receiver";
	public static final String	FBD_MODE_CONNECTOR		= "Connector";
	public static final String	FBD_MODE_SYSTEM			= "System";
	public static final String	FBD_MODE_ADD_IN			= "Add-In";
	public static final String	FBD_MODE_REF_CLOCK		= "Reference Clock";

	public static final String	TX_MODE					= "Tx";
	public static final String	RX_MODE					= "Rx";
	public static final String	RCLK_MODE				= "RClk";

	/**
	 * Rate labels; each rate's digits match one pair of limit files below, for example 3.2Gb/s
	 * with FBDIMM32.
	 */
	public static final String	FBD_REV10				= "3.2Gb/s";
	public static final String	FBD_REV11				= "4.0Gb/s";
	public static final String	FBD_REV20				= "4.8Gb/s";

	public static final String	FBD_SIGTEST				= "Use SigTest";
	public static final String	FBD_PROBE_DIFF			= "Differential";
	public static final String	FBD_PROBE_SE			= "Single Ended";

	public static final String	FBDIMM					= "FBDIMM";

	/**
	 * Root under the application module directory; the setup and data folders hang off this one,
	 * not off the data-root tree.
	 */
	public static final String	FBD_MODULE_FOLDER		= (Constants.APP_MODULE_DIR + Constants.SEPARATOR + "FBDIMM");

	/**
	 * Second root under the application data directory, for example
	 * APP_ROOT_DATA_DIR/modules/FBDIMM; limits, test-point and scope-settings folders hang off
	 * this one.
	 */
	public static final String	FBD_MODULE_DATA_FOLDER	= Constants.APP_ROOT_DATA_DIR + Constants.SEPARATOR + "modules"
																+ Constants.SEPARATOR
																+ "FBDIMM";

	public static final String	FBD_SETUP_FOLDER		= FBDConstants.FBD_MODULE_FOLDER + Constants.SEPARATOR + "setup";

	public static final String	FBD_DATA_FOLDER			= FBDConstants.FBD_MODULE_FOLDER + Constants.SEPARATOR + "data";

	public static final String	FBD_LIMITS_FOLDER		= FBDConstants.FBD_MODULE_DATA_FOLDER
																+ Constants.SEPARATOR + "limits";

	public static final String	TEST_POINT_FOLDER_NAME	= FBDConstants.FBD_MODULE_DATA_FOLDER + Constants.SEPARATOR
																+ "TestPoint";

	public static final String	SCOPE_SETTINGS_FOLDER_NAME	= FBDConstants.FBD_MODULE_DATA_FOLDER + Constants.SEPARATOR
																+ "ScopeSettings";

	/**
	 * Each rate has a 6K and a 7K variant of its limit file.
	 */
	public static final String	FBD32_LIMITS_6K_FILENAME			= "FBDIMM32-6K.lim";
	public static final String	FBD32_LIMITS_7K_FILENAME			= "FBDIMM32-7K.lim";

	public static final String	FBD40_LIMITS_6K_FILENAME			= "FBDIMM40-6K.lim";
	public static final String	FBD40_LIMITS_7K_FILENAME			= "FBDIMM40-7K.lim";

	public static final String	FBD48_LIMITS_6K_FILENAME			= "FBDIMM48-6K.lim";
	public static final String	FBD48_LIMITS_7K_FILENAME			= "FBDIMM48-7K.lim";

	/**
	 * The file-name literal repeats FBD32_LIMITS_6K_FILENAME instead of referencing it, so
	 * renaming a limit file means editing both fields; the same holds for the five paths below.
	 */
	public static final String	FBD32_LIMITS_6K_FULLPATH_FILENAME	= (FBDConstants.FBD_LIMITS_FOLDER
																			+ Constants.SEPARATOR +
																			"FBDIMM32-6K.lim");

	public static final String	FBD32_LIMITS_7K_FULLPATH_FILENAME	= (FBDConstants.FBD_LIMITS_FOLDER
																				+ Constants.SEPARATOR +
																				"FBDIMM32-7K.lim");

	public static final String	FBD40_LIMITS_6K_FULLPATH_FILENAME	= (FBDConstants.FBD_LIMITS_FOLDER
																				+ Constants.SEPARATOR +
																				"FBDIMM40-6K.lim");
	public static final String	FBD40_LIMITS_7K_FULLPATH_FILENAME	= (FBDConstants.FBD_LIMITS_FOLDER
																				+ Constants.SEPARATOR +
																				"FBDIMM40-7K.lim");

	public static final String	FBD48_LIMITS_6K_FULLPATH_FILENAME	= (FBDConstants.FBD_LIMITS_FOLDER
																				+ Constants.SEPARATOR +
																				"FBDIMM48-6K.lim");	
	public static final String	FBD48_LIMITS_7K_FULLPATH_FILENAME	= (FBDConstants.FBD_LIMITS_FOLDER
																				+ Constants.SEPARATOR +
																				"FBDIMM48-7K.lim");

	/**
	 * Rise and fall thresholds are symmetric at 20, 50 and 80 percent; HISTERESIS_PERCENT is a
	 * separate 3 percent band.
	 */
	public static final int		FALL_HIGH_PERCENT					= 80;
	public static final int		FALL_MID_PERCENT					= 50;
	public static final int		FALL_LOW_PERCENT					= 20;
	public static final int		RISE_HIGH_PERCENT					= 80;
	public static final int		RISE_MID_PERCENT					= 50;
	public static final int		RISE_LOW_PERCENT					= 20;
	public static final int		HISTERESIS_PERCENT					= 3;

	// /////////TEST ADVANCE SETTINGS//////////////
	public static final String	MINIMUM_DEVIATION_CLK_RECOVERY		= "Minimum Deviation";
	/**
	 * Clock-recovery method labels offered as advanced test settings.
	 */
	public static final String	SECOND_ORDER_PLL_CLK_RECOVERY		= "2nd Order PLL";
	public static final String	FIRST_ORDER_PLL_CLK_RECOVERY		= "1st Order PLL";

	// /////////MYTEST//////////////
	public static final String	MYTEST_FILENAME						= "MyTest.ini";
	/**
	 * Resolves to the same path as FBD_SETUP_FOLDER, APP_MODULE_DIR/FBDIMM/setup, but is built
	 * independently, so changing one does not move the other.
	 */
	public static final String	MYTEST_DIRECTORY					= Constants.APP_MODULE_DIR
																			+ Constants.SEPARATOR + "FBDIMM" + Constants.SEPARATOR + "setup";

};
