package tek.apps.dso.sda.FBDIMM.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Properties;

import tek.apps.dso.sda.FBDIMM.interfaces.FBDConstants;

/**
 * Reads the test point files of the module into the TestPointManager.
 */
public class TestPointLoader
{
	private static TestPointLoader instance = null;

	private TestPointLoader()
	{
	}

	/**
	 * @return the single TestPointLoader
	 */
	public static synchronized TestPointLoader getInstance()
	{
		if(null == instance)
			instance = new TestPointLoader();

		return instance;
	}

	/**
	 * Empties the TestPointManager and adds every test point file of the
	 * test point folder to it, in file name order.
	 *
	 * @throws IOException when the folder or a file cannot be read
	 */
	public synchronized void loadTestPointFiles() throws IOException
	{
		TestPointManager.getInstance().resetTable();

		File[] files = new File(FBDConstants.TEST_POINT_FOLDER_NAME).listFiles();
		if(null == files)
			throw new FileNotFoundException("Test point folder not found: " + FBDConstants.TEST_POINT_FOLDER_NAME);

		Arrays.sort(files);
		for(int i = 0; i < files.length; i++)
		{
			if(!files[i].isFile())
				continue;

			Properties properties = new Properties();
			FileInputStream in = new FileInputStream(files[i]);
			try
			{
				properties.load(in);
			}
			finally
			{
				in.close();
			}
			TestPointManager.getInstance().addPropertiesObj(properties.getProperty("TestPointDisplayName"),
					properties.getProperty("StandardName"), properties);
		}
	}
}
