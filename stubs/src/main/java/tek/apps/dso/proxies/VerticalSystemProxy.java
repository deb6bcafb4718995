// Stand-in for RT-Eye's VerticalSystemProxy (the real one ships with the RT-Eye host): remembers and prints the scales asked of it.
package tek.apps.dso.proxies;

import java.util.Hashtable;

/**
 * Vertical system proxy; there is no scope, so it remembers each channel's scale.
 */
public class VerticalSystemProxy implements VerticalSystemInterface {

	private Hashtable scales = new Hashtable();

	/**
	 * Remembers and prints the scale for the channel.
	 */
	public synchronized void setScaleForChannel(String channel, double scale) {
		scales.put(channel, Double.valueOf(scale));
		System.out.println("Vertical scale " + channel + " = " + scale);
	}

	/**
	 * @return the scale last set for the channel, NaN if never set
	 */
	public synchronized double getScaleForChannel(String channel) {
		Double scale = (Double) scales.get(channel);
		return scale == null ? Double.NaN : scale.doubleValue();
	}
}
