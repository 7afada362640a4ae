/*
 * A JTable that looks up a column's own renderer or editor first. If the column has none and is
 * declared as Object, it falls back to a default chosen per cell by the runtime class of the
 * cell's value.
 */
package tradeapp;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

final class Top25Table extends JTable {
    Top25Table(Top25Frame model) {
    }

    // Without a column renderer, Object columns use the renderer of the cell value's own class.
    public final TableCellRenderer getCellRenderer(int row, int column) {
        TableColumn tablecolumn;
        TableCellRenderer tablecellrenderer;
        if ((tablecellrenderer = (tablecolumn = getColumnModel().getColumn(column)).getCellRenderer()) == null) {
            Class columnClass;
            // For example, an Object column holding an Integer gets the Integer default renderer,
            // while a null cell keeps the Object default.
            if ((columnClass = getColumnClass(column)).equals(Object.class) && getValueAt(row, column) != null) {
                columnClass = getValueAt(row, column).getClass();
            }
            tablecellrenderer = getDefaultRenderer(columnClass);
        }
        return tablecellrenderer;
    }

    public final TableCellEditor getCellEditor(int row, int column) {
        TableColumn tablecolumn;
        TableCellEditor tablecelleditor;
        if ((tablecelleditor = (tablecolumn = getColumnModel().getColumn(column)).getCellEditor()) == null) {
            Class columnClass;
            // Editing follows the same rule as rendering, so a cell is edited with the default
            // editor matching the class used to draw it.
            if ((columnClass = getColumnClass(column)).equals(Object.class) && getValueAt(row, column) != null) {
                columnClass = getValueAt(row, column).getClass();
            }
            tablecelleditor = getDefaultEditor(columnClass);
        }
        return tablecelleditor;
    }
}
