/*
 * Default values for the FBDIMM advanced settings; fields in an interface are implicitly public,
 * static and final.
 */
package tek.apps.dso.sda.FBDIMM.interfaces;

public interface FBDDefaultValues
{
	// ///// ADVANCE SETTINGS DEFAULTS//////////
	public boolean		DEFAULT_RISE_FALL_TRANS_BITS		= true;
	public boolean		DEFAULT_AMPLITUDE_TRANS_BITS		= false;

	/**
	 * Levels are symmetric about the 0.0 mid level, plus or minus 0.400.
	 */
	public double		DEFAULT_HIGH_LEVEL					= 0.400;

	public double		DEFAULT_MID_LEVEL					= 0.0;

	public double		DEFAULT_LOW_LEVEL					= -0.400;

	public double		DEFAULT_HYSTERESIS					= 0.030;

	public String		DEFAULT_PLOT_REP_RENDERING			= "On";

	/**
	 * Each string default mirrors the numeric default beside it, so the two must be changed
	 * together.
	 */
	public String		DEFAULT_DAMPING_FACTOR_STR			= "0.7";
	public double		DEFAULT_DAMPING_FACTOR				= 0.7;

	public String		DEFAULT_LOOP_BW_STR					= "1.5e6";
	public double		DEFAULT_LOOP_BW						= 1.5e6;
}
