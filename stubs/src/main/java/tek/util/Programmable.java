// Stand-in for Tek's util Programmable (the real one ships with RT-Eye): an object whose properties can be set remotely.
package tek.util;

import java.util.Vector;

/**
 * An object with remotely settable properties.
 */
public interface Programmable {

	/**
	 * @return the names of the properties that can be set remotely
	 */
	Vector submitPropertyNames();
}
