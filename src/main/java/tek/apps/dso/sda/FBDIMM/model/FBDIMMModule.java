package tek.apps.dso.sda.FBDIMM.model;

import java.awt.Desktop;
import java.io.File;
import java.util.Vector;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import tek.apps.dso.sda.FBDIMM.interfaces.FBDConstants;
import tek.apps.dso.sda.FBDIMM.meas.*;
import tek.apps.dso.sda.FBDIMM.ui.meas.FBDLimitsDialog;
import tek.apps.dso.sda.interfaces.Constants;
import tek.apps.dso.sda.interfaces.PlotsInterface;
import tek.apps.dso.sda.meas.SdaAlgorithm;
import tek.apps.dso.sda.meas.SdaMeasurement;
import tek.apps.dso.sda.model.AbstractInputsModel;
import tek.apps.dso.sda.model.ModuleInterface;
import tek.apps.dso.sda.ui.util.ComplianceLimitsDialog;
import tek.swing.support.MsgBoxWorker;

/**
 * The FB-DIMM test module: registers the FB-DIMM measurements with RT-Eye and
 * hands RT-Eye the module's models, help and limits dialog.
 */
public class FBDIMMModule implements ModuleInterface
{
	public static final String HELP_FILENAME = FBDConstants.FBD_MODULE_DATA_FOLDER + Constants.SEPARATOR + "help"
			+ Constants.SEPARATOR + "FBDIMMHelp.html";

	public static final String MOI_FILENAME = FBDConstants.FBD_MODULE_DATA_FOLDER + Constants.SEPARATOR + "help"
			+ Constants.SEPARATOR + "FBDIMM_MOI.pdf";

	private static FBDIMMModule instance = null;

	private JFrame helpFrame = null;

	/**
	 * Registers the FB-DIMM algorithms with SdaMeasurement.
	 */
	private FBDIMMModule()
	{
		SdaMeasurement meas = SdaMeasurement.getInstance();
		SdaAlgorithm[] algorithms = {
			new FBDAcCommonModeAlgorithm(meas), new FBDAcCommonModeRMSAlgorithm(meas),
			new FBDBitRateAlgorithm(meas), new FBDDataTIEAlgorithm(meas),
			new FBDDcCommonModeAlgorithm(meas), new FBDDeEmphasisAlgorithm(meas),
			new FBDDeterministicJitterAlgorithm(meas), new FBDDifferentialAverageAlogorithm(meas),
			new FBDDifferentialVoltageAlgorithm(meas), new FBDDutyCycleAlgorithm(meas),
			new FBDEyeHeightAlgorithm(meas), new FBDEyeHeightNonTranbitAlgorithm(meas),
			new FBDEyeHeightTranbitAlgorithm(meas), new FBDEyeOpenAlgorithm(meas),
			new FBDEyeWidthAlgorithm(meas), new FBDFallTimeAlgorithm(meas),
			new FBDFallTimeVDnegAlgorithm(meas), new FBDFallTimeVDposAlgorithm(meas),
			new FBDHighVoltageAlgorithm(meas), new FBDJitterAlgorithm(meas),
			new FBDLowVoltageAlgorithm(meas), new FBDRandomJitterAlgorithm(meas),
			new FBDRefClkFallEdgeRateAlgorithm(meas), new FBDRefClkPeriodAlgorithm(meas),
			new FBDRefClkRiseEdgeRateAlgorithm(meas), new FBDRiseTimeAlgorithm(meas),
			new FBDRiseTimeVDnegAlgorithm(meas), new FBDRiseTimeVDposAlgorithm(meas),
			new FBDTotalJitterAlgorithm(meas), new FBDUnitIntervalAlgorithm(meas)
		};
		for(int i = 0; i < algorithms.length; i++)
			meas.addAlgorithm(algorithms[i]);
	}

	/**
	 * @return the single FBDIMMModule
	 */
	public static synchronized FBDIMMModule getInstance()
	{
		if(null == instance)
			instance = new FBDIMMModule();

		return instance;
	}

	/**
	 * Shows the module's help page in a window.
	 */
	public void startWinHelp()
	{
		try
		{
			if(null == helpFrame)
			{
				JEditorPane page = new JEditorPane(new File(HELP_FILENAME).toURI().toURL());
				page.setEditable(false);
				helpFrame = new JFrame("FB-DIMM Help");
				helpFrame.getContentPane().add(new JScrollPane(page));
				helpFrame.setSize(600, 450);
			}
			helpFrame.setVisible(true);
			helpFrame.toFront();
		}
		catch(Exception e)
		{
			handleException(e);
			new MsgBoxWorker("Unable to show the help: " + HELP_FILENAME, "Help", 12, 5000).start();
		}
	}

	/**
	 * Opens the FB-DIMM MOI document with the desktop's viewer.
	 */
	public void startPDFHelp()
	{
		try
		{
			Desktop.getDesktop().open(new File(MOI_FILENAME));
		}
		catch(Exception e)
		{
			handleException(e);
			new MsgBoxWorker("Unable to open the FB-DIMM MOI: " + MOI_FILENAME, "Help", 12, 5000).start();
		}
	}

	/**
	 * @return the inputs model of the module
	 */
	public AbstractInputsModel getInputsInterface()
	{
		return InputsModel.getInstance();
	}

	/**
	 * @return the plots model of the module
	 */
	public PlotsInterface getPlotsInterface()
	{
		return FBDPlotModel.getInstance();
	}

	/**
	 * @return the models RT-Eye saves and recalls, in that order
	 */
	public Vector getSaveRecallObjects()
	{
		Vector objects = new Vector();
		objects.add(FBDMeasParamsModel.getInstance());
		objects.add(ModuleSettingsModel.getInstance());
		objects.add(FBDPlotModel.getInstance());
		return objects;
	}

	/**
	 * @return the limits dialog of the module
	 */
	public ComplianceLimitsDialog getLimitsDialog()
	{
		return FBDLimitsDialog.getFBDLimitsDialog();
	}

	/**
	 * Prints the stack trace to standard output.
	 *
	 * @param err
	 */
	private void handleException(Throwable err)
	{
		err.printStackTrace(System.out);
	}
}
