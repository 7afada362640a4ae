package tradeapp;

import javax.swing.table.DefaultTableModel;

/**
 * Model of the Delivery window's "Cancel Delivery" table (Symbol, Marked Quantity, Cancel). Only
 * the Cancel column, which holds the check box, is editable.
 */
public final class DeliveryCheckModel extends DefaultTableModel {
    public final boolean isCellEditable(int row, int column) {
        return column == 2;
    }
}
