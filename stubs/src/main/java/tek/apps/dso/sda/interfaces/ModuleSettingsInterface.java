// Stand-in for RT-Eye's ModuleSettingsInterface (the real one ships with the RT-Eye host): marks a module's settings model.
package tek.apps.dso.sda.interfaces;

/**
 * Marks a module's settings model.
 */
public interface ModuleSettingsInterface {
}
