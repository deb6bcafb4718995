package tek.apps.dso.sda.FBDIMM.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import tek.apps.dso.sda.FBDIMM.interfaces.FBDDefaultValues;
import tek.apps.dso.sda.interfaces.Constants;

/**
 * Manager class that handles temporary storage of test point properties.
 */
public class TestPointManager
{
	private Hashtable testPointHashtable = new Hashtable();
	private Vector standardNameVector = new Vector();
	private HashMap testpointNameVectorHashMap = new HashMap();
	
	private static TestPointManager instance = null;
	/**
	 * Limit type per stat: "Upper_Lower" needs a pair, "Upper" and "Lower" need one bound, "Equal"
	 * is used for scope settings.
	 */
	private static Hashtable statLimitTable = new Hashtable();	// table to map stat with limits
	/**
	 * Several property keys share one measurement name. For example, Rise Time has both a Min key
	 * and a Max key.
	 */
	private static Hashtable keyToMeasTable;			// table to map prop keys to meas
	
	static
	{
		// maps measurement statistics to limits
		statLimitTable.put("Mean", "Upper_Lower");
		statLimitTable.put("StdDev", "Upper");
		statLimitTable.put("Max", "Upper");
		statLimitTable.put("Min", "Lower");
		statLimitTable.put("Pk-Pk", "Upper");
		statLimitTable.put("Scope", "Equal");
		
		
		// maps property keys to measurement name
		keyToMeasTable = new Hashtable();
		keyToMeasTable.put("EyeHeightMin", "Eye Height");
		keyToMeasTable.put("EyeHeightTransitionBitsMin", "Eye Height: Transition Bits");
		keyToMeasTable.put("EyeHeightNon-TransBitsMin", "Eye Height: Non-Trans Bits");
		keyToMeasTable.put("EyeWidthMin", "Eye Width");
		keyToMeasTable.put("RiseTimeMin", "Rise Time");
		keyToMeasTable.put("FallTimeMin", "Fall Time");
		keyToMeasTable.put("RiseTimeMax", "Rise Time");
		keyToMeasTable.put("FallTimeMax", "Fall Time");
		keyToMeasTable.put("TIEJitterMin", "TIE Jitter");
		keyToMeasTable.put("TIEJitterMax", "TIE Jitter");
		keyToMeasTable.put("TIEJitterPk-Pk", "TIE Jitter");
		keyToMeasTable.put("De-EmphasisMeanLower", "De-Emphasis");
		keyToMeasTable.put("De-EmphasisMeanUpper", "De-Emphasis");
		keyToMeasTable.put("BitRateMeanLower", "Bit Rate");
		keyToMeasTable.put("BitRateMeanUpper", "Bit Rate");
		keyToMeasTable.put("UnitIntervalMeanLower", "Unit Interval");
		keyToMeasTable.put("DC_CM_VoltageMax", "CM Voltage");
		keyToMeasTable.put("DC_CM_VoltageMin", "CM Voltage");
		keyToMeasTable.put("AC_CM_VoltageMax", "AC CM Pk Voltage");
		keyToMeasTable.put("DifferentialPeakVoltageMax", "Differential Peak Voltage");
		keyToMeasTable.put("DifferentialAverageVoltageMax", "Differential Average Voltage");
		keyToMeasTable.put("Jitter_DJMax", "Jitter: Deterministic (DJ)");
		keyToMeasTable.put("Jitter_TJMax", "Jitter: Total (TJ)");
		keyToMeasTable.put("Jitter_RJMax", "Jitter: Random (RJ)");
		
		// these keys are for the scope measurements
		keyToMeasTable.put("VerticalScale", "Vertical Scale");
		keyToMeasTable.put("SampleRateScope", "Sample Rate");
		keyToMeasTable.put("Time-BaseScale", "Time-Base Scale");
		keyToMeasTable.put("HorizontalResolution", "Horizontal Resolution");
		keyToMeasTable.put("RecordLength", "Record Length");
	}
	
