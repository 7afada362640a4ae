package tradeapp;

import javax.swing.table.DefaultTableModel;

public final class QuoteTableModel extends DefaultTableModel {
    // Only the first two columns can be edited.
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        // Negative indexes also pass this check, and the rule is the same for every row.
        return columnIndex < 2;
    }
}
