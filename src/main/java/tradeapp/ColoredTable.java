/*
 * Picks the renderer and editor for each cell so that cells in Object-typed columns use the
 * default for their own runtime class. Both lookups follow the same order: a renderer or editor
 * set on the column wins, then the column class, then the class of the cell's value, but only when
 * the column class is Object.
 */
package tradeapp;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

final class ColoredTable extends JTable {


    ColoredTable(JTableComponentWithColor component) {
    }


    /**
     * For an Object column holding an Integer, the default Integer renderer is used. A null value
     * keeps Object.class, and getDefaultRenderer falls back through superclasses when no exact
     * entry exists.
     */
    public final TableCellRenderer getCellRenderer(int row, int column) {
        TableColumn tableColumn = this.getColumnModel().getColumn(column);
        TableCellRenderer renderer;
        if ((renderer = tableColumn.getCellRenderer()) == null) {

            Class columnClass;
            if ((columnClass = this.getColumnClass(column)).equals(Object.class)) {
                Object value;
                if ((value = this.getValueAt(row, column)) != null) {
                    columnClass = this.getValueAt(row, column).getClass();
                }
            }

            renderer = this.getDefaultRenderer(columnClass);
        }

        return renderer;
    }


    public final TableCellEditor getCellEditor(int row, int column) {
        TableColumn tableColumn = this.getColumnModel().getColumn(column);
        TableCellEditor editor;
        if ((editor = tableColumn.getCellEditor()) == null) {
            Class columnClass;
            if ((columnClass = this.getColumnClass(column)).equals(Object.class)) {
                Object value;
                if ((value = this.getValueAt(row, column)) != null) {
                    columnClass = this.getValueAt(row, column).getClass();
                }
            }

            editor = this.getDefaultEditor(columnClass);
        }

        return editor;
    }
}
