/*
 * Sorts a SortableTableModel in place by one column and can append a row of column totals.
 * tradeapp calls the model's own tradeapp, runs a selection sort that moves each chosen row with
 * moveRow, and then, when asked, has updateTotals rebuild the "TOTAL " row at the end. compare
 * decides the order of two cells from the column's class.
 */
package tradeapp;

import java.util.Date;

final class TableSorter {
    private SortableTableModel model;

    public TableSorter(SortableTableModel sortabletablemodel) {
        this.model = sortabletablemodel;
    }

    // Replaces the "TOTAL " row with a freshly summed one at the end of the table.
    private void updateTotals() {
        // Only the first "TOTAL " row, trailing space included, is removed, so an old total moved
        // by the sort is not summed into the new one.
        int rowCount = this.model.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            if (this.model.getValueAt(i, 0).toString().equals("TOTAL ")) {
                this.model.removeRow(i);
                break;
            }
        }
        int endIndex = this.model.getRowCount();
        int totalCol1 = 0;
        float totalCol6 = 0.0f;
        float totalCol7 = 0.0f;
        float totalCol8 = 0.0f;
        for (int i2 = 0; i2 < endIndex; i2++) {
            // Column 1 is summed as int and columns 6 to 8 as float; a cell that doesn't parse
            // throws NumberFormatException, and a null cell a NullPointerException, out to the
            // caller.
            totalCol1 += Integer.parseInt(this.model.getValueAt(i2, 1).toString());
            totalCol6 += Float.parseFloat(this.model.getValueAt(i2, 6).toString());
            totalCol7 += Float.parseFloat(this.model.getValueAt(i2, 7).toString());
            totalCol8 += Float.parseFloat(this.model.getValueAt(i2, 8).toString());
        }
        // Columns 2 and 4 get 0 and columns 3 and 5 a blank instead of a sum.
        this.model.addRow(new Object[]{"TOTAL ", new Integer(totalCol1), new Float("0"), " ", new Float("0"), " ", new Float(totalCol6), new Float(totalCol7), new Float(totalCol8)});
        this.model.fireTableDataChanged();
    }

    public final void tradeapp(int column, boolean ascending, boolean withTotals) {
        int rowCount = this.model.getRowCount();
        this.model.getColumnCount();
        this.model.tradeapp();
        // For each slot i2 the smallest remaining row (largest when descending) is moved to i2 and
        // the rows between shift down; only a strictly better row replaces i3, so ties keep their
        // order. Example, ascending on 3,1,2: the 1 moves to slot 0 giving 1,3,2, then the 2 moves
        // to slot 1 giving 1,2,3.
        for (int i2 = 0; i2 < rowCount - 1; i2++) {
            int i3 = i2;
            for (int j = i2 + 1; j < rowCount; j++) {
                if (ascending) {
                    if (compare(column, j, i3) < 0) {
                        i3 = j;
                    }
                } else if (compare(column, j, i3) > 0) {
                    i3 = j;
                }
            }
            this.model.moveRow(i3, i3, i2);
        }
        if (withTotals) {
            updateTotals();
        }
    }

    private int compare(int column, int row, int otherRow) {
        try {
            Object obj = this.model.getValueAt(row, column);
            Object obj2 = this.model.getValueAt(otherRow, column);
            // Nulls sort before any value and equal each other.
            if (obj == null && obj2 == null) {
                return 0;
            }
            if (obj == null) {
                return -1;
            }
            if (obj2 == null) {
                return 1;
            }
            Class columnClass;
            // Only classes whose direct superclass is Number, such as Integer or Double, compare
            // as doubles; classes not matched below compare by toString text, and for Boolean
            // false orders before true.
            if ((columnClass = this.model.getColumnClass(column)).getSuperclass() == Number.class) {
                Number number = (Number) obj;
                Number number1 = (Number) obj2;
                double doubleValue = number.doubleValue();
                double doubleValue1 = number1.doubleValue();
                if (doubleValue < doubleValue1) {
                    return -1;
                }
                if (doubleValue > doubleValue1) {
                    return 1;
                }
                return 0;
            } else if (columnClass == String.class) {
                return ((String) obj).compareTo((String) obj2);
            } else {
                if (columnClass == Date.class) {
                    Date date = (Date) obj;
                    Date date1 = (Date) obj2;
                    long time = date.getTime();
                    long time2 = date1.getTime();
                    if (time < time2) {
                        return -1;
                    }
                    if (time > time2) {
                        return 1;
                    }
                    return 0;
                } else if (columnClass == Boolean.class) {
                    Boolean boolean2 = (Boolean) obj;
                    Boolean boolean3 = (Boolean) obj2;
                    boolean z = boolean2;
                    if (z == boolean3.booleanValue()) {
                        return 0;
                    }
                    if (z) {
                        return 1;
                    }
                    return -1;
                } else {
                    return obj.toString().compareTo(obj2.toString());
                }
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
