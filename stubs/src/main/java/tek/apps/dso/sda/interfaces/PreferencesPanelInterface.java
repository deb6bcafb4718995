// Stand-in for RT-Eye's PreferencesPanelInterface (the real one ships with the RT-Eye host): a module's preferences panel.
package tek.apps.dso.sda.interfaces;

/**
 * A module's preferences panel.
 */
public interface PreferencesPanelInterface {

	/** Shows the current preferences. */
	void updatePreferencesPanel();
}
