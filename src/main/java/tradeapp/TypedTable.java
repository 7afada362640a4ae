package tradeapp;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

final class TypedTable extends javax.swing.JTable  {

    /**
     * border is not used; the table starts with JTable's default models.
     */
    TypedTable(javax.swing.JInternalFrame border) {}

    /**
     * With no column renderer and a declared Object class, the actual value's class picks the
     * default renderer. A null cell keeps the Object renderer.
     */
    public TableCellRenderer getCellRenderer(int row, int column) {

                TableColumn tableColumn = getColumnModel().getColumn(column);
                TableCellRenderer renderer = tableColumn.getCellRenderer();

                if (renderer == null) {
                    Class c = getColumnClass(column); // declared class of the column

                    if (c.equals(Object.class)) {
                        Object o = getValueAt(row, column);
                        if (o != null)
                            c = getValueAt(row, column).getClass(); // class of the actual cell value
                    }
                    renderer = getDefaultRenderer(c); // default renderer for that class
                }
                return renderer;
    }

    /* Picks the editor by the cell value's class when the column class is Object. */
    public TableCellEditor getCellEditor(int row, int column) {

      TableColumn tableColumn = getColumnModel().getColumn(column);
      TableCellEditor editor = tableColumn.getCellEditor();

      // Same fallback as the renderer, so a null cell keeps the Object editor.
      if (editor == null) {
          Class c = getColumnClass(column);

          if (c.equals(Object.class)) {
              Object o = getValueAt(row, column);
              if (o != null) {
                  c = getValueAt(row, column).getClass();
              }
          }

          editor = getDefaultEditor(c);
      }
      return editor;
    }

}
