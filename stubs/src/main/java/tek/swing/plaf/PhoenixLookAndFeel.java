// Stand-in for Tek's Swing look and feel PhoenixLookAndFeel (the real one ships with RT-Eye): Metal with the Phoenix colours.
package tek.swing.plaf;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The Phoenix look and feel: Metal with a dark-blue panel background.
 */
public class PhoenixLookAndFeel extends MetalLookAndFeel {

	/** Medium blue (panel backgrounds). */
	public static Color PHX_MED_BLUE = new Color(51, 74, 122);
	/** Dark blue (text area backgrounds). */
	public static Color PHX_DARK_BLUE = new Color(24, 36, 66);
	/** Light blue (highlighted text). */
	public static Color PHX_LIGHT_BLUE = new Color(153, 187, 232);
	/** White (text). */
	public static Color PHX_WHITE = Color.white;

	/**
	 * @return "Phoenix"
	 */
	public String getName() {
		return "Phoenix";
	}

	/**
	 * @return "Phoenix"
	 */
	public String getID() {
		return "Phoenix";
	}

	/**
	 * @return "Phoenix"
	 */
	public String getDescription() {
		return "Phoenix";
	}

	/**
	 * Metal's defaults with the Phoenix panel colours.
	 */
	protected void initComponentDefaults(UIDefaults table) {
		super.initComponentDefaults(table);
		table.put("Panel.background", new ColorUIResource(PHX_MED_BLUE));
		table.put("Label.foreground", new ColorUIResource(PHX_WHITE));
	}
}
