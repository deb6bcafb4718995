// Stand-in for Tek's Swing look and feel PhoenixLookAndFeel (the real one ships with RT-Eye): Metal with the Phoenix colours.
package tek.swing.plaf;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.InsetsUIResource;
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
	 * Metal's defaults with the Phoenix panel colours, the small font and the narrow button margins of the
	 * scope's panels.
	 */
	protected void initComponentDefaults(UIDefaults table) {
		super.initComponentDefaults(table);
		FontUIResource font = new FontUIResource("Dialog", Font.PLAIN, 10);
		String[] fonts = { "Button.font", "ToggleButton.font", "Label.font", "ComboBox.font", "TextField.font",
				"CheckBox.font", "TitledBorder.font", "List.font", "Table.font", "TableHeader.font", "TabbedPane.font" };
		for (int i = 0; i < fonts.length; i++) {
			table.put(fonts[i], font);
		}
		table.put("Button.margin", new InsetsUIResource(0, 0, 0, 0));
		table.put("ToggleButton.margin", new InsetsUIResource(0, 0, 0, 0));
		table.put("Panel.background", new ColorUIResource(PHX_MED_BLUE));
		table.put("Label.foreground", new ColorUIResource(PHX_WHITE));
	}
}
