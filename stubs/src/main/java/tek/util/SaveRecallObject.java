// Stand-in for Tek's util SaveRecallObject (the real one ships with RT-Eye): an object saved to and recalled from a setup stream.
package tek.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;

/**
 * An object whose settings are saved to and recalled from a stream.
 */
public interface SaveRecallObject {

	/**
	 * Writes the settings.
	 * @param dos the stream
	 */
	void saveToStream(DataOutputStream dos);

	/**
	 * Reads the settings.
	 * @param reader the reader
	 */
	void recallFromReader(BufferedReader reader);
}
