// Stand-in for RT-Eye's AcquisitionSystemProxy (the real one ships with the RT-Eye host): the acquisition proxy, nothing beyond AbstractGpibProxy.
package tek.apps.dso.proxies;

/**
 * The scope's acquisition system proxy.
 */
public class AcquisitionSystemProxy extends AbstractGpibProxy {
}
