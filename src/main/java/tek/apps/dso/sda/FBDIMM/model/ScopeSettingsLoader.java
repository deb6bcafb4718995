package tek.apps.dso.sda.FBDIMM.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

import tek.apps.dso.sda.FBDIMM.interfaces.FBDConstants;
import tek.apps.dso.sda.interfaces.Constants;

/**
 * Reads the scope settings of the FB-DIMM acquisitions.
 */
public class ScopeSettingsLoader
{
	/**
	 * the keys of the scope settings file
	 */
	private static final String[] KEYS = { "VerticalScale", "SampleRateScope", "Time-BaseScale",
			"HorizontalResolution", "RecordLength" };

	private static ScopeSettingsLoader instance = null;

	private ScopeSettingsLoader()
	{
	}

	/**
	 * @return the single ScopeSettingsLoader
	 */
	public static synchronized ScopeSettingsLoader getInstance()
	{
		if(null == instance)
			instance = new ScopeSettingsLoader();

		return instance;
	}

	/**
	 * Reads ScopeSettings.properties of the scope settings folder.
	 *
	 * @return the settings as "Equal" MeasurementsLimits by key, or null when the file is missing
	 * @throws IOException when the file cannot be read
	 */
	public synchronized Hashtable getScopeSettingsTable() throws IOException
	{
		File file = new File(FBDConstants.SCOPE_SETTINGS_FOLDER_NAME + Constants.SEPARATOR + "ScopeSettings.properties");
		if(!file.isFile())
			return null;

		Properties properties = new Properties();
		FileInputStream in = new FileInputStream(file);
		try
		{
			properties.load(in);
		}
		finally
		{
			in.close();
		}

		Hashtable table = new Hashtable();
		for(int i = 0; i < KEYS.length; i++)
		{
			String value = properties.getProperty(KEYS[i]);
			if(null != value)
				table.put(KEYS[i], new MeasurementsLimits("Equal", Double.parseDouble(value.trim())));
		}
		return table;
	}
}
