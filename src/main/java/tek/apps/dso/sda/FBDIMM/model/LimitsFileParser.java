/*
 * Loads a limits file into the shared LimitsData table as MeasurementsLimits objects, one per
 * measurement and statistic pair. The no-argument isLimitsFileValid picks a default file from the
 * scope model and the FBDIMM data rate, then hands it to the one-argument version. That version
 * first checks an Adler32 checksum stored in the file, then parses each row and records the file
 * name and version. A single instance, reached through getLimitsFileParser, holds the last file
 * name and version.
 */
package tek.apps.dso.sda.FBDIMM.model;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.zip.Adler32;

import javax.swing.JOptionPane;

import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.sda.FBDIMM.interfaces.FBDConstants;
import tek.apps.dso.sda.SDAApp;
import tek.apps.dso.sda.interfaces.Constants;
import tek.apps.dso.sda.util.ErrorLookupTable;
import tek.swing.support.MsgBoxWorker;

public class LimitsFileParser
{
    private static LimitsFileParser instance = null;

    /**
     * Every data row needs at least 4 comma-separated fields: two name fields, the statistic and
     * one limit value.
     */
    private static final int MIN_NO_TOKENS = 4;

    private String limitsFilename = "";
    private String version = "";

    // maps Statistic names to Limit type names
    public static String[][] impliedLimitTypeForStat =
    {
	{ "Mean", "Upper_Lower" },
	{ "StdDev", "Upper" },
	{ "Max", "Upper" },
	{ "Min", "Lower" },
	{ "Pk-Pk", "Upper" },
	{ "Scope", "Equal" }
    };

    private LimitsFileParser()
    {
    }

    /**
     * Returns the single instance of a 'LimitsFileParser' object
     * 
     * @return LimitsFileParser
     */
    synchronized static public LimitsFileParser getLimitsFileParser()
    {
	if (instance == null) {
	    instance = new LimitsFileParser();
	}
	return (instance);
    }

    /**
     * Scans every row without stopping early, so the last match wins; returns null when no row
     * matches.
     */
    private String getLimitTypeForStat(String stat)
    {
	String retVal = null;
	for (int n = 0; n < impliedLimitTypeForStat.length; ++n) {
	    if (stat.equalsIgnoreCase(impliedLimitTypeForStat[n][0])) {
		retVal = impliedLimitTypeForStat[n][1];
	    }
	}
	return (retVal);
    }

    synchronized public boolean isLimitsFileValid() throws Exception
    {
	try {
	    String userSelectedLimitsFile = "";

	    // Scope models that report isTDS6000 use the 6K default files and all others use the 7K
	    // files; a data rate other than the three listed leaves the name empty.
	    if (((AbstractGpibProxy) ScopeProxyRegistry.getRegistry().getAcquisitionSystemProxy()).isTDS6000()) // if
									       // TDS6000
	    {
		// Need to check the FBDIMM Specification and select
		// appropriate default limits file
		if (FBDMeasParamsModel.getInstance().getFBDSpecification().equals("3.2Gb/s")) {
		    userSelectedLimitsFile = FBDConstants.FBD32_LIMITS_6K_FULLPATH_FILENAME;
		} else if (FBDMeasParamsModel.getInstance().getFBDSpecification().equals("4.0Gb/s")) {
		    userSelectedLimitsFile = FBDConstants.FBD40_LIMITS_6K_FULLPATH_FILENAME;
		} else if (FBDMeasParamsModel.getInstance().getFBDSpecification().equals("4.8Gb/s")) {
		    userSelectedLimitsFile = FBDConstants.FBD48_LIMITS_6K_FULLPATH_FILENAME;
		}
	    } else {
		// Need to check the FBDIMM Specification and select
		// appropriate default limits file
		if (FBDMeasParamsModel.getInstance().getFBDSpecification().equals("3.2Gb/s")) {
		    userSelectedLimitsFile = FBDConstants.FBD32_LIMITS_7K_FULLPATH_FILENAME;
		} else if (FBDMeasParamsModel.getInstance().getFBDSpecification().equals("4.0Gb/s")) {
		    userSelectedLimitsFile = FBDConstants.FBD40_LIMITS_7K_FULLPATH_FILENAME;
		} else if (FBDMeasParamsModel.getInstance().getFBDSpecification().equals("4.8Gb/s")) {
		    userSelectedLimitsFile = FBDConstants.FBD48_LIMITS_7K_FULLPATH_FILENAME;
		}

	    }

	    final boolean retVal = isLimitsFileValid(userSelectedLimitsFile);
	    // The chosen name is kept only when parsing returns without throwing.
	    limitsFilename = userSelectedLimitsFile;
	    return (retVal);
	} catch (Exception ex) {
	    throw ex;
	}
    }

