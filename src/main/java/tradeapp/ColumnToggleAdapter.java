package tradeapp;

import javax.swing.table.JTableHeader;

final class ColumnToggleAdapter extends java.awt.event.MouseAdapter {
  private JTableHeader tableHeader;
  private SortHeaderRenderer adapter;

  ColumnToggleAdapter(JTableComponentWithColor table1,
                      JTableHeader tableHeader1,
                      SortHeaderRenderer adapter1) {
    tableHeader = tableHeader1;
    adapter = adapter1;
  }

  /**
   * Each press cycles the column's state: first press gives 1, then 2, then 1 again. The model is
   * then rebuilt for modelIndex with flag true only for state 1.
   */
  public void mousePressed(java.awt.event.MouseEvent e) {
    int column = tableHeader.columnAtPoint(e.getPoint());
    int modelIndex = tableHeader.getTable().convertColumnIndexToModel(column);

    // Holds -1 while the press is outside every column and is reset on release.
    adapter.tradeapp = column;
    // The state is keyed by view index, while the model receives modelIndex. A press outside
    // every column changes nothing.
    adapter.tradeapp(column);
    // Just redraw the table header
    tableHeader.repaint();
    if (tableHeader.getTable().isEditing()) {
      tableHeader.getTable().getCellEditor().stopCellEditing();
    }

      // A missing state maps to 0, which gives a false flag.
      Integer b = adapter.AES(column);
    boolean flag;
    if (1 == b.intValue()) {
      flag = true;
    }
    else {
      flag = false;
    }
    //gets tableModel from tableHeader, get table from tableHeader
    SortableTableModel tableModel = (SortableTableModel) tableHeader.getTable().
        getModel();
    boolean value = flag;
    int c = modelIndex;
    // Sorts without a TOTAL row and notifies the table.
    tableModel.tradeapp(c, value, false);

  }

  public void mouseReleased(java.awt.event.MouseEvent e) {
    int column = tableHeader.columnAtPoint(e.getPoint());
    adapter.tradeapp = -1;

    // Just redraw the table header
    tableHeader.repaint();
  }
}
