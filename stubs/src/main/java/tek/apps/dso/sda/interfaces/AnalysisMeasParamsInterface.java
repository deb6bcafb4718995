// Stand-in for RT-Eye's AnalysisMeasParamsInterface (the real one ships with the RT-Eye host): marks a module's measurement parameters model.
package tek.apps.dso.sda.interfaces;

/**
 * Marks a module's measurement parameters model.
 */
public interface AnalysisMeasParamsInterface {
}
