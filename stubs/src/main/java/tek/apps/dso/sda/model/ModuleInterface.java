// Stand-in for RT-Eye's ModuleInterface (the real one ships with the RT-Eye host): what the host calls on a test module.
package tek.apps.dso.sda.model;

import java.util.Vector;

import tek.apps.dso.sda.interfaces.PlotsInterface;
import tek.apps.dso.sda.ui.util.ComplianceLimitsDialog;

/**
 * A test module.
 */
public interface ModuleInterface {

	/** Shows the module's help. */
	void startWinHelp();

	/** Shows the module's PDF help. */
	void startPDFHelp();

	/** @return the module's inputs model */
	AbstractInputsModel getInputsInterface();

	/** @return the module's plots model */
	PlotsInterface getPlotsInterface();

	/** @return the models saved and recalled, in that order (tek.util.SaveRecallIniFormatInterface) */
	Vector getSaveRecallObjects();

	/** @return the module's limits dialog */
	ComplianceLimitsDialog getLimitsDialog();
}