    synchronized public boolean isLimitsFileValid(String limitsFile) throws Exception
    {
	System.err.println(this.getClass().getName() + ".isLimitsFileValid(" + limitsFile + ")");

	// Counted before each read, so it holds the 1-based number of the line being parsed and is
	// used in the error message.
	int lineNo = 0;
	boolean retVal = false;
	BufferedReader rdr = null;

	try {
	    File file = new File(limitsFile);

	    rdr = new BufferedReader(new FileReader(file));
	    String line = null;

	    String firstColumn = "";
	    String secondColumn = "";
	    String statColumn = "";
	    String typeColumn = "";
	    String lowerColumn = "";
	    String upperColumn = "";
	    int tokenCount = 0;
	    MeasurementsLimits ml = null;

	    // clear table before we add measurements
	    LimitsData.getLimitsData().clearTable();

	    // check Checksum
	    if (false == isChecksumOK(limitsFile)) {
		JOptionPane.showMessageDialog(null,
			"Invalid/Modified limits file. Replace it with original limits file.", "Error",
			JOptionPane.ERROR_MESSAGE);
		return (false);
	    }

	    LimitsData.getLimitsData().setMaskFileName(limitsFile);

	    while (true) {
		++lineNo;
		line = rdr.readLine();
		// Parsing stops at the first blank line or "Checksum" line, so rows after them are never
		// read.
		if ((null == line) || (line.trim().equals("")) || (line.startsWith("Checksum"))) {
		    // EOF, blank line or checksum line ends the limits
		    break;
		}

		if ((line.startsWith("//"))) {
		    // comment
		    continue;
		}

		StringTokenizer st = new StringTokenizer(line, ",", false);
		if (line.startsWith("Version")) {

		    if (1 < st.countTokens()) {
			st.nextToken();
			version = st.nextToken().trim();

		    }
		    continue;

		} else if (line.startsWith("OptionNumber")) {
		    if (1 < st.countTokens()) {
			st.nextToken();
			// The option number is parsed only to reject a non-integer value; the result is
			// discarded.
			Integer.parseInt(st.nextToken().trim());
		    }
		    continue;

		} else {

		    if (MIN_NO_TOKENS > (tokenCount = st.countTokens())) {
			throw new Exception("not enough fields, token count = " + tokenCount + "\n" + line);
		    }

		    firstColumn = st.nextToken().trim();
		    secondColumn = st.nextToken().trim();
		    statColumn = st.nextToken().trim();
		    
		    // For example, the row "Eye,Height,Mean,0.1,0.3" gives type Upper_Lower, lower 0.1 and
		    // upper 0.3, stored under the key "EyeHeight" and statistic "Mean".
		    typeColumn = getLimitTypeForStat(statColumn);
		    if (null == typeColumn) {
			throw new Exception("unrecognize 2nd field (Statistic)");
		    }

		    // For Upper statistics this fourth field is read but not used; the limit comes from
		    // the fifth field.
		    lowerColumn = st.nextToken().trim();

		    upperColumn = "";
		    // Mean, StdDev, Max and Pk-Pk rows need a fifth field, while Min and Scope rows need
		    // only four.
		    if (typeColumn.equalsIgnoreCase("Upper_Lower")
			    || typeColumn.equalsIgnoreCase("Upper")) {
			// must have at least 5 fields
			if (5 > tokenCount) {
			    throw new Exception("not enough fields, token count = " + tokenCount + "\n" + line);
			}

			upperColumn = st.nextToken().trim();
		    }

		    ml = null;
		    if (typeColumn.equalsIgnoreCase("Upper_Lower")) {
			// Upper_Lower
			ml = new MeasurementsLimits("Upper_Lower",
				Double.parseDouble(lowerColumn), Double.parseDouble(upperColumn));
		    } else if (typeColumn.equalsIgnoreCase("Lower")) {
			ml = new MeasurementsLimits("Lower", Double.parseDouble(lowerColumn));
		    } else if (typeColumn.equalsIgnoreCase("Upper")) {
			ml = new MeasurementsLimits("Upper", Double.parseDouble(upperColumn));
		    } else if (typeColumn.equalsIgnoreCase("Equal")) {
			// An Equal limit sets both bounds to the fourth field's value.
			ml = new MeasurementsLimits("Equal", Double.parseDouble(lowerColumn));
		    } else {
			// shouldn't happen
			continue;
		    }

		    // The key joins the first two fields with no separator between them.
		    LimitsData.getLimitsData().addLimitsForMeasStat(
			    new StringBuffer(firstColumn).append(secondColumn).toString(), statColumn, ml);
		}
	    }

	    retVal = true;

	    limitsFilename = limitsFile;
	}

	catch (FileNotFoundException fnfEx) {

	    File file=new File(limitsFile);
	    // The dialog is shown on a worker so parsing can still throw straight away; yielding gives
	    // that worker a chance to start.
	    MsgBoxWorker worker = new MsgBoxWorker( ErrorLookupTable.getErrorString("E702")+"  "+"File = "+file.getName(),
	    	 "RT-Eye Error", 12, 10000 );
	    worker.start();
	    Thread.yield();
	    throw new Exception("Could not find file " + limitsFile);

	}

	catch (Exception ex) {
		File file=new File(limitsFile);
	    MsgBoxWorker worker = new MsgBoxWorker( ErrorLookupTable.getErrorString("E703")+"  "+"File = "+file.getName(),
		    	 "RT-Eye Error", 12, 10000 );
		    worker.start();
		    Thread.yield();
	    throw new Exception("Error in limits file '" + limitsFile + "' at line number: " + lineNo + "\n  "
		    + ex.getMessage());
	}

	finally // make sure we close the file
	{
	    try {
		if (null != rdr) {
		    rdr.close();
		}
	    } catch (IOException ioEx) {
		ioEx.printStackTrace();
	    }
	}
	return (retVal);
    }

