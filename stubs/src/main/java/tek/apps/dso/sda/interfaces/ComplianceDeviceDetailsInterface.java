// Stand-in for RT-Eye's ComplianceDeviceDetailsInterface (the real one ships with the RT-Eye host): marks a model holding the device under test's details.
package tek.apps.dso.sda.interfaces;

/**
 * Marks a model holding the device under test's details.
 */
public interface ComplianceDeviceDetailsInterface {
}
