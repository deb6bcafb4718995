// Stand-in for RT-Eye's ErrorLookupTable (the real one ships with the RT-Eye host): the messages of the error codes the module uses.
package tek.apps.dso.sda.util;

import java.util.Hashtable;

/**
 * Error messages by code.
 */
public class ErrorLookupTable {

	private static final Hashtable MESSAGES = new Hashtable();

	static {
		MESSAGES.put("E109", "Invalid or modified setup file.");
		MESSAGES.put("E702", "Limits file not found.");
		MESSAGES.put("E703", "Error in limits file.");
		MESSAGES.put("E805", "Recall of setup file failed.");
	}

	private ErrorLookupTable() {
	}

	/**
	 * @param code the error code
	 * @return its message, or the code when unknown
	 */
	public static String getErrorString(String code) {
		String message = (String) MESSAGES.get(code);
		return null == message ? code : message;
	}
}
