package tradeapp;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Table whose cells in Object-typed columns use the renderer and editor registered for the class
 * of the actual value.
 */
final class ClassAwareTable extends JTable {

	/** Constructor.
	 * @see ClassAwareTable#ClassAwareTable(javax.swing.JInternalFrame)
	 */
	ClassAwareTable(javax.swing.JInternalFrame owner) {
		// The owner argument is not kept; only a default JTable is built.
		super();
	}

	/** Returns the column's renderer, or the default renderer for the cell's class.
	 * When the column class is Object, the class of the cell value is used.
	 * @param row The row.
	 * @param col The column.
	 * @see JTable#getColumnModel()
	 * @see TableColumnModel#getColumn(int)
	 * @see TableColumn#getCellRenderer()
	 * @see JTable#getColumnClass(int)
	 * @see JTable#getValueAt(int, int)
	 * @see Class#equals(Object)
	 * @see JTable#getDefaultRenderer(Class)
	 * @see JTable#getCellRenderer(int, int)
	 */
	public final TableCellRenderer getCellRenderer(int row, int col) {
		TableColumn tableColumn;
		TableCellRenderer cellRenderer;
		// A renderer set on the column always wins; the class lookup runs only when it is null.
		if ((cellRenderer = (tableColumn = getColumnModel().getColumn(col)).getCellRenderer()) == null) {
			Class columnClass = getColumnClass(col);
			// Null cells keep the Object class and so fall back to the Object default renderer.
			if ((columnClass.equals(java.lang.Object.class)) && (getValueAt(row, (col)) != null)) {
				columnClass = getValueAt(row, (col)).getClass();
			}
			cellRenderer = getDefaultRenderer(columnClass);
		}
		return cellRenderer;
	}

	/** Returns the column's editor, or the default editor for the cell's class.
	 * When the column class is Object, the class of the cell value is used.
	 * @param row The row.
	 * @param col The column.
	 * @see JTable#getColumnModel()
	 * @see TableColumnModel#getColumn(int)
	 * @see TableColumn#getCellEditor()
	 * @see JTable#getColumnClass(int)
	 * @see Class#equals(Object)
	 * @see JTable#getValueAt(int, int)
	 * @see Object#getClass()
	 * @see JTable#getDefaultEditor(Class)
	 * @see JTable#getCellEditor(int, int)
	 */
	public final TableCellEditor getCellEditor(int row, int col) {
		TableColumn tableColumn;
		TableCellEditor cellEditor;
		// As in getCellRenderer: a column editor wins; otherwise, for example, an Integer value in
		// an Object column gets the Integer editor.
		if ((cellEditor = (tableColumn = getColumnModel().getColumn(col)).getCellEditor()) == null) {
			Class columnClass = getColumnClass(col);
			if ((columnClass.equals(java.lang.Object.class)) && (getValueAt(row, (col)) != null)) {
				columnClass = getValueAt(row, (col)).getClass();
			}
			cellEditor = getDefaultEditor(columnClass);
		}
		return cellEditor;
	}
}
