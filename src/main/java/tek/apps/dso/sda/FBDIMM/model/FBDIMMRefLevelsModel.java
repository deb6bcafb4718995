package tek.apps.dso.sda.FBDIMM.model;

/**
 * Sets the scope up for the FB-DIMM measurements.
 */
public class FBDIMMRefLevelsModel
{
	private static FBDIMMRefLevelsModel instance = null;

	private FBDIMMRefLevelsModel()
	{
	}

	/**
	 * @return the single FBDIMMRefLevelsModel
	 */
	public static synchronized FBDIMMRefLevelsModel getInstance()
	{
		if(null == instance)
			instance = new FBDIMMRefLevelsModel();

		return instance;
	}

	/**
	 * Applies the scope settings of the test point: the vertical scale of the
	 * inputs, the horizontal record length and scale.
	 */
	public void doAutoset()
	{
		ModuleSettingsModel.getInstance().setVerticalScopeScale();
		ModuleSettingsModel.getInstance().setHorizScopeScale();
	}
}
