// Stand-in for RT-Eye's ModuleLoader (the real one ships with the RT-Eye host): what the host calls on a module's loader.
package tek.apps.dso.sda.interfaces;

import java.util.Vector;

import javax.swing.JPanel;

import tek.apps.dso.sda.model.ModuleInterface;
import tek.swing.support.TekMenu;

/**
 * Loads a test module into RT-Eye.
 */
public interface ModuleLoader {

	/** @return the module's menus for the host's menu bar */
	Vector getMenus();

	/** @return the module's menu name */
	String getMenuName();

	/** @return the module's menu mnemonic */
	char getMenuMnemonic();

	/** Loads the module. */
	void loadModule();

	/** @return the module's select panel */
	JPanel getSelectAreaPanel();

	/** @return the module's preferences panel */
	JPanel getPreferencesPanel();

	/** @param active whether the module listens (is in use) */
	void setListenerActive(boolean active);

	/** @return whether the module listens */
	boolean isListenerActive();

	/** @return the version of the test standard */
	String getVersion();

	/** @return the module's name */
	String getModuleName();

	/** @return the module */
	ModuleInterface getModule();

	/** @return the host's application panel */
	JPanel getAppPanel();

	/** @param panel the panel to show in the application panel */
	void loadPanel(JPanel panel);

	/** @return the module's help menu */
	TekMenu getHelpMenu();
}
