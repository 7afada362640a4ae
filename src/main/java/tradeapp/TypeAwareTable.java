package tradeapp;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

final class TypeAwareTable extends JTable
{

    /**
     * The DeliveryFrame argument is ignored, and no model or columns are set here.
     */
    TypeAwareTable(DeliveryFrame parsestring)
    {
    }

    // Columns typed as Object use the renderer for the runtime class of the cell value.
    public final TableCellRenderer getCellRenderer(int row, int col)
    {
        TableColumn tablecolumn;
        Object result;
        // An explicit column renderer always wins; the per-value lookup runs only when none is
        // set.
        if ((result = (tablecolumn = getColumnModel().getColumn(col)).getCellRenderer()) == null)
        {
            Object value;
            // A null cell keeps the column class, since null has no runtime class.
            if ((result = getColumnClass(col)).equals(java.lang.Object.class) && (value = getValueAt(row, col)) != null)
                result = getValueAt(row, col).getClass();
            result = getDefaultRenderer(((Class) (result)));
        }
        return ((TableCellRenderer) (result));
    }

    // Columns typed as Object use the editor for the runtime class of the cell value.
    public final TableCellEditor getCellEditor(int row, int col)
    {
        TableColumn tablecolumn;
        Object result;
        // An explicit column editor always wins; the per-value lookup runs only when none is set.
        if ((result = (tablecolumn = getColumnModel().getColumn(col)).getCellEditor()) == null)
        {
            Object value;
            // A null cell keeps the column class, since null has no runtime class.
            if ((result = getColumnClass(col)).equals(java.lang.Object.class) && (value = getValueAt(row, col)) != null)
                result = getValueAt(row, col).getClass();
            result = getDefaultEditor(((Class) (result)));
        }
        return ((TableCellEditor) (result));
    }
}
