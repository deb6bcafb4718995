// Stand-in for RT-Eye's SdaSaveRecallDispatcher (the real one ships with the RT-Eye host): saves and recalls the active module's models as one checksummed ini file.
package tek.apps.dso.sda.control;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;
import java.util.zip.Adler32;

import tek.apps.dso.sda.SDAApp;
import tek.apps.dso.sda.interfaces.Constants;
import tek.apps.dso.sda.interfaces.ModuleLoader;
import tek.util.SaveRecallIniFormatInterface;

/**
 * Saves the active module's save/recall objects into &lt;directory&gt;/&lt;save name&gt;.ini, ending with a
 * "Checksum=" line, and recalls &lt;directory&gt;/&lt;recall name&gt;.
 */
public class SdaSaveRecallDispatcher {

	private static final String CHECKSUM = "Checksum=";

	private String directory = null;
	private String saveName = "";
	private String recallName = "";
	private boolean setupFileSuccess = false;

	/** @return the folder of the setup files: by default the active module's setup folder */
	public String getDirectory() {
		if (null != directory) {
			return directory;
		}
		ModuleLoader module = SDAApp.getApplication().getActiveModule();
		String name = null == module ? "" : module.getModuleName() + Constants.SEPARATOR;
		return Constants.APP_MODULE_DIR + Constants.SEPARATOR + name + "setup";
	}

	/** @param directory the folder of the setup files */
	public void setDirectory(String directory) {
		this.directory = directory;
	}

	/** @return the name saved to, without ".ini" */
	public String getSaveName() {
		return saveName;
	}

	/** @param name the name to save to, without ".ini" */
	public void setSaveName(String name) {
		saveName = name;
	}

	/** @return the file name recalled */
	public String getRecallName() {
		return recallName;
	}

	/** @param name the file name to recall */
	public void setRecallName(String name) {
		recallName = name;
	}

	/**
	 * Hands one Properties to each save/recall object of the active module and writes them with a checksum line.
	 * @throws Exception when the file cannot be written
	 */
	public void saveState() throws Exception {
		Properties p = new Properties();
		Vector objects = SDAApp.getApplication().getActiveModule().getModule().getSaveRecallObjects();
		for (int i = 0; i < objects.size(); i++) {
			((SaveRecallIniFormatInterface) objects.get(i)).setProperties(p);
		}
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		p.store(text, null);
		byte[] bytes = text.toByteArray();
		File dir = new File(getDirectory());
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, saveName + ".ini"));
		try {
			out.write(bytes);
			out.write((CHECKSUM + checksum(bytes, bytes.length) + Constants.LINE_SEPARATOR).getBytes("ISO-8859-1"));
		} finally {
			out.close();
		}
	}

	/**
	 * @return whether the recall file's last "Checksum=" line matches the text before it
	 * @throws Exception when the file cannot be read
	 */
	public boolean isChecksumOK() throws Exception {
		byte[] bytes = readAll(new FileInputStream(recallFile()));
		String text = new String(bytes, "ISO-8859-1");
		int at = text.lastIndexOf(CHECKSUM);
		if (at < 0) {
			return false;
		}
		try {
			long expected = Long.parseLong(text.substring(at + CHECKSUM.length()).trim());
			return expected == checksum(bytes, at);
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Loads the recall file and hands its Properties to each save/recall object of the active module.
	 * @throws Exception when the file cannot be read or an object fails
	 */
	public void recallState() throws Exception {
		setupFileSuccess = false;
		Properties p = new Properties();
		FileInputStream in = new FileInputStream(recallFile());
		try {
			p.load(in);
		} finally {
			in.close();
		}
		p.remove("Checksum");
		Vector objects = SDAApp.getApplication().getActiveModule().getModule().getSaveRecallObjects();
		for (int i = 0; i < objects.size(); i++) {
			((SaveRecallIniFormatInterface) objects.get(i)).loadProperties(p);
		}
		setupFileSuccess = true;
	}

	/** @return whether the last recallState() went through */
	public boolean isSetupFileSuccess() {
		return setupFileSuccess;
	}

	/**
	 * @param reader a reader of ini text
	 * @return the text after '=' on its next line, or "" at the end
	 */
	public String getStringFromReader(BufferedReader reader) {
		try {
			String line = reader.readLine();
			return null == line ? "" : line.substring(line.indexOf('=') + 1);
		} catch (IOException e) {
			return "";
		}
	}

	private File recallFile() {
		return new File(getDirectory(), recallName);
	}

	private static long checksum(byte[] bytes, int length) {
		Adler32 adler = new Adler32();
		adler.update(bytes, 0, length);
		return adler.getValue();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
