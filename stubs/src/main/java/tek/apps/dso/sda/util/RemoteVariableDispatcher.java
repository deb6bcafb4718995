// Stand-in for RT-Eye's RemoteVariableDispatcher (the real one ships with the RT-Eye host): passes remote variables to the programmables that submit their names.
package tek.apps.dso.sda.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import tek.util.Programmable;

/**
 * Passes remote variables to the programmables.
 */
public class RemoteVariableDispatcher {

	private Vector programmables = new Vector();

	/**
	 * @param programmable an object whose properties can be set remotely
	 */
	public void addProgrammable(Programmable programmable) {
		if (!programmables.contains(programmable)) {
			programmables.add(programmable);
		}
	}

	/**
	 * Each programmable that submits this name and is a PropertyChangeListener gets propertyChange(name, null, value).
	 * @param name variable name
	 * @param value new value
	 */
	public void setVariableToValue(String name, String value) {
		for (int i = 0; i < programmables.size(); i++) {
			Programmable programmable = (Programmable) programmables.get(i);
			if (programmable instanceof PropertyChangeListener && programmable.submitPropertyNames().contains(name)) {
				((PropertyChangeListener) programmable).propertyChange(new PropertyChangeEvent(this, name, null, value));
			}
		}
	}
}
