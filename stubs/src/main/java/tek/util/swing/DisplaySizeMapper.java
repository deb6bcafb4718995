// Stand-in for Tek's util DisplaySizeMapper (the real one ships with RT-Eye): scales component sizes laid out for VGA (640) to XGA (1024).
package tek.util.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * Maps sizes and bounds laid out for a VGA display to an XGA display (factor 1024/640).
 */
public class DisplaySizeMapper {

	private static final double FACTOR = 1024.0 / 640.0;

	private static DisplaySizeMapper mapper = null;

	private DisplaySizeMapper() {
	}

	/**
	 * @return the mapper
	 */
	public static synchronized DisplaySizeMapper getDisplaySizeMapper() {
		if (mapper == null) {
			mapper = new DisplaySizeMapper();
		}
		return mapper;
	}

	private static int map(int value) {
		return (int) Math.round(value * FACTOR);
	}

	private static Dimension map(int width, int height) {
		return new Dimension(map(width), map(height));
	}

	private static void mapBounds(Component c) {
		Rectangle r = c.getBounds();
		c.setBounds(map(r.x), map(r.y), map(r.width), map(r.height));
	}

	/**
	 * Sets the size from VGA width and height.
	 */
	public void mapPanelSizeVGAToXGA(Component c, int width, int height) {
		c.setSize(map(width, height));
	}

	/**
	 * Sets the minimum size from VGA width and height.
	 */
	public void mapPanelMinimumSizeVGAToXGA(Component c, int width, int height) {
		c.setMinimumSize(map(width, height));
	}

	/**
	 * Scales the current preferred size.
	 */
	public void mapPanelPreferredSizeVGAToXGA(Component c) {
		Dimension d = c.getPreferredSize();
		c.setPreferredSize(map(d.width, d.height));
	}

	/**
	 * Sets the preferred size from VGA width and height.
	 */
	public void mapPanelPreferredSizeVGAToXGA(Component c, int width, int height) {
		c.setPreferredSize(map(width, height));
	}

	/**
	 * Scales the current bounds.
	 */
	public void mapPanelBoundsVGAToXGA(Component c) {
		mapBounds(c);
	}

	/**
	 * Sets the preferred size from VGA width and height.
	 */
	public void mapButtonPreferredSizeVGAToXGA(Component c, int width, int height) {
		c.setPreferredSize(map(width, height));
	}

	/**
	 * Sets the minimum size from VGA width and height.
	 */
	public void mapButtonMinimumSizeVGAToXGA(Component c, int width, int height) {
		c.setMinimumSize(map(width, height));
	}

	/**
	 * Sets the size from VGA width and height.
	 */
	public void mapButtonSizeVGAToXGA(Component c, int width, int height) {
		c.setSize(map(width, height));
	}

	/**
	 * Scales the current bounds.
	 */
	public void mapButtonBoundsVGAToXGA(Component c) {
		mapBounds(c);
	}
}
