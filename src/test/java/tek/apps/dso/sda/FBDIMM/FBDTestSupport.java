package tek.apps.dso.sda.FBDIMM;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import tek.apps.dso.sda.FBDIMM.ui.meas.FBDIMMModuleLoader;
import tek.apps.dso.sda.SDAApp;

/**
 * Loads the module as RT-Eye does and reaches into its panels for the tests.
 */
public class FBDTestSupport
{
	/**
	 * Makes FBDIMM the active module and loads it, on the event thread as SDAApp does.
	 */
	public static FBDIMMModuleLoader loadModule() throws Exception
	{
		// The loader is fetched on the test thread and captured as final, so the same instance is
		// loaded on the event thread and then returned.
		final FBDIMMModuleLoader loader = FBDIMMModuleLoader.getFBDIMMModuleLoader();
		onEdt(new Runnable() {
			public void run() {
				SDAApp.getApplication().setActiveModule(loader);
				loader.loadModule();
			}
		});
		// Waits for events that the load queued, so the panels and menus are in place before a
		// test reads them.
		flushEdt();
		return loader;
	}

	/**
	 * Runs on the event thread and waits for it.
	 */
	public static void onEdt(Runnable runnable) throws Exception
	{
		// invokeAndWait throws if it is called on the event thread itself, so callers must run on
		// a test thread. An exception thrown inside the runnable comes back wrapped in an
		// InvocationTargetException.
		SwingUtilities.invokeAndWait(runnable);
	}

	/**
	 * Waits until the events queued so far have been handled.
	 */
	public static void flushEdt() throws Exception
	{
		// Each empty round trip returns only after every event queued before it. Three of them
		// also drain events that those handlers queued in turn, up to two levels deep.
		for(int i = 0; i < 3; i++)
			onEdt(new Runnable() { public void run() {} });
	}

	/**
	 * @return the component of that name inside the container, or null
	 */
	public static Component find(Container container, String name)
	{
		Component[] children = container.getComponents();
		for(int i = 0; i < children.length; i++)
		{
			// The search is depth-first and the first match wins. The name must not be null, while
			// children with no name are skipped.
			if(name.equals(children[i].getName()))
				return children[i];
			// Every Swing component is a Container, so this step descends into all of them.
			if(children[i] instanceof Container)
			{
				Component found = find((Container)children[i], name);
				if(null != found)
					return found;
			}
		}
		return null;
	}

	/**
	 * Writes the measurement values the stand-in scope returns and points rteye.measurements at them.
	 */
	public static void measurementValues(String lines) throws IOException
	{
		File file = File.createTempFile("fbd-values", ".txt");
		// The file stays until the JVM exits. A later call points the property at a new file, and
		// that applies to every test in the JVM.
		file.deleteOnExit();
		FileWriter writer = new FileWriter(file);
		writer.write(lines);
		writer.close();
		System.setProperty("rteye.measurements", file.getPath());
	}

	/**
	 * Points rteye.home at a fresh copy of the module's data, for the tests that write or change it.
	 * Call it before the module is used.
	 *
	 * @return the FBDIMM folder of the copy
	 */
	public static File copyOfModuleData() throws IOException
	{
		// This is a relative path, so the tests must run from the folder that holds tdsrt-eye.
		final Path from = Paths.get("tdsrt-eye");
		final Path to = Files.createTempDirectory("rteye");
		Files.walkFileTree(from, new SimpleFileVisitor<Path>() {
			public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attributes) throws IOException {
				// preVisitDirectory runs before the files of a directory are visited, so each
				// target folder exists before anything is copied into it. createDirectories
				// accepts the root, which createTempDirectory has already made.
				Files.createDirectories(to.resolve(from.relativize(dir).toString()));
				return FileVisitResult.CONTINUE;
			}

			public FileVisitResult visitFile(Path file, BasicFileAttributes attributes) throws IOException {
				// Files.copy without options fails if the target exists. The temp directory is
				// new, so it cannot.
				Files.copy(file, to.resolve(from.relativize(file).toString()));
				return FileVisitResult.CONTINUE;
			}
		});
		// The module reads this property when it is used, so this must be set before the first
		// load.
		System.setProperty("rteye.home", to.toString());
		return to.resolve("modules").resolve("FBDIMM").toFile();
	}

	/**
	 * @return the item of that text in the module's menu of that index (0 Measurements, 1 Results)
	 */
	public static AbstractButton menuItem(int menuIndex, String text)
	{
		JMenu menu = (JMenu)FBDIMMModuleLoader.getFBDIMMModuleLoader().getMenus().get(menuIndex);
		for(int i = 0; i < menu.getItemCount(); i++)
			if(null != menu.getItem(i) && text.equals(menu.getItem(i).getText()))
				return menu.getItem(i);
		// Null means no item has that text.
		return null;
	}

	/**
	 * Clicks the button on the event thread and waits for what it queued.
	 */
	public static void click(final AbstractButton button) throws Exception
	{
		onEdt(new Runnable() {
			public void run() {
				// doClick runs the action listeners right away. The flush afterwards handles
				// whatever they queued.
				button.doClick();
			}
		});
		flushEdt();
	}
}
