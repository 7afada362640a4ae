package tradeapp;

import javax.swing.table.DefaultTableModel;

/**
 * Model of the Delivery window's "Mark Delivery" table (Symbol, Net Quantity, Marked Quantity,
 * Mark Quantity). Only the Mark Quantity column, which holds the text field, is editable.
 */
public final class DeliveryTableModel extends DefaultTableModel {
    public final boolean isCellEditable(int row, int column) {
        return column == 3;
    }
}