	private TestPointManager()
	{
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized TestPointManager getInstance()
	{
		if(null == instance)
			instance = new TestPointManager();
		
		return instance;
	}
	
	public static void main(String[] args)
	{
		new TestPointManager();
	}
	
	
	/**
	 * Adds a Properties object to the hashtable.
	 * 
	 * @param prefix  Prepended to the standard name so the keys don't clash
	 * @param standardName the standard name
	 * @param propertiesObj the test point properties to store
	 */
	public void addPropertiesObj(String prefix, String standardName, Properties propertiesObj)
	{
		try
		{
			// The key is prefix plus standard name with no separator. A later call with the same
			// pair replaces the stored object, but its display name stays listed.
			testPointHashtable.put(prefix + standardName, propertiesObj);
			
			if(!testpointNameVectorHashMap.containsKey(standardName))
				testpointNameVectorHashMap.put(standardName, new Vector());
			
			Vector v = (Vector)testpointNameVectorHashMap.get(standardName);
			
			// Display names are kept once per standard, in order of first insertion.
			if((null != v) && !v.contains(propertiesObj.getProperty("TestPointDisplayName")))
				v.add(propertiesObj.getProperty("TestPointDisplayName"));
			
			if(!standardNameVector.contains(standardName))
				standardNameVector.add(standardName);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the stored property object or null if not found.
	 * 
	 * @param prefix the prefix the object was stored with
	 * @param standardName the name appended to the prefix to form the key
	 * @return the stored properties object, or null
	 */
	public Properties getPropertiesObj(String prefix, String standardName)
	{
		// The lookup uses the same concatenation as addPropertiesObj. For example, prefix "TX" and
		// name "Std" give "TXStd". It returns null when nothing was stored under that key.
		return (Properties)testPointHashtable.get(prefix + standardName);
	}
	
	/**
	 * Returns a vector of the standard names of the loaded projects.
	 */
	public Vector getStandardNameVector()
	{
		// This returns the live vector. resetTable replaces it instead of clearing it, so a
		// reference obtained earlier keeps the old names.
		return standardNameVector;
	}
	
	/**
	 * Gets the vector of the test point names of the given standard.
	 * @param key the standard name
	 * @return the vector containing the test point names.
	 */
	public Vector getTestpointNameVector(String key)
	{
		Vector nameVector = null;
		
		try
		{
			nameVector = (Vector)testpointNameVectorHashMap.get(key);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return nameVector;
	}
	
	/**
	 * Loads the respective properties object to the Limits and Measurement objects
	 * 
	 * @param prefix the prefix the properties object was stored with
	 * @param compositeKey the name appended to the prefix to form the key
	 */
	public synchronized void loadLimitsFor(String prefix, String compositeKey)
	{
		// retrieve the properties object
		Properties propertiesObj = getPropertiesObj(prefix, compositeKey);
		loadLimitsData(propertiesObj);
	}
	
	/**
	 * Loads the limits data table from the given properties object
	 * 
	 * @param propertiesObj	the properties object to load
	 */
	private void loadLimitsData(Properties propertiesObj)
	{
		try
		{
			String limitsDataKey = "";

			// The limits table is cleared before the null check, so an unknown prefix/key
			// combination leaves it empty instead of keeping the previous test point's limits.
			LimitsData.getLimitsData().clearTable();
			
			if(null != propertiesObj)
			{
				String limitsParamKey = "";					// limits param to map limits to meas/stat
				String testPointShortName = propertiesObj.getProperty("TestPointShortName");
				
				// init vars
				String stat = "";					// stat of a key/meas
				String meas = "";					// meas of a key
				String statLimitType = "";		// type of the stat limit
				MeasurementsLimits measLimits = null;
				String measLimitValue = null;
				String measName = null;
				String statName = null;
				
			/********* import limits from properties object ***************** */	
				Enumeration keys = keyToMeasTable.keys();
				while(keys.hasMoreElements())
				{
					String prop_key = (String)keys.nextElement();
					
					// determines the stat of a key
					Enumeration statLimitKeys = statLimitTable.keys();
					while(statLimitKeys.hasMoreElements())
					{
						statName = (String)statLimitKeys.nextElement(); 
						// A stat only counts when its name appears after the first character of
						// the key, compared case-insensitively. For example, "Jitter_DJMax"
						// matches "Max" and "TIEJitterPk-Pk" matches "Pk-Pk". If no stat name
						// matches, statName keeps whichever stat the enumeration visited last.
						if(prop_key.toLowerCase().indexOf(statName.toLowerCase()) > 0)
							break;
					}
					
					// get the name of the stat based on the key
					stat = statName;
					
					// get the limit type based on the stat
					statLimitType = (String)statLimitTable.get(statName);
					
					// get the name of the meas based on the key
					meas = (String)keyToMeasTable.get(prop_key);
					
					// skip keys without a value and stats of type lower/upper
					if(null == propertiesObj.getProperty(prop_key) || statLimitType.equalsIgnoreCase("Upper_Lower"))
						continue;
					
					// get the measurement limit value
					measLimitValue = propertiesObj.getProperty(prop_key);
					
					if(null != measLimitValue)
					{
						try
						{
							measLimits = new MeasurementsLimits(statLimitType,
									Double.parseDouble(measLimitValue));
						}
						catch(Exception e)
						{
							e.printStackTrace();
							// A value that does not parse as a double drops only this key. The
							// other keys are still loaded.
							continue;
						}
						
						// create the limits param & add to Limits data
						limitsParamKey = new StringBuffer(testPointShortName).append(meas).toString();
						LimitsData.getLimitsData().addLimitsForMeasStat(limitsParamKey, stat, measLimits);
					}
				}
				
		/**** creates special entries for keys that require twin properties key */
				stat = "Mean";
				statLimitType = "Upper_Lower";	// both lower and upper
				
				// de-emphasis
				String deMean_Lower = propertiesObj.getProperty("De-EmphasisMeanLower");
				String deMean_Upper = propertiesObj.getProperty("De-EmphasisMeanUpper");
	
				// Both bounds are required, otherwise no Mean entry is added. An unparsable bound
				// here is not caught locally, so the outer catch ends the whole load, including
				// the scope settings, gating, masks and filter.
				if(null != deMean_Lower && null != deMean_Upper)
				{
					measLimits = new MeasurementsLimits(statLimitType,
							Double.parseDouble(deMean_Lower),
							Double.parseDouble(deMean_Upper));
					
					// Both twin keys map to the same measurement name, so the Lower key is enough
					// to find it.
					meas = (String)keyToMeasTable.get("De-EmphasisMeanLower");
					
					limitsParamKey = new StringBuffer(testPointShortName).append(meas).toString();
					LimitsData.getLimitsData().addLimitsForMeasStat(limitsParamKey, stat, measLimits);
				}
					
				// unit interval
				String unitInterval_Lower = propertiesObj.getProperty("UnitIntervalMeanLower");
				String unitInterval_Upper = propertiesObj.getProperty("UnitIntervalMeanUpper");
				if(null != unitInterval_Lower && null != unitInterval_Upper)
				{
					measLimits = new MeasurementsLimits(statLimitType,
							Double.parseDouble(unitInterval_Lower),
							Double.parseDouble(unitInterval_Upper));
					
					meas = (String)keyToMeasTable.get("UnitIntervalMeanLower");
	
					limitsParamKey = new StringBuffer(testPointShortName).append(meas).toString();
					LimitsData.getLimitsData().addLimitsForMeasStat(limitsParamKey, stat, measLimits);
				}
				
		/****** import scope settings from the scope settings loader *********** */
				
				// gets the scope settings
				Hashtable scopeSettings = ScopeSettingsLoader.getInstance().getScopeSettingsTable();
				
				
				if(null != scopeSettings)
				{
					// Hashtable methods lock on the table itself, so holding its lock keeps the
					// five reads below from interleaving with other synchronized access to it. A
					// setting missing from the table is passed on as null.
					synchronized(scopeSettings)
					{
						stat = "Scope";
	
						// adds the vertical scale limits
						MeasurementsLimits vertScaleLimits = (MeasurementsLimits)scopeSettings.get("VerticalScale");
						meas = (String)keyToMeasTable.get("VerticalScale");
						
						limitsParamKey = new StringBuffer(testPointShortName).append(meas).toString();
						LimitsData.getLimitsData().addLimitsForMeasStat(limitsParamKey, stat, vertScaleLimits);
						
						// adds the sample rate limits
						MeasurementsLimits sampleRateLimits = (MeasurementsLimits)scopeSettings.get("SampleRateScope");
						meas = (String)keyToMeasTable.get("SampleRateScope");
						
						limitsParamKey = new StringBuffer(testPointShortName).append(meas).toString();
						LimitsData.getLimitsData().addLimitsForMeasStat(limitsParamKey, stat, sampleRateLimits);
						
		
						MeasurementsLimits timeBaseLimits = (MeasurementsLimits)scopeSettings.get("Time-BaseScale");
						meas = (String)keyToMeasTable.get("Time-BaseScale");
						
						limitsParamKey = new StringBuffer(testPointShortName).append(meas).toString();
						LimitsData.getLimitsData().addLimitsForMeasStat(limitsParamKey, stat, timeBaseLimits);
						
						MeasurementsLimits horizResLimits = (MeasurementsLimits)scopeSettings.get("HorizontalResolution");
						meas = (String)keyToMeasTable.get("HorizontalResolution");
						
						limitsParamKey = new StringBuffer(testPointShortName).append(meas).toString();
						LimitsData.getLimitsData().addLimitsForMeasStat(limitsParamKey, stat, horizResLimits);
						
						
						// adds the record length limits
						MeasurementsLimits recordLengthLimits = (MeasurementsLimits)scopeSettings.get("RecordLength");
						meas = (String)keyToMeasTable.get("RecordLength");
	
						limitsParamKey = new StringBuffer(testPointShortName).append(meas).toString();
						LimitsData.getLimitsData().addLimitsForMeasStat(limitsParamKey, stat, recordLengthLimits);
					}
				}
				
				
			/********* loads the measurement parameters ***************** */	
				int value = 0;
				String key = "";
	
				// applies the gating settings
				String gatingState = "Off";
				try
				{
					key = "GatingState";
					gatingState = propertiesObj.getProperty(key, "Off");
					FBDGatingModel.getInstance().setGatingState(gatingState);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				
				// applies the scan state
				value = 0;
				try
				{
					key = "ScanStateOn";
					boolean scanStateOn = Boolean.valueOf(propertiesObj.getProperty(
							key, "false")).booleanValue();
					FBDMeasParamsModel.getInstance().setScanState(scanStateOn);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				
				// applies the scan increment
				value = FBDGatingModel.DEFAULT_SCAN_INCREMENT;
				key = "ScanStep";
				String scanIncrText = propertiesObj.getProperty(key);
				if(null != scanIncrText)
				{
					try
					{
						value = Integer.parseInt(scanIncrText);
					}
					catch(NumberFormatException e)
					{
						e.printStackTrace();
					}
				}
				FBDGatingModel.getInstance().setAnalysisWindowScanIncr(value);
				
				
				// applies the CR/PLL window length
				value = 0;
				try
				{
					key = "ClockRecoveryWindow";
					// The default is used only when the key is absent. A present but unparsable
					// value skips the setter, and the model keeps its current window length. The
					// same applies to the analysis window, pattern length, loop bandwidth and
					// damping factor.
					value = Integer.parseInt(propertiesObj.getProperty(key, "3500"));
					FBDGatingModel.getInstance().setCrWindowLength(value);
				}
				catch(NumberFormatException e)
				{
					e.printStackTrace();
				}
				
				
				// applies the measurement analysis length
				value = 0;
				try
				{
					key = "AnalysisWindow";
					value = Integer.parseInt(propertiesObj.getProperty(key, "250"));
					FBDGatingModel.getInstance().setAnalysisWindowLength(value);
				}
				catch(NumberFormatException e)
				{
					e.printStackTrace();
				}
				
				
				// apply rj dj pattern length
				value = 0;
				try
				{
					key = "RjDjPatternLength";
					value = Integer.parseInt(propertiesObj.getProperty(key, "540"));
					FBDMeasParamsModel.getInstance().setPatternLength(value);
				}
				catch(NumberFormatException e)
				{
					e.printStackTrace();
				}
				
				
				// applies the clock recovery algo
				key = "ClockRecoveryMethod";
				String clockRecoveryAlgo = propertiesObj.getProperty(key, "PLL: Standard BW");
				// "Minimum Deviation" selects a constant clock. Any other value selects the
				// standard PLL, which is second order when the text starts with "2nd" and first
				// order otherwise. The default "PLL: Standard BW" therefore gives a first-order
				// PLL.
				if(clockRecoveryAlgo.equals("Minimum Deviation"))
				{
					FBDMeasParamsModel.getInstance().setClockRecoveryAlgo("Const Clk: Median");
				}
				else
				{
					FBDMeasParamsModel.getInstance().setClockRecoveryAlgo("PLL: Standard BW");
					
					if(clockRecoveryAlgo.startsWith("2nd"))
					{
						FBDMeasParamsModel.getInstance().setPllOrder("Second");
					}
					else
					{
						FBDMeasParamsModel.getInstance().setPllOrder("First");
					}
				}
				
				// applies loop bandwidth
				double loopBandwdith = FBDDefaultValues.DEFAULT_LOOP_BW;
				try
				{
					key = "LoopBandwidth";
					loopBandwdith = (new Double(propertiesObj.getProperty(key, "1.5e6"))).doubleValue();
					FBDMeasParamsModel.getInstance().setLoopBandwidthLevel(loopBandwdith);
				}
				catch(NumberFormatException e)
				{
					e.printStackTrace();
				}
				
				// applies damping factor
				double damping = FBDDefaultValues.DEFAULT_DAMPING_FACTOR;
				try
				{
					key = "DampingFactor";
					damping = (new Double(propertiesObj.getProperty(key, "0.7"))).doubleValue();
					FBDMeasParamsModel.getInstance().setPllDampingRatio(damping);
				}
				catch(NumberFormatException e)
				{
					e.printStackTrace();
				}
				
				// applies nominal bit rate state
				boolean nominalBitRateState = false;
				double nominalBitRate = 2.5e9;
				try
				{
					key = "NominalBitRateState";
					nominalBitRateState = Boolean.valueOf(propertiesObj.getProperty(key, "false")).booleanValue();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				
				// Boolean.valueOf never throws and yields true only for "true" in any case, so the
				// enable flag is always applied.
				FBDMeasParamsModel.getInstance().setNominalDataRateEnabled(nominalBitRateState);
				
				// applies nominal bit rate
				try
				{
					key = "NominalBitRate";
					nominalBitRate = (new Double(propertiesObj.getProperty(key, "2.5e9"))).doubleValue();
				}
				catch(NumberFormatException e)
				{
					e.printStackTrace();
				}
				
				// Always applied. It is 2.5e9 when the key is absent or unparsable.
				FBDMeasParamsModel.getInstance().setNominalDataRate(nominalBitRate);
				
				
				// loads the masks (Mask0 for all bits and transition bits, Mask1 for non-trans bits)
				PlotController.getInstance().setAllBitMskFilename(
						propertiesObj.getProperty("Mask0", "None"));
				PlotController.getInstance().setTBitMskFilename(
						propertiesObj.getProperty("Mask0", "None"));
				PlotController.getInstance().setNtBitMskFilename(
						propertiesObj.getProperty("Mask1", "None"));
				
				// loads the filter only if it is specified
				deleteWaveformFilterFile();
				String filterFile = propertiesObj.getProperty("FilterFilename");
				if(null != filterFile)
				{
					setWaveformFilterFile(filterFile);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Resets the testPointHashtable
	 */
	public void resetTable()
	{
		// New instances are created rather than cleared, so vectors handed out earlier are left
		// unchanged.
		testPointHashtable = new Hashtable();
		testpointNameVectorHashMap = new HashMap();
		standardNameVector = new Vector();
	}
	
	
	/**
	 * Copies the filter file to the filter .exe directory
	 * 
	 * @param filter_filename	the file to copy
	 */
	private void setWaveformFilterFile(String filter_filename)
	{
		// file channels used for the copy
		FileChannel inChannel = null; 
		FileChannel outChannel = null;
		  
		try
		{
			// deletes the current filter.dll
			deleteWaveformFilterFile();
			
			// copies the filter only if the filter folder exists
			if(new File(Constants.FILTER_FOLDER).isDirectory())
			{
				File src_file = null;
				// ".filt" is appended unless the name already contains it anywhere. For example,
				// "lowpass" becomes FILTER_FOLDER/lowpass.filt.
				if(filter_filename.indexOf(".filt") < 0)
				{
					src_file = new File(new StringBuffer().append(Constants.FILTER_FOLDER).
							append(File.separator).append(filter_filename).append(".filt").toString());
				}
				else
				{
					src_file = new File(new StringBuffer().append(Constants.FILTER_FOLDER).
							append(File.separator).append(filter_filename).toString());
				}
				// The destination name is fixed, so each copy replaces the filter currently in
				// use.
				File dest_file = new File(new StringBuffer().append(Constants.FILTER_EXE_FOLDER).
						append(File.separator).append("wdmFilter.dll").toString());
				
				// prepares the channels
				inChannel = new FileInputStream(src_file).getChannel();
				outChannel = new FileOutputStream(dest_file).getChannel();
				
				// copies the filter to the destination
				inChannel.transferTo(0, inChannel.size(), outChannel);
				
				System.out.println(getClass().getName() + 
						".setWaveformFilterFile(): filter was set to " + filter_filename);
			}
			else
			{
				System.out.println(getClass().getName() + 
						".setWaveformFilterFile(): Filter folder not found, filter NOT set.");
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if(null != inChannel) inChannel.close();
				if(null != outChannel) outChannel.close();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Deletes the filter file from the .exe folder
	 */
	public void deleteWaveformFilterFile()
	{
		try 
		{
			File filter_file_obj = new File(new StringBuffer().append(Constants.FILTER_EXE_FOLDER).
					append(File.separator).append("wdmFilter.dll").toString());
			// canWrite is false for a missing file, so the delete and message happen only when the
			// file exists and is writable.
			if(filter_file_obj.canWrite())
			{
				filter_file_obj.delete();
				System.out.println(getClass().getName() + 
						".deleteWaveformFilterFile(): filter deleted.");
			}
		} 
		catch(Exception e) 
		{
			e.printStackTrace();
		}
	}
}
