/*
 * Checks two ModuleSettingsModel paths: a reportDeviceID value set through the application bridge
 * reaches both the model and the Select panel's DeviceIDField, and recalling from a reader already
 * at its end returns without error.
 */
package tek.apps.dso.sda.FBDIMM.model;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.StringReader;

import javax.swing.JTextField;

import org.junit.Test;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.sda.FBDIMM.FBDTestSupport;
import tek.apps.dso.sda.FBDIMM.ui.meas.SelectAreaPanel;

public class ModuleSettingsModelTest
{
	@Test
	public void theRemoteDeviceIdSetsTheDeviceId() throws Exception
	{
		// Set before loadModule so the property is in place while the module loads.
		System.setProperty("tekProgrammable", "true");
		FBDTestSupport.loadModule();

		ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setVariableToValue("reportDeviceID", "DUT-9");
		// Lets the event thread apply the change to the text field before the assertions.
		FBDTestSupport.flushEdt();

		assertEquals("DUT-9", ModuleSettingsModel.getInstance().getDeviceId());
		assertEquals("DUT-9", ((JTextField)FBDTestSupport.find(SelectAreaPanel.getSelectAreaPanel(), "DeviceIDField")).getText());
	}

	@Test
	public void recallAtTheEndOfTheSetupReturnsWithoutReading() throws Exception
	{
		BufferedReader reader = new BufferedReader(new StringReader(""));
		ModuleSettingsModel.getInstance().recallFromReader(reader);
		// An empty reader must come through recallFromReader without throwing and still report end
		// of input.
		assertEquals(null, reader.readLine());
	}
}
