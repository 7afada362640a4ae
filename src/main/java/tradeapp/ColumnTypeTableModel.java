/*
 * Table model that takes each column's class from the type name in the header's columnTypes array
 * and keeps every cell read-only.
 */
package tradeapp;

final class ColumnTypeTableModel extends SortableTableModel {

	private JTableComponentGrpHeader header;
	ColumnTypeTableModel(JTableComponentGrpHeader header) {
		this.header = header;
	}

	/**
	 * Names match case-insensitively: "INT" gives Integer.class, while an unrecognised name such
	 * as "date" falls through to Object.class.
	 */
	public final Class getColumnClass(int c) {
		if(header.columnTypes[c].equalsIgnoreCase("string")) {
			return String.class;
		} else if (header.columnTypes[c].equalsIgnoreCase("int")) {
			return Integer.class;
		} else if (header.columnTypes[c].equalsIgnoreCase("float")) {
			return Float.class;
		} else if (header.columnTypes[c].equalsIgnoreCase("double")) {
			return Double.class;
		}
		return Object.class;
	}

	public final boolean isCellEditable(int row,int col) {
		return false;
	}

	public final void setValueAt( Object object, int row, int column ) {
		super.setValueAt(object, row, column);
	}
}
