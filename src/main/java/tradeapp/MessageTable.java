/*
 * Chooses a renderer and editor per cell: a column's own one wins, otherwise an Object-typed
 * column uses the table default for the cell value's runtime class.
 */
package tradeapp;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

final class MessageTable extends JTable {

/**
 * The frame argument is not stored or used.
 */
MessageTable(MessageWindowFrame d) { }

public final TableCellRenderer getCellRenderer(int row, int column) { 
    
TableCellRenderer cell;
        
TableColumn tableColumn = getColumnModel().getColumn(column);
if ((cell = tableColumn.getCellRenderer()) == null) {
    Class c = getColumnClass(column);
    // Example: an Object column holding Integer 5 gets the Integer default, while a null cell
    // keeps the Object default.
    if (c.equals(java.lang.Object.class)) {
        java.lang.Object o = getValueAt(row, column);
        if (o != null) c = getValueAt(row, column).getClass();
    }
    cell = getDefaultRenderer(c);
}
return cell;
}

public final TableCellEditor getCellEditor(int row, int column) {

TableCellEditor cell; 
TableColumn tableColumn = getColumnModel().getColumn(column);
if ((cell = tableColumn.getCellEditor()) == null) { 
    Class c = getColumnClass(column);
    // Same lookup as getCellRenderer, applied to editors.
    if (c.equals(java.lang.Object.class)) { 
        java.lang.Object o = getValueAt(row, column);
        if (o != null) c = getValueAt(row, column).getClass();
    }
    cell = getDefaultEditor(c);        
}
return cell; 
}
}
