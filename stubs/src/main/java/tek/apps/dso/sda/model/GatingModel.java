// Stand-in for RT-Eye's GatingModel (the real one ships with the RT-Eye host): the base of a module's gating model, here empty.
package tek.apps.dso.sda.model;

/**
 * A module's gating settings.
 */
public class GatingModel {
}
