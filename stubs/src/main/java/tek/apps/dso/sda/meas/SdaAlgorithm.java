// Stand-in for RT-Eye's SdaAlgorithm (the real one ships with the RT-Eye host): takes each acquisition's values from the rteye.measurements file and keeps their statistics.
package tek.apps.dso.sda.meas;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

import tek.dso.meas.AbstractMeasurement;

/**
 * A measurement algorithm. Standing in for the scope and MATLAB, each execute() adds the values of the line
 * <code>Name=v1,v2,...</code> for getName() in the file named by system property rteye.measurements.
 */
public class SdaAlgorithm {

	private String units = "";
	private Vector values = new Vector();
	private WaveformCrossings vdiff = new WaveformCrossings();
	private WaveformCrossings vcm = new WaveformCrossings();

	/**
	 * @param parentMeas the measurement it belongs to
	 */
	public SdaAlgorithm(AbstractMeasurement parentMeas) {
	}

	/**
	 * @param parentMeas the measurement it belongs to
	 * @param units the units of the results
	 */
	public SdaAlgorithm(AbstractMeasurement parentMeas, String units) {
		this(parentMeas);
		this.units = units;
	}

	/**
	 * @param parentMeas the measurement it belongs to
	 * @param measNames the names of the results in the measurement engine (not used here)
	 * @param units the units of the results
	 */
	public SdaAlgorithm(AbstractMeasurement parentMeas, String[] measNames, String units) {
		this(parentMeas, units);
	}

	/** @return the name the algorithm is activated by */
	public String getName() {
		return getClass().getSimpleName();
	}

	/** @return the name shown to the user */
	public String getDisplayName() {
		return getName();
	}

	/** @return the measurement's name in MATLAB */
	public String getMatlabMeasName() {
		return "";
	}

	/** @return the plots the algorithm offers */
	public String[] getPlotNameArray() {
		return new String[] { "Time Trend", "Histogram" };
	}

	/** @return the units of the results */
	public String getUnits() {
		return units;
	}

	/**
	 * Starts new results in these units.
	 * @param units the units
	 * @throws Exception never here
	 */
	protected void newResults(String units) throws Exception {
		this.units = units;
		values.clear();
	}

	/**
	 * @return the differential waveform's crossings
	 * @throws Exception never here
	 */
	protected WaveformCrossings getVdiff() throws Exception {
		return vdiff;
	}

	/**
	 * @return the common-mode waveform's crossings
	 * @throws Exception never here
	 */
	protected WaveformCrossings getVcm() throws Exception {
		return vcm;
	}

	/**
	 * Adds this acquisition's values for getName() from the rteye.measurements file, then postExecute().
	 */
	public void execute() {
		String fileName = System.getProperty("rteye.measurements");
		if (null != fileName) {
			try {
				BufferedReader reader = new BufferedReader(new FileReader(fileName));
				try {
					String line;
					while (null != (line = reader.readLine())) {
						int equals = line.indexOf('=');
						if (equals > 0 && line.substring(0, equals).trim().equals(getName())) {
							addValues(line.substring(equals + 1));
						}
					}
				} finally {
					reader.close();
				}
			} catch (IOException e) {
				System.err.println("No measurement values: " + e.getMessage());
			}
		}
		postExecute();
	}

	private void addValues(String list) {
		String[] items = list.split(",");
		for (int i = 0; i < items.length; i++) {
			if (items[i].trim().length() > 0) {
				try {
					values.add(Double.valueOf(items[i].trim()));
				} catch (NumberFormatException e) {
					System.err.println(getName() + ": not a number: " + items[i]);
				}
			}
		}
	}

	/** Runs after each execute(). */
	protected void postExecute() {
	}

	/** Forgets all values. */
	public void reset() {
		values.clear();
	}

	/** @return true when there are no values */
	public boolean isReset() {
		return values.isEmpty();
	}

	/** @return the number of values since the last reset */
	public int getPopulation() {
		return values.size();
	}

	/**
	 * @param stat "Mean", "StdDev" (sample), "Max", "Min" or "Pk-Pk"
	 * @return the statistic over all values since the last reset; NaN with no values or an unknown stat
	 */
	public double getStatistic(String stat) {
		int n = values.size();
		if (n == 0) {
			return Double.NaN;
		}
		double sum = 0;
		double max = Double.NEGATIVE_INFINITY;
		double min = Double.POSITIVE_INFINITY;
		for (int i = 0; i < n; i++) {
			double v = ((Double) values.get(i)).doubleValue();
			sum += v;
			max = Math.max(max, v);
			min = Math.min(min, v);
		}
		double mean = sum / n;
		if ("Mean".equals(stat)) {
			return mean;
		} else if ("StdDev".equals(stat)) {
			if (n == 1) {
				return 0;
			}
			double squares = 0;
			for (int i = 0; i < n; i++) {
				double d = ((Double) values.get(i)).doubleValue() - mean;
				squares += d * d;
			}
			return Math.sqrt(squares / (n - 1));
		} else if ("Max".equals(stat)) {
			return max;
		} else if ("Min".equals(stat)) {
			return min;
		} else if ("Pk-Pk".equals(stat)) {
			return max - min;
		}
		return Double.NaN;
	}
}
