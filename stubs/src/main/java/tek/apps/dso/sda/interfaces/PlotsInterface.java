// Stand-in for RT-Eye's PlotsInterface (the real one ships with the RT-Eye host): a module's plots model.
package tek.apps.dso.sda.interfaces;

import java.beans.PropertyChangeListener;

/**
 * A module's plots.
 */
public interface PlotsInterface {

	/** @param state the plots state */
	void setPlotsState(String state);

	/** @return the plots state */
	String getPlotsState();

	/** Redraws the plots. */
	void refreshPlots();

	/** Updates the plots after an acquisition. */
	void updatePlots();

	/** Clears the plots. */
	void clearPlots();

	/**
	 * @param item table item
	 * @param row row
	 * @param col column
	 */
	void setPlotTableItemAt(String item, int row, int col);

	/**
	 * @param row row
	 * @param col column
	 * @return the table item
	 */
	String getPlotTableItemAt(int row, int col);

	/** @return the plot list */
	String getPlotList();

	/** @param l listener */
	void addPropertyChangeListener(PropertyChangeListener l);

	/** @param l listener */
	void removePropertyChangeListener(PropertyChangeListener l);

	/**
	 * @param name property name
	 * @param l listener
	 */
	void addPropertyChangeListener(String name, PropertyChangeListener l);

	/**
	 * @param name property name
	 * @param l listener
	 */
	void removePropertyChangeListener(String name, PropertyChangeListener l);
}
