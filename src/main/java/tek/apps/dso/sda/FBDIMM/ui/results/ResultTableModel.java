/*
 * Keeps table cell values in a separate two-dimensional array sized at construction, not in the
 * inherited row vectors; reads and writes go through that array, and each write notifies table
 * listeners.
 */
package tek.apps.dso.sda.FBDIMM.ui.results;

import javax.swing.table.DefaultTableModel;

public class ResultTableModel extends DefaultTableModel
{
    Object data[][];

    public ResultTableModel()
    {
        // Twenty rows by three columns, while the inherited model itself starts with no rows or
        // columns.
        data = new Object[20][3];
    }

    public ResultTableModel(Object columnNames[], int rowCount)
            throws Exception
    {
        super(columnNames, rowCount);
        try
        {
            // A zero or negative row count leaves data null.
            if(rowCount > 0)
                data = new Object[getRowCount()][getColumnCount()];
        }
        catch(Exception e)
        {
            data = new Object[20][3];
        }
    }

    public ResultTableModel(int rowCount, int columnCount)
    {
        super(rowCount, columnCount);
        data = new Object[getRowCount()][getColumnCount()];
    }

    public Object getValueAt(int row, int column)
    {
        try
        {
            // An index outside the array is caught below, its stack trace printed, and null
            // returned.
            return data[row][column];
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    public void setValueAt(Object value, int row, int column)
    {
        data[row][column] = value;
        fireTableCellUpdated(row, column);
    }
}
