// Stand-in for RT-Eye's Constants (the real one ships with the RT-Eye host): the host's folders and line end, here under rteye.home.
package tek.apps.dso.sda.interfaces;

import java.io.File;

/**
 * Folders and separators of the RT-Eye host.
 */
public interface Constants {

	/** The RT-Eye data folder: system property rteye.home, default "tdsrt-eye". */
	String APP_ROOT_DATA_DIR = System.getProperty("rteye.home", "tdsrt-eye");

	/** The file separator. */
	String SEPARATOR = File.separator;

	/** The folder holding the modules' data. */
	String APP_MODULE_DIR = APP_ROOT_DATA_DIR + SEPARATOR + "modules";

	/** The instrument's line end. */
	String LINE_SEPARATOR = "\r\n";

	/** The folder of the waveform filters. */
	String FILTER_FOLDER = APP_ROOT_DATA_DIR + SEPARATOR + "filters";

	/** The folder the active filter is copied to. */
	String FILTER_EXE_FOLDER = APP_ROOT_DATA_DIR + SEPARATOR + "bin";

	/** A command that exists and does nothing (there is no plot window here). */
	String PLOT_WIN_POPPER = "true";
}
