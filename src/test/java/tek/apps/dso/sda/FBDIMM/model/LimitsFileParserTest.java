/*
 * Checks the limits file parser: each shipped file for three bit rates and two scope families
 * passes validation, a changed file fails its checksum, a missing file throws, and choosing the
 * reference clock test point loads the file for the scope model and bit rate. The @After step
 * clears scope.model, so a test that sets it does not change which file later tests load.
 */
package tek.apps.dso.sda.FBDIMM.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

import tek.apps.dso.sda.FBDIMM.FBDTestSupport;
import tek.apps.dso.sda.FBDIMM.interfaces.FBDConstants;
import tek.apps.dso.sda.interfaces.MeasurementLimitsInterface;

public class LimitsFileParserTest
{
	/**
	 * One shared parser; getVersion and getLimitsFilename are read after a call and describe the
	 * file that call handled.
	 */
	private LimitsFileParser parser = LimitsFileParser.getLimitsFileParser();

	@After
	public void defaultScope()
	{
		System.clearProperty("scope.model");
	}

	@Test
	public void everyShippedLimitsFileIsValid() throws Exception
	{
		String[] rates = { "32", "40", "48" };
		String[] scopes = { "6K", "7K" };
		for(int r = 0; r < rates.length; r++)
			for(int s = 0; s < scopes.length; s++)
			{
				// Builds the six names FBDIMM32-6K.lim through FBDIMM48-7K.lim in the limits
				// folder; the name doubles as the failure message.
				String file = FBDConstants.FBD_LIMITS_FOLDER + File.separator + "FBDIMM" + rates[r] + "-" + scopes[s] + ".lim";
				assertTrue(file, parser.isLimitsFileValid(file));
				assertEquals("1.0", parser.getVersion());
				// Validation also fills LimitsData, checked here through one reference clock
				// record.
				assertTrue(LimitsData.getLimitsData().isLimitsRecordForMeas("RClkJitter: Random (RJ)"));
			}
	}

	@Test
	public void aChangedLimitsFileFailsTheChecksum() throws Exception
	{
		File original = new File(FBDConstants.FBD32_LIMITS_7K_FULLPATH_FILENAME);
		File changed = File.createTempFile("FBDExpChanged", ".lim");
		changed.deleteOnExit();
		String text = new String(Files.readAllBytes(original.toPath()), "US-ASCII");
		// Only the duty cycle limits are widened, from 45..55 to 40..60; the rest of the text is
		// unchanged.
		Files.write(changed.toPath(), text.replace("Duty Cycle,Mean,45,55", "Duty Cycle,Mean,40,60").getBytes("US-ASCII"));

		// The original is checked first, so the false result on the copy comes from the edit
		// alone.
		assertTrue(parser.isChecksumOK(original.getPath()));
		assertFalse(parser.isChecksumOK(changed.getPath()));
		try
		{
			// The changed file must make isLimitsFileValid throw; a normal return of either value
			// reaches fail.
			parser.isLimitsFileValid(changed.getPath());
			fail("a modified limits file was accepted");
		}
		catch(Exception expected)
		{
		}
	}

	@Test(expected = Exception.class)
	public void aMissingLimitsFileThrows() throws Exception
	{
		// The rate 99 matches none of the shipped files.
		parser.isLimitsFileValid(FBDConstants.FBD_LIMITS_FOLDER + File.separator + "FBDIMM99-7K.lim");
	}

	@Test
	public void theReferenceClockLoadsTheLimitsFileOfTheScopeAndBitRate() throws Exception
	{
		FBDTestSupport.loadModule();
		TestPointManagerTest.bitRate("3.2Gb/s");
		TestPointManagerTest.testMode("Reference Clock");

		// Reference Clock maps to the test point "RClk", the prefix of the record names read
		// below.
		assertEquals("RClk", ModuleSettingsModel.getInstance().getTestPoint());
		// With scope.model unset, the 7K file for 3.2Gb/s is expected.
		assertTrue(parser.getLimitsFilename().endsWith("FBDIMM32-7K.lim"));
		MeasurementLimitsInterface high = LimitsData.getLimitsData().getLimitsForMeasStat("RClkHigh Voltage", "Mean");
		// A delta of 0 demands the exact values from the file.
		assertEquals(0.66, high.getLower(), 0);
		assertEquals(0.85, high.getUpper(), 0);
		assertEquals(3e-12, LimitsData.getLimitsData().getLimitsForMeasStat("RClkJitter: Random (RJ)", "Max").getUpper(), 0);

		System.setProperty("scope.model", "TDS6124C");
		TestPointManagerTest.bitRate("4.0Gb/s");
		// With the TDS6124C model set, the 6K file is chosen at the new bit rate.
		assertTrue(parser.getLimitsFilename().endsWith("FBDIMM40-6K.lim"));
		assertEquals(166.617e6, LimitsData.getLimitsData().getLimitsForMeasStat("RClkFrequency", "Mean").getLower(), 1e3);
	}
}
