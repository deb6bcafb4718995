// Stand-in for Tek's util SaveRecallIniFormatInterface (the real one ships with RT-Eye): an object saved to and recalled from ini-style Properties.
package tek.util;

import java.util.Properties;

/**
 * An object whose settings are saved to and recalled from Properties (ini format).
 */
public interface SaveRecallIniFormatInterface {

	/**
	 * @return the default settings as text
	 */
	String defaultSettingString();

	/**
	 * Puts the default settings into the properties.
	 * @param p the properties
	 */
	void setDefaultProperties(Properties p);

	/**
	 * Puts the current settings into the properties.
	 * @param p the properties
	 */
	void setProperties(Properties p);

	/**
	 * Takes the settings from the properties.
	 * @param p the properties
	 */
	void loadProperties(Properties p);
}
