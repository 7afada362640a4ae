/*
 * Table model that sorts by building a new TableSorter for each request and then reports all data
 * as changed. Writes can be redirected through a lazily built row map.
 */
package tradeapp;

import javax.swing.table.DefaultTableModel;

class SortableTableModel extends DefaultTableModel {
    private int[] rowMap;
    private TableSorter sorter;

    public SortableTableModel() {
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        // Any exception, such as an out-of-range index, returns null instead of propagating.
        try {
            return super.getValueAt(rowIndex, columnIndex);
        } catch (Exception e) {
            return null;
        }
    }

    public void setValueAt(Object obj, int rowIndex, int columnIndex) {
        int rIndex = rowIndex;
        // Once a row map exists, writes go to rowMap[rowIndex], while getValueAt reads rowIndex
        // directly.
        if (this.rowMap != null) {
            rIndex = this.rowMap[rowIndex];
        }
        super.setValueAt(obj, rIndex, columnIndex);
    }

    public final void tradeapp(int columnIndex, boolean ascending, boolean withTotals) {
        this.sorter = new TableSorter(this);
        this.sorter.tradeapp(columnIndex, ascending, withTotals);
        fireTableDataChanged();
    }

    /**
     * Rebuilds the map as the identity whenever it is missing or its length differs from the row
     * count; for example, 3 rows give {0,1,2}. The array returned is the field itself, so a
     * caller's changes to it redirect later setValueAt calls.
     */
    public final int[] tradeapp() {
        int rowCount = getRowCount();
        if (this.rowMap == null || this.rowMap.length != rowCount) {
            this.rowMap = new int[rowCount];
            for (int i = 0; i < rowCount; i++) {
                this.rowMap[i] = i;
            }
        }
        return this.rowMap;
    }
}
