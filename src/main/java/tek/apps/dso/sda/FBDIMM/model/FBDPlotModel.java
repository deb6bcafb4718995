package tek.apps.dso.sda.FBDIMM.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Properties;

import tek.apps.dso.sda.interfaces.Constants;
import tek.apps.dso.sda.interfaces.PlotsInterface;
import tek.apps.dso.sda.meas.SdaAlgorithm;
import tek.apps.dso.sda.meas.SdaMeasurement;
import tek.apps.dso.sda.util.MatlabEventQueue;
import tek.swing.support.MsgBoxWorker;
import tek.util.SaveRecallIniFormatInterface;
import tek.util.SaveRecallObject;

import tekjava2matlab.TekJava2MATLAB;

/**
 * FBDPlotModel provides the single interface to controlling plots.
 * <p>
 *
 *
 * @see tek.apps.dso.sda.meas.SdaMeasurement
 */
public class FBDPlotModel
	implements PlotsInterface, PropertyChangeListener, SaveRecallIniFormatInterface,
	SaveRecallObject {

	// static and instance variables

	public static String PLOT_STATE = "PlotState";
	public static String RT_EYE_STATE = "RTEyeState";


	/**
	 * State of the plots.  Plots can be disabled if the PlotState is off
	 */
	private String plotState = "On";


	/**
	 * the PropertyChangeSupport for handling the events this model throws
	 */
	private PropertyChangeSupport pcs = null;


	/**
	 * Singleton object of this class.
	 * @see #getInstance getInstance
	 */
	private static FBDPlotModel instance = null;


	/**
	 * Flag that indicates if the attached listeners are active or if they have been
	 * deactivated to ignore certain changes.
	 */
	private boolean listenerActive = false;


	/**
	 * Flag to indicate whether or not repetitive rendering should be enabled.
	 */
	private boolean repRenderingState = true;


	/**
	 * Flag to indicate whether or not a plot is displayed.
	 */
	private boolean plotEmpty = true;

	/**
	 * Private Constructor
	 */
	private FBDPlotModel() {
	}

	/**
	 * Return the instance of this object
	 * @return an FBDPlotModel to be used as the Plots controller
	 */
	public static synchronized FBDPlotModel getInstance() {
		// Synchronized, so concurrent first calls still create only one model.
		if (null == instance) {
			instance = new FBDPlotModel();
		}
		return instance;
	}

	/**
	 * set the boolean value if the plots are empty or not empty.
	 */

	 private void setPlotEmpty(boolean empty){
	 	plotEmpty = empty;
	 }

	/**
	 * get the boolean value to indicate if the plot is empty or not.
	 *
	 */

	 private boolean isPlotEmpty(){
	 	return plotEmpty;
	 }



   /**
	 * Checks to see if results are currently available.
	*/
private boolean isResultsAvailable() {
	// Results count as available until the measurement algorithm reports a reset. The cast
	// requires the algorithm to be an SdaAlgorithm.
	return !((SdaAlgorithm)SdaMeasurement.getInstance().getAlgorithm()).isReset();
}

	/**
	 * Run a plot action in MATLAB, along with properties for that plot
	 * @param	plottedButton	the plotSDA action to be executed by MATLAB
	 */
	private void runPlotSDA(String plottedButton) {
		// Maps a button to a MATLAB plotSDA call. "off" and both rep-rendering buttons always go
		// through, and "clear" goes only while a plot is shown. Every other button needs plotState
		// "On", at least one plot selected and results available. An empty plotCommand means
		// nothing is sent.
		try{
			String plotCommand = "";
			String msg = "";
	
			if(plottedButton.equals("off"))
			{
				plotCommand = "off";
			} else if(plottedButton.equals("clear")) {
				if (!isPlotEmpty()) {  // if plot is not empty, then clear the plots.
					plotCommand = "clear";
				}
			} else if(plottedButton.equals("setRepRenderingOn")) {
				plotCommand = "setRepRendering";
			} else if(plottedButton.equals("setRepRenderingOff")) {
				plotCommand = "setRepRendering";
			} else if(plotState.equals("On")) {
				if (isAnyPlots()) {
					if (isResultsAvailable()) {
						plotCommand = plottedButton;
					} else {
						// Only "refresh" warns about cleared results; "update" and other buttons
						// are dropped without a message.
						if(plottedButton.equals("refresh"))
							msg = "Measurement results are cleared.  Unable to update/refresh plots.";
					}
				} else {
					// Likewise only "on" warns when no plots are selected.
					if (plottedButton.equals("on"))
						msg = "No plots are selected.  Unable to display plots.";
				}
			}

			if(plotCommand.length() > 0)
			{
				// Final because the Runnable below captures it. The result is one of
				// plotSDA('off'); plotSDA('setRepRendering', 1); or 0, or plotSDA('<button>',<plot
				// list>);.
				final String matlabCommand;
			
				if (plotCommand.equals("off")) {				
				    matlabCommand =
						"plotSDA('" + plotCommand + "');";
				} else if (plotCommand.equals("setRepRendering")) {
					if (plottedButton.equals("setRepRenderingOn")) {
						matlabCommand = "plotSDA('" + 
							plotCommand + 
							"', 1);";
					} else {
						matlabCommand = "plotSDA('" + 
							plotCommand + 
							"', 0);";
					}
				} else {
					matlabCommand = "plotSDA('" + 
						plotCommand + 
						"'," + 
						getPlotList() +
						");";
				}

				// The command runs later on the MATLAB queue, not on the caller's thread, and the
				// engine is opened on first use there.
				MatlabEventQueue.invokeLater(this, new Runnable() {
					public void run() {
						// try block in case something goes wrong when sending commands to MATLAB
						try {
							TekJava2MATLAB tj2m = TekJava2MATLAB.getInstance();
							if (!tj2m.isEngOpen()) {
								tj2m.engOpen();
							}
							tj2m.engEvalString(matlabCommand);
							// eval first, then bring the plot window to the front
							if (getPlotsState().equals("On")) {
								bringToFront();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} );
				// Only a scheduler hint; it does not wait for the queued command to finish.
				Thread.yield();
                                // The empty flag follows the request, not MATLAB's result, and is
                                // set as soon as the command is queued. "clear" marks it empty,
                                // "off" leaves it alone, and anything else, rep-rendering
                                // included, marks a plot as shown.
                                if (plottedButton.equals("clear"))
					setPlotEmpty(true);    //set the plot to be empty
				else if (!plottedButton.equals("off"))
					setPlotEmpty(false);
			}
		
			if(msg.length() > 0)
			{
				// The last argument grows with message length: a 50-character message gives 1000 +
				// 40 * 50 = 3000.
				MsgBoxWorker msgBoxWorker = new MsgBoxWorker(
						msg,
						"Information",
						10,
						1000 + 40 * msg.length());
				msgBoxWorker.start();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}

	} // end runPlotSDA() //

	/**
	 * synchronized brings the plot window to the front of all windows.
	 * <p>
	 */
	synchronized public void bringToFront() {
		try {
			// The helper process is not waited on. Closing its three streams releases this JVM's
			// handles to them.
			Process popper = Runtime.getRuntime().exec(Constants.PLOT_WIN_POPPER);
			popper.getOutputStream().close();
			popper.getInputStream().close();
			popper.getErrorStream().close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	} // end bringToFront() //


    // implementation of the PlotsInterface //

    synchronized public void setPlotsState(String state) {
        // Only "On" and "Off" are accepted. Any other value, or the current state, changes nothing
        // and fires no event.
        if ((state.equals("Off") || state.equals("On")) &&
                (!plotState.equals(state))) {
			String oldValue = plotState;
			// Must be assigned before runPlotSDA, because "on" is only sent while plotState is
			// "On"; assigning it afterwards would drop the request.
			plotState = state;

			// enable/disable plots based on plotState
			if (plotState.equals("Off")) {
				runPlotSDA("off");
			} else {
				runPlotSDA("on");
			}

            // Fired once the MATLAB command is queued, not after it has run.
            this.getPcs().firePropertyChange(
				PLOT_STATE,
				oldValue,
				plotState);
        } // end if ((state.equals("Off") || state.equals("On")) && ...
    } // end setPlotState() //


    synchronized  public String getPlotsState() {
        return plotState;
    } // end getPlotsState() //


    public void refreshPlots() {
		runPlotSDA("refresh");
    } // end refreshPlots() //


    synchronized public void updatePlots() {
		runPlotSDA("update");
    } // end updatePlots() //

    synchronized public void clearPlots() {
		runPlotSDA("clear");
    } // end clearPlots() //


    /**
     * Column 0 holds the measurement name; any other column index is treated as the plot column.
     */
    synchronized public void setPlotTableItemAt(String s, int i, int j) {
        // set the item in the table based on the column
		if (0 == j) {
			PlotController.getInstance().setMeas(i, s);
		} else {
			PlotController.getInstance().setPlot(i, s);
		} // end if (0 == j) else ...
    } // end setPlotTableItemAt(String, int, int) //


    synchronized public String getPlotTableItemAt(int i, int j) {
        String ret = "";

        // return the item in the table based on the column
		if (0 == j) {
			ret = PlotController.getInstance().getMeas(i);
		} else {
			ret = PlotController.getInstance().getPlot(i);
		} // end if (0 == j) else ...

		return ret;
    } // end getPlotTableItemAt(int, int) //


	public String getPlotList() {
		return PlotController.getInstance().getPlotList();
	} // end getPlotList() //

  private boolean isAnyPlots() {
		return PlotController.getInstance().isAnyPlots();
  }


    // implementation of the model support from PlotsInterface //

    synchronized public void addPropertyChangeListener(PropertyChangeListener l) {
		this.getPcs().addPropertyChangeListener(l);
    } // end addPropertyChangeListener(PropertyChangeListener) //

    synchronized public void removePropertyChangeListener(PropertyChangeListener l) {
		this.getPcs().removePropertyChangeListener(l);
    } // end removePropertyChangeListener(PropertyChangeListener) //

    synchronized public void addPropertyChangeListener(String p, PropertyChangeListener l) {
		this.getPcs().addPropertyChangeListener(p, l);
    } // end addPropertyChangeListener(String, PropertyChangeListener) //

    synchronized public void removePropertyChangeListener(String p, PropertyChangeListener l) {
		this.getPcs().removePropertyChangeListener(p, l);
   } // end removePropertyChangeListener(String, PropertyChangeListener) //


	// end of PlotsInterface implementations //


	/**
	 * Gets the PropertyChangeSupport instance for this object.
	 * Uses delayed instantiation
	 * @return	the PropertyChangeSupport instance for this object
	 */
	private final PropertyChangeSupport getPcs() {
		// Every caller holds this object's lock, so only one support object is created.
		if (null == pcs) {
			pcs = new PropertyChangeSupport(this);
		}
		return pcs;
	} // end getPcs() //


	/************************************************
	 *
	 * PropertyChangeListener implementation
	 *
	 ************************************************/

	public void propertyChange(PropertyChangeEvent pce) {
		String propName = pce.getPropertyName();

		// Rows 0 and 1 belong to Eye Width, rows 2 and 3 to Jitter @ BER. Any other measurement
		// name leaves the table as it is, but the configuration is still sent.
		if (propName.equals("measurementActivated")) {
			String newValue = (String)pce.getNewValue();

	    if (newValue.equals("Eye Width")) {
		// In Receiver mode only row 0 gets the eye plot and row 1 is cleared; in other modes both
		// rows show it.
		if (ModuleSettingsModel.getInstance().getTestMode().equals("Receiver")) {
		  this.setPlotTableItemAt("Eye Width", 0, 0);
	      this.setPlotTableItemAt("Eye Diagram", 0, 1);
	      this.setPlotTableItemAt("None", 1, 0);
	      this.setPlotTableItemAt("None", 1, 1);
			}else {
	      this.setPlotTableItemAt("Eye Width", 0, 0);
	      this.setPlotTableItemAt("Eye Diagram", 0, 1);
	      this.setPlotTableItemAt("Eye Width", 1, 0);
	      this.setPlotTableItemAt("Eye Diagram", 1, 1);
			}
	    } else if (newValue.equals("Jitter @ BER")) {
	      this.setPlotTableItemAt("TIE Jitter", 2, 0);
	      this.setPlotTableItemAt("Spectrum", 2, 1);
	      this.setPlotTableItemAt("Jitter @ BER", 3, 0);
	      this.setPlotTableItemAt("Bathtub Curve", 3, 1);
	    }

			// Each handled change ends by pushing the whole table to MATLAB.
			PlotController.getInstance().sendConfigToMatlab();
		} else if (propName.equals("measurementDeactivated")) {
			String newValue = (String)pce.getNewValue();

	    if (newValue.equals("Eye Width")) {
		  this.setPlotTableItemAt("None", 0, 0);
			this.setPlotTableItemAt("None", 0, 1);
			this.setPlotTableItemAt("None", 1, 0);
			this.setPlotTableItemAt("None", 1, 1);
		  
		} else if (newValue.equals("Jitter @ BER")) {
		  this.setPlotTableItemAt("None", 2, 0);
			this.setPlotTableItemAt("None", 2, 1);
			this.setPlotTableItemAt("None", 3, 0);
			this.setPlotTableItemAt("None", 3, 1);
	    } // end if (newValue.equals(...)) ...
		PlotController.getInstance().sendConfigToMatlab();	
		} else if (propName.equals("testMode")) {
			String newValue = (String)pce.getNewValue();

			// Keeps row 1 in step with the layout chosen on activation. Leaving Receiver mode
			// restores row 1 only when row 0 shows Eye Width.
			if (newValue.equals("Receiver")) {
				// clear out the second row of the table
				this.setPlotTableItemAt("None", 1, 0);
				this.setPlotTableItemAt("None", 1, 1);
			} else if (this.getPlotTableItemAt(0, 0).equals("Eye Width")) {
				// restore the second row to match the first
				this.setPlotTableItemAt("Eye Width", 1, 0);
				this.setPlotTableItemAt("Eye Diagram", 1, 1);
			} // end if (newValue.equals(...)) else ... //

			PlotController.getInstance().sendConfigToMatlab();
	    } else if (propName.equals("pciSpecification")) {
		// A spec change alters no table entries but still resends the configuration.
		PlotController.getInstance().sendConfigToMatlab();
		} // if(propName.eq..) //
        }

	
	/**
	 * Set the FBDPlotsModel to listen to the measurement state
	 * @param	listenerActive	boolean as to whether to activate
	 *	the listeners
	 */
	public void setListenerActive(boolean listenerActive) {
		try {
	    // The same value is a no-op, so this method never registers the listeners twice. The
	    // measurement gets a listener for all properties, the other two models listeners for named
	    // properties only. The flag is recorded only after all three calls return.
	    if (listenerActive != this.listenerActive) {
	      SdaMeasurement sdaMeas = SdaMeasurement.getInstance();
	      ModuleSettingsModel mod = ModuleSettingsModel.getInstance();
	      if (listenerActive) {
		// turn on measurement listeners
		sdaMeas.addPropertyChangeListener(this);
		mod.addPropertyChangeListener("testMode", this);
	        FBDMeasParamsModel.getInstance().addPropertyChangeListener("pciSpecification", this);

           } else { //else if (listenerActive) //
		// turn off measurement listeners
		sdaMeas.removePropertyChangeListener(this);
		mod.removePropertyChangeListener("testMode", this);
                FBDMeasParamsModel.getInstance().removePropertyChangeListener("pciSpecification", this);
	    } // end if (listenerActive) else ... //

			this.listenerActive = listenerActive;
	    } // end if (listenerActive != this.listenerActive) //
		} catch (Exception e) {
	    e.printStackTrace();
		} // end try/catch
	} // end setListenerActive(boolean) //


	/**
	 * Check if the FBDPlotsModel is actively listening to the measurement state
	 * @return	boolean as to whether the listeners are active
	 */
	public boolean isListenerActive() {
		return listenerActive;
	} // end isListenerActive() //


	/**
	 * Set whether or not repetitive rendering should be enabled.
	 * @param 	repRenderingState Whether or not repetitive rendering should be on or off
	 */
	public void 
		setRepRendering(boolean repRenderingState) {
		if(repRenderingState)
		{
			runPlotSDA("setRepRenderingOn");
		} else {
			runPlotSDA("setRepRenderingOff");
		}
		// The command is sent even when the value is unchanged, and the field is updated only
		// after it is queued.
		this.repRenderingState = repRenderingState;
	}


	/**
	 * Get whether or not repetitive rendering is enabled.
	 * @return Whether or not repetitive rendering is enabled.
	 */
	public boolean
		isRepRendering() {
		return repRenderingState;
	}


	/**
	 * Set the default properties for this object.
	 * @param	properties	Properties to contain the properties for this class.
	 */
	public void
		setDefaultProperties(Properties properties) {
		try
		{
			properties.setProperty("plotRepRendering", "On");
		} catch(Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Store the current properties of this object into the argument
	 * @param properties Object to receive the property data.
	 */
	public void
		setProperties(Properties properties) {
		try
		{
			// Stored as "On" or "Off", the strings loadProperties compares against.
			properties.setProperty("plotRepRendering", isRepRendering() ? "On" : "Off");
		} catch(Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Load the properties for this object from the data in the argument
	 * @param	properties The object to search for the properties
	 */
	public void
		loadProperties(Properties properties) {
		try
		{
			// Any value other than "On" turns it off. A missing key makes getProperty return null;
			// the exception is caught and printed, and the current setting stays.
			setRepRendering(properties.getProperty("plotRepRendering").equals("On") ? true : false);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get the default settings for this model.
	 * @return the default settings as an Ini file formatted String.
	 * @see #setDefaultProperties(Properties) setDefualtProperties
	 */
	public String defaultSettingString() {
		throw new java.lang.UnsupportedOperationException("Method defaultSettingString() not yet implemented.");
	}

	/**
	 * Recall the settings for this object from the BufferedReader.
	 * @param  reader The BufferedReader to search for the settings
	 */
	public void recallFromReader(BufferedReader reader) {
		throw new java.lang.UnsupportedOperationException("Method recallFromReader() not yet implemented.");
	}

	/**
	 * Save the settings for this object to the DataOutputStream.
	 * @param  dos The DataOutputStream to write the settings to
	 */
	public void saveToStream(DataOutputStream dos) {
		throw new java.lang.UnsupportedOperationException("Method saveToStream() not yet implemented.");
	}

} // end class FBDPlotModel //
