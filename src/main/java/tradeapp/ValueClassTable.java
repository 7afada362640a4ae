/*
 * Chooses renderers and editors per cell rather than per column, so each value in a mixed Object
 * column gets the default for its own class.
 */
package tradeapp;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

final class ValueClassTable extends JTable {
    ValueClassTable(Object tempjtablemodel) {
    }

    // Without a column renderer, Object columns use the renderer of the cell value's own class.
    public final TableCellRenderer getCellRenderer(int row, int column) {
        TableColumn tablecolumn;
        TableCellRenderer tablecellrenderer;
        // An explicit column renderer always wins; the per-cell lookup runs only when none is set.
        if ((tablecellrenderer = (tablecolumn = getColumnModel().getColumn(column)).getCellRenderer()) == null) {
            Class columnClass;
            // A null cell keeps Object.class, so getClass is never called on null and the cell
            // gets the Object renderer.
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
            // Editing follows the same rule: an Integer in an Object column gets the Integer
            // default editor.
            if ((columnClass = getColumnClass(column)).equals(Object.class) && getValueAt(row, column) != null) {
                columnClass = getValueAt(row, column).getClass();
            }
            tablecelleditor = getDefaultEditor(columnClass);
        }
        return tablecelleditor;
    }
}
