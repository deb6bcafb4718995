// Stand-in for RT-Eye's VerticalSystemInterface (the real one ships with the RT-Eye host): the scope's vertical settings.
package tek.apps.dso.proxies;

/**
 * The scope's vertical system.
 */
public interface VerticalSystemInterface {

	/**
	 * Sets the vertical scale of a channel.
	 * @param channel e.g. "Ch1"
	 * @param scale volts per division
	 */
	void setScaleForChannel(String channel, double scale);

	/**
	 * @param channel e.g. "Ch1"
	 * @return the scale last set for the channel, NaN if never set
	 */
	double getScaleForChannel(String channel);
}
