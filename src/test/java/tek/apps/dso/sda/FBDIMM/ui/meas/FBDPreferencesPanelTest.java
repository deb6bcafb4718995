/*
 * Checks that the FB-DIMM preferences panel applies the eye-rendering option on OK and that Cancel
 * restores it. Unticking the box and pressing OK must clear the plot model's rendering flag and
 * log a MATLAB command. Pressing Cancel afterwards must return the box to that applied state.
 * Buttons are found by their exact label through a depth-first walk of the panel.
 */
package tek.apps.dso.sda.FBDIMM.ui.meas;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;

import org.junit.Test;

import tek.apps.dso.sda.FBDIMM.FBDTestSupport;
import tek.apps.dso.sda.FBDIMM.model.FBDPlotModel;
import tekjava2matlab.TekJava2MATLAB;

public class FBDPreferencesPanelTest
{
	@Test
	public void okSendsTheEyeRenderingToMatlabAndCancelRestoresIt() throws Exception
	{
		FBDPreferencesPanel panel = (FBDPreferencesPanel)FBDTestSupport.loadModule().getPreferencesPanel();
		JCheckBox rendering = (JCheckBox)withText(panel, "Enable high-performance eye rendering");
		// The loaded module must start with rendering enabled, or the later checks prove nothing.
		assertTrue(rendering.isSelected());

		rendering.setSelected(false);
		FBDTestSupport.click((AbstractButton)FBDTestSupport.find(panel, "OkayButton"));
		assertFalse(FBDPlotModel.getInstance().isRepRendering());
		assertTrue(TekJava2MATLAB.getInstance().getCommands().contains("plotSDA('setRepRendering', 0);"));

		rendering.setSelected(true);
		FBDTestSupport.click((AbstractButton)withText(panel, "Cancel"));
		// Cancel goes back to the value OK last applied (unticked), not to the box's state when
		// the module was loaded.
		assertFalse(rendering.isSelected());
	}

	/**
	 * Returns the first AbstractButton whose text equals the given text exactly, searching
	 * depth-first, or null if none matches.
	 */
	private static Component withText(java.awt.Container container, String text)
	{
		Component[] children = container.getComponents();
		for(int i = 0; i < children.length; i++)
		{
			if(children[i] instanceof AbstractButton && text.equals(((AbstractButton)children[i]).getText()))
				return children[i];
			if(children[i] instanceof java.awt.Container && null != withText((java.awt.Container)children[i], text))
				return withText((java.awt.Container)children[i], text);
		}
		return null;
	}
}
