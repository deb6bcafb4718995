package tek.apps.dso.sda.FBDIMM.model;

import java.util.Vector;

/**
 * Integrates the SigTest mode ("Use SigTest" bit rate) with the module.
 */
public class SigTestIntegrator {
	private static SigTestIntegrator sigTestIntegrator = null;

	/**
	 * Creates the integrator; use {@link #getSigTestIntegrator()}.
	 */
	private SigTestIntegrator() {
		super();
	}

	/**
	 * Returns the singleton instance.
	 * @return the SigTestIntegrator
	 */
	public static synchronized SigTestIntegrator getSigTestIntegrator() {
		if (null == sigTestIntegrator) {
			sigTestIntegrator = new SigTestIntegrator();
		}
		return sigTestIntegrator;
	}

	/**
	 * Leaves SigTest mode: sets the bit rate back to the first standard of the test point
	 * files. The listeners of "pciSpecification" restore the Select panel, the menus and
	 * the sequencer controls.
	 * @throws IllegalStateException when no test point file has been loaded
	 */
	public void ExitSigtest() {
		Vector standards = TestPointManager.getInstance().getStandardNameVector();
		if (null == standards || standards.isEmpty()) {
			throw new IllegalStateException("No bit rate loaded from the test point files");
		}
		FBDMeasParamsModel.getInstance().setFBDSpecification((String) standards.firstElement());
	}
}
