package tek.apps.dso.sda.FBDIMM.model;

/**
 * Integrates the SigTest mode ("Use SigTest" bit rate) with the module.
 */
public class SigTestIntegrator {
	private static SigTestIntegrator sigTestIntegrator = null;

	/**
	 * Creates the integrator; use {@link #getSigTestIntegrator()}.
	 */
	private SigTestIntegrator() {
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
	 */
	public void ExitSigtest() {
		FBDMeasParamsModel.getInstance().setFBDSpecification(
				(String) TestPointManager.getInstance().getStandardNameVector().firstElement());
	}
}
