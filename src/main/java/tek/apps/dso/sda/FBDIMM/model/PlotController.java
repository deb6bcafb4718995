package tek.apps.dso.sda.FBDIMM.model;

import tek.apps.dso.sda.meas.SdaMeasurement;
import tek.apps.dso.sda.util.MatlabEventQueue;

import tekjava2matlab.TekJava2MATLAB;

/**
 * Stores information about particular models that SDA
 * plots.  Allows other classes to select the 
 * measurements and plots they want to appear in 
 * the MATLAB Plot Window.
 */
public class PlotController {
	
	/**
	 *   Static Variables
	 */
	public static final String PLOT_TYPE_PROP = "plotType";

	
	/**
	 * The singleton PlotController
	 */
	private static PlotController fieldPlotController = null;
	
	
	/**
	 * The string that stores the measure type and plot
	 * for each of the four plots
	 */
	private String[][] plotArray = {
		{"None", "None"}, 
		{"None", "None"}, 
		{"None", "None"},
		{"None", "None"}
	};
	
	
	/**
	 * T-Bit Msk
	 */
	private String tBitMskFilename = "None";
	
	
	/**
	 * N-T-Bit Msk
	 */
	private String ntBitMskFilename = "None";
	
	
	/**
	 * All-Bit Msk
	 */
	private String allBitMskFilename = "None";
	
	
	/**
	 * The private singleton constructor
	 */
	private PlotController() {
	}
	
	
	/**
	 * @return The singleton object
	 */
	public synchronized static PlotController getInstance() {
		// Synchronized so concurrent first calls still create only one instance.
		if (fieldPlotController == null) {
			fieldPlotController = new PlotController();
		}
		
		return fieldPlotController;
	}
	
	
	/**
	 * Get the measurement stored for a particular plot row
	 * 
	 * @param index zero based index of row number to be retreived
	 * 
	 * @return the measurement for that particular row
	 */
	public synchronized String getMeas(int index) {
		// Out-of-range indexes return "None" instead of throwing.
		String returnValue = "None";
		
		// If valid index
		if ((index >= 0) && (index < plotArray.length)) {
			// Update the return value
			returnValue = plotArray[index][0];
		}
		
		return returnValue;
	}

	
	/**
	 * Sets the measurement for a particular plot row
	 * 
	 * @param idx zero based index of plot to store measurement
	 * @param meas The name of the measurement to store 
	 */
	public synchronized void setMeas(int idx, String meas) {
		// If the index is valid
		if ((idx >= 0) && (idx < plotArray.length)) {
			// Update the stored array
			plotArray[idx][0] = meas;		
		}
	}
	
	
	/**
	 * Gets the plot stored for a particular plot row
	 * 
	 * @param index zero based index of row number to be retreived
	 * 
	 * @return the plot for that particular row
	 */
	public synchronized String getPlot(int index) {
		// Out-of-range indexes return "None" instead of throwing.
		String returnValue = "None";
		
		// If valid index
		if ((index >= 0) && (index < plotArray.length)) {
			// Update the return value
			returnValue = plotArray[index][1];
		}
		
		return returnValue;
	}

	
	/**
	 * Sets the plot for a particular plot row
	 * 
	 * @param idx zero based index of plot to store measurement
	 * @param plot The name of the plot to store
	 */
	public synchronized void setPlot(int idx, String plot) {
		// If the index is valid
		if ((idx >= 0) && (idx < plotArray.length)) {
			// Update the stored array
			plotArray[idx][1] = plot;		
		}
	}
	
	
	/**
	 * Gets the measurements and plots of all rows as a Matlab cell array
	 * 
	 * @return the plot list
	 */
	public synchronized String getPlotList() {
		// Builds a 4x2 MATLAB cell array, one row per plot with measurement then plot, e.g.
		// {'Eye','Mask';'None','None';...}.
		return "{'" + getMeas(0) + "','" + getPlot(0) + "';'" + getMeas(1) + "','" + getPlot(1) + "';'" + getMeas(2) + "','" + getPlot(2) + "';'" + getMeas(3) + "','" + getPlot(3) + "'}";
	}
	
	
	/**
	 * If the Plot Controller has any plots stored for
	 * later display
	 * 
	 * @return true if a plot is defined
	 */
	public synchronized boolean isAnyPlots() {
		boolean returnValue = false;
		String  meas  = "None";
		String  plot = "None";
		
		for (int i = 0; i < 4; i++) {
			switch (i) {
				case 0 : 
					meas = getMeas(0);
					plot = getPlot(0);
					break;
					
				case 1 : 
					meas = getMeas(1);
					plot = getPlot(1);
					break;
					
				case 2 : 
					meas = getMeas(2);
					plot = getPlot(2);
					break;
					
				case 3 : 
					meas = getMeas(3);
					plot = getPlot(3);
					break;
					
				default :
					meas = "None";
					plot = "None";
					break;
			}
			
			// A row counts only when both its measurement and its plot are set to something other
			// than "None".
			if ((!meas.equals("None")) && (!plot.equals("None"))) {
				returnValue = true;
				break;
			}
		}
		
		return returnValue;
	}
	
	
	/**
	 * Get a Configuration Matlab Cell
	 * 
	 * @return the current plot controller state
	 */
	public synchronized String getPlotConfig() {
		return "";
	}
	
	
	/**
	 * Gets a configuration list for a particular plot
	 * 
	 * @param plotNumber the ploit number (zero based)
	 * 
	 * @return the configuration list
	 */
	private String getConfigList(int plotNumber) {
		String returnValue = "";
		
		// Whether the Jitter @ BER algorithm is active
		SdaMeasurement measObj = SdaMeasurement.getInstance();
		// BERdefender is "on" only while the Jitter @ BER algorithm is active.
		String berDef = (measObj.getActiveAlgorithms().contains(measObj.getAlgorithmNamed("Jitter @ BER"))) ? 
			"on" : "off";
					
		// Select the configuration for each plot
		switch (plotNumber) {
			case 0 : 
				// Receiver uses all bits with the all-bit mask. Every other mode uses transition
				// bits with the T-bit mask.
				if (ModuleSettingsModel.getInstance().getTestMode().equals("Receiver")) {
					// For RX use all bits
					returnValue = "{'bitType', 'All'; 'maskDisplayState', 'On'; 'maskStandard', 'FBDIMM'; 'maskType', 'Receiver'; 'maskFilename', '" + getAllBitMskFilename() + "'; " + "'BERdefender', '" + berDef + "'}";
				} else {
					// -- TX
					returnValue = "{'bitType', 'Transition'; 'maskDisplayState', 'On'; 'maskStandard', 'FBDIMM'; 'maskType', 'Transmitter Tbit'; 'maskFilename', '" + getTBitMskFilename() + "'; " + "'BERdefender', '" + berDef + "'}";
				}
				break;
				
			case 1:
				String ntBitMask = getNtBitMskFilename();
				// -- No non-transition bit mask for the Receiver
				if (ModuleSettingsModel.getInstance().getTestMode()
						.equals("Receiver")) {
					// Receiver always sends "None" as the non-transition mask filename, whatever
					// is stored.
					ntBitMask = "None";
				}
				returnValue = "{'bitType', 'Non Transition'; " + "'maskDisplayState', 'On'; " + "'maskStandard', 'FBDIMM'; " + "'maskType', 'Transmitter NTbit'; " + "'maskFilename', '" + ntBitMask + "'; " + "'BERdefender', '" + berDef + "'}";
				break;
				
			case 2 :
				returnValue = "{'horizontalScaleType', 'Linear'; 'verticalScaleType', 'Linear'}";
				break;
				
			case 3 : 
				returnValue = "{'scaleType', 'Log'}";
				break;
				
			// Indexes outside 0 to 3 yield an empty configuration string.
			default :
				break;
		}
		
		return returnValue;
	}
	
	
	/**
	 * Sends the measurement list to Matlab including
	 * the measurement names and the configuration list
	 */
	public synchronized void sendConfigToMatlab() {
		MatlabEventQueue.invokeLater(
			this,
			new Runnable() {
				public void run() {
					try {
						for (int i = 0; i < plotArray.length; i++) {
							// Rows are sent as one-based plot numbers, e.g. row 0 becomes
							// plotSDA('config', 1, '<plot>', {...}). The array and the test mode
							// are read when the queued task runs, not when it is queued.
							String command = "plotSDA('config', " + (i + 1) + ", '" + plotArray[i][1] + "'," + getConfigList(i) + ")";
							TekJava2MATLAB.getInstance().engEvalString(command);
						}
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		);
		// Gives the MATLAB queue a chance to start the queued task.
		Thread.yield();
	}
	
	
	/**
	 * @return the allBitMskFilename
	 */
	public String getAllBitMskFilename() {
		return allBitMskFilename;
	}

	/**
	 * @param allBitMskFilename the allBitMskFilename to set
	 */
	public void setAllBitMskFilename(String allBitMskFilename) {
		this.allBitMskFilename = allBitMskFilename;
	}

	/**
	 * @return the ntBitMskFilename
	 */
	public String getNtBitMskFilename() {
		return ntBitMskFilename;
	}

	/**
	 * @param ntBitMskFilename the ntBitMskFilename to set
	 */
	public void setNtBitMskFilename(String ntBitMskFilename) {
		this.ntBitMskFilename = ntBitMskFilename;
	}

	/**
	 * @return the tBitMskFilename
	 */
	public String getTBitMskFilename() {
		return tBitMskFilename;
	}

	/**
	 * @param bitMskFilename the tBitMskFilename to set
	 */
	public void setTBitMskFilename(String bitMskFilename) {
		tBitMskFilename = bitMskFilename;
	}	
}