    public synchronized String getLimitsFilename()
    {
	// Falls back lazily to the default for the current scope and data rate when no file has been
	// parsed yet.
	if (limitsFilename.equals("")) {
	    limitsFilename = getDefaultLimitsFilename();
	}

	return (limitsFilename);
    }

    public synchronized String getDefaultLimitsFilename()
    {
	String limitsFilenameFullPath = "";

	try {
	    if (((AbstractGpibProxy) ScopeProxyRegistry.getRegistry().getAcquisitionSystemProxy()).isTDS6000()) // if
														// TDS6000
	    {
		// Need to check the FBDIMM Specification and select
		// appropriate default limits file
		if (FBDMeasParamsModel.getInstance().getFBDSpecification().equals("3.2Gb/s")) {
		    limitsFilenameFullPath = FBDConstants.FBD32_LIMITS_6K_FULLPATH_FILENAME;
		} else if (FBDMeasParamsModel.getInstance().getFBDSpecification().equals("4.0Gb/s")) {
		    limitsFilenameFullPath = FBDConstants.FBD40_LIMITS_6K_FULLPATH_FILENAME;
		} else if (FBDMeasParamsModel.getInstance().getFBDSpecification().equals("4.8Gb/s")) {
		    limitsFilenameFullPath = FBDConstants.FBD48_LIMITS_6K_FULLPATH_FILENAME;
		}
	    } else {
		// Need to check the FBDIMM Specification and select
		// appropriate default limits file
		if (FBDMeasParamsModel.getInstance().getFBDSpecification().equals("3.2Gb/s")) {
		    limitsFilenameFullPath = FBDConstants.FBD32_LIMITS_7K_FULLPATH_FILENAME;
		} else if (FBDMeasParamsModel.getInstance().getFBDSpecification().equals("4.0Gb/s")) {
		    limitsFilenameFullPath = FBDConstants.FBD40_LIMITS_7K_FULLPATH_FILENAME;
		} else if (FBDMeasParamsModel.getInstance().getFBDSpecification().equals("4.8Gb/s")) {
		    limitsFilenameFullPath = FBDConstants.FBD48_LIMITS_7K_FULLPATH_FILENAME;
		}

	    }

	} catch (Exception ex) {
	    ex.printStackTrace();
	}

	return limitsFilenameFullPath;
    }

    public synchronized String getVersion()
    {
	return (version);
    }

    /**
     * Parses the 3.2 Gb/s 6K default file and prints any error.
     */
    public static void main(String[] args)
    {
	LimitsFileParser lfp = LimitsFileParser.getLimitsFileParser();
	try {
	    lfp.isLimitsFileValid(FBDConstants.FBD32_LIMITS_6K_FULLPATH_FILENAME);
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    public boolean isChecksumOK(String limitsFileName) throws Exception
    {

	// When the application flag is set, every file passes without being read.
	if (SDAApp.isChecksumOff)
	    return true;

	boolean flag = false;

	BufferedReader readerObject = new BufferedReader(new FileReader(limitsFileName));

	String fileData = "";

	String tempStr = "";

	while ((tempStr = readerObject.readLine()) != null) {
	    // Rebuilds the whole file text with each line followed by Constants.LINE_SEPARATOR.
	    fileData = fileData + tempStr + Constants.LINE_SEPARATOR;
	}
	readerObject.close();
	String checksum = "";

	// A file with no "Checksum=" text fails the check.
	if (-1 < fileData.indexOf("Checksum=")) {

	    // The stored value runs from just after "Checksum=" to the end of the text minus its final
	    // two characters, which must parse as a long.
	    checksum = fileData.substring(fileData.indexOf("Checksum=") + 9, fileData.length() - 2);
	    long fileChecksum = Long.parseLong(checksum);

	    String data = fileData.substring(0, fileData.indexOf("Checksum="));
	    data.trim();
	    // The checksummed data is the text before "Checksum=" with its last two characters
	    // removed.
	    data = data.substring(0, data.length() - 2);

	    if (fileChecksum == (getChecksum(data))) {
		flag = true;
	    }
	}

	return flag;
    }

    public long getChecksum(String inputData)
    {
	try {
	    Adler32 checksumGenerator = new Adler32();
	    checksumGenerator.reset();
	    // getBytes with no argument uses the platform default charset, so the value depends on
	    // that charset for non-ASCII text.
	    checksumGenerator.update(inputData.getBytes());
	    return checksumGenerator.getValue();
	} catch (Exception exception) {
	    return 0;
	}
    }
}
