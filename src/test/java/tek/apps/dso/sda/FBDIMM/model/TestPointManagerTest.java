package tek.apps.dso.sda.FBDIMM.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Properties;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import tek.apps.dso.sda.FBDIMM.FBDTestSupport;
import tek.apps.dso.sda.interfaces.MeasurementLimitsInterface;

public class TestPointManagerTest
{
	private static File moduleFolder;

	@BeforeClass
	public static void copyData() throws Exception
	{
		// The data is copied once per class, because one test renames the scope settings file.
		moduleFolder = FBDTestSupport.copyOfModuleData();
	}

	@Before
	public void load() throws Exception
	{
		FBDTestSupport.loadModule();
		// Every test starts at 3.2Gb/s.
		bitRate("3.2Gb/s");
	}

	@Test
	public void choosingTheDriverLoadsItsLimitsAndParameters() throws Exception
	{
		testMode("Driver");

		assertEquals("Tx", ModuleSettingsModel.getInstance().getTestPoint());
		MeasurementLimitsInterface eyeWidth = LimitsData.getLimitsData().getLimitsForMeasStat("TxEye Width", "Min");
		// At 3.2Gb/s the unit interval is 312.5 ps, so a minimum of 0.7 UI is 218.75 ps.
		assertEquals(0.7 * 312.5e-12, eyeWidth.getLower(), 1e-13);
		assertFalse(eyeWidth.isUpperActive());
		MeasurementLimitsInterface riseMax = LimitsData.getLimitsData().getLimitsForMeasStat("TxRise Time", "Max");
		assertTrue(riseMax.isUpperActive() && !riseMax.isLowerActive());
		MeasurementLimitsInterface deEmphasis = LimitsData.getLimitsData().getLimitsForMeasStat("TxDe-Emphasis", "Mean");
		assertEquals(-4.0, deEmphasis.getLower(), 0);
		assertEquals(-3.0, deEmphasis.getUpper(), 0);
		// The vertical scale comes from the scope settings and is stored under the Scope
		// statistic.
		assertEquals(0.15, LimitsData.getLimitsData().getLimitsForMeasStat("TxVertical Scale", "Scope").getLower(), 0);

		assertEquals("Second", FBDMeasParamsModel.getInstance().getPllOrder());
		assertEquals("PLL: Standard BW", FBDMeasParamsModel.getInstance().getClockRecoveryAlgo());
		assertFalse(FBDGatingModel.getInstance().isCustomStateOn());
		assertEquals("FBD32TxTbit.msk", PlotController.getInstance().getTBitMskFilename());
		assertEquals("FBD32TxNTbit.msk", PlotController.getInstance().getNtBitMskFilename());
	}

	@Test
	public void unitIntervalLimitsAreStoredUnderTheUnitInterval() throws Exception
	{
		// These properties are changed in place and removed in the finally block, so the other
		// tests load the driver limits without them.
		Properties driver = TestPointManager.getInstance().getPropertiesObj("Driver", "3.2Gb/s");
		driver.setProperty("UnitIntervalMeanLower", "312.4e-12");
		driver.setProperty("UnitIntervalMeanUpper", "312.6e-12");
		try
		{
			TestPointManager.getInstance().loadLimitsFor("Driver", "3.2Gb/s");
		}
		finally
		{
			driver.remove("UnitIntervalMeanLower");
			driver.remove("UnitIntervalMeanUpper");
		}

		MeasurementLimitsInterface unitInterval = LimitsData.getLimitsData().getLimitsForMeasStat("TxUnit Interval", "Mean");
		// The limits are stored under TxUnit Interval, 0.1 ps on either side of 312.5 ps.
		assertEquals(312.4e-12, unitInterval.getLower(), 1e-15);
		assertEquals(312.6e-12, unitInterval.getUpper(), 1e-15);
	}

	@Test
	public void theReceiverReplacesTheDriverLimits() throws Exception
	{
		testMode("Driver");
		testMode("Receiver");

		// Loading the Receiver must drop the Tx records rather than keep them alongside.
		assertNull(LimitsData.getLimitsData().getLimitsForMeasStat("TxEye Width", "Min"));
		assertEquals(0.17, LimitsData.getLimitsData().getLimitsForMeasStat("RxEye Height", "Min").getLower(), 0);
		assertFalse(LimitsData.getLimitsData().isLimitsRecordForMeas("Rise Time"));
		assertEquals("First", FBDMeasParamsModel.getInstance().getPllOrder());
		assertEquals("None", PlotController.getInstance().getNtBitMskFilename());
	}

	@Test
	public void aNewBitRateLoadsTheLimitsScaledToItsUnitInterval() throws Exception
	{
		testMode("Driver");
		bitRate("4.8Gb/s");

		// At 4.8Gb/s the unit interval is 1 / 4.8e9, about 208.3 ps, so 0.7 UI is about 145.8 ps.
		assertEquals(0.7 / 4.8e9, LimitsData.getLimitsData().getLimitsForMeasStat("TxEye Width", "Min").getLower(), 1e-13);
		assertEquals("FBD48TxTbit.msk", PlotController.getInstance().getTBitMskFilename());
	}

	@Test
	public void withoutScopeSettingsTheTestPointLimitsStillLoad() throws Exception
	{
		File settings = new File(moduleFolder, "ScopeSettings" + File.separator + "ScopeSettings.properties");
		File moved = new File(moduleFolder, "ScopeSettings.moved");
		// The test stops here if the rename fails, so it never runs against the file.
		assertTrue(settings.renameTo(moved));
		try
		{
			assertNull(ScopeSettingsLoader.getInstance().getScopeSettingsTable());
			testMode("Driver");
		}
		finally
		{
			// The file is moved back even on failure, so later tests get their scope settings.
			moved.renameTo(settings);
		}

		assertEquals(0.8, LimitsData.getLimitsData().getLimitsForMeasStat("TxEye Height", "Min").getLower(), 0);
		// Without scope settings there is no Vertical Scale record.
		assertFalse(LimitsData.getLimitsData().isLimitsRecordForMeas("Vertical Scale"));
	}

	/**
	 * Chooses the test point on the event thread, as the Select panel does.
	 */
	static void testMode(final String testMode) throws Exception
	{
		FBDTestSupport.onEdt(new Runnable() {
			public void run() {
				ModuleSettingsModel.getInstance().setTestMode(testMode);
			}
		});
		FBDTestSupport.flushEdt();
	}

	/**
	 * Chooses the bit rate on the event thread, as the Select panel does.
	 */
	static void bitRate(final String bitRate) throws Exception
	{
		FBDTestSupport.onEdt(new Runnable() {
			public void run() {
				FBDMeasParamsModel.getInstance().setFBDSpecification(bitRate);
			}
		});
		FBDTestSupport.flushEdt();
	}
}
