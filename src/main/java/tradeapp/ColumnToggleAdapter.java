package tradeapp;

import javax.swing.table.JTableHeader;

final class ColumnToggleAdapter extends java.awt.event.MouseAdapter {
  private JTableHeader tableHeader;
  private FrameChangePassword_btnSubmit_actionAdapter adapter;

  ColumnToggleAdapter(JTableComponentWithColor table1,
                      JTableHeader tableHeader1,
                      FrameChangePassword_btnSubmit_actionAdapter adapter1) {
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
    Integer currentState;

    // Holds -1 while the press is outside every column and is reset on release.
    adapter.tradeapp = column;
    if (column >= 0) {
      // AES is keyed by view index, while the model receives modelIndex.
      currentState = (Integer) adapter.AES.get(column);
      if (null == currentState) {
          currentState = Integer.valueOf(1);
      }
      else if(1 == currentState.intValue()) {
          currentState =Integer.valueOf(2);
      }
      else
          currentState = Integer.valueOf(1);
          // This runs after every branch, not only the else. Clearing first leaves at most one
          // column with a state.
          adapter.AES.clear();
          adapter.AES.put(column, currentState);
    }
    // Just redraw the table header
    tableHeader.repaint();
    if (tableHeader.getTable().isEditing()) {
      tableHeader.getTable().getCellEditor().stopCellEditing();
    }

    currentState = (Integer) adapter.AES.get(column);
      // A missing state maps to 0, which gives a false flag.
      Integer b = ((currentState == null) ? 0 : ((currentState.intValue() == 1) ? 1 : 2));
    boolean flag;
    if (1 == b.intValue()) {
      flag = true;
    }
    else {
      flag = false;
    }
    //gets tableModel from tableHeader, get table from tableHeader
    FrameChangePassword_btnSubmit_keyAdapter tableModel = (FrameChangePassword_btnSubmit_keyAdapter) tableHeader.getTable().
        getModel();
    boolean value = flag;
    int c = modelIndex;
    tableModel.tradeapp = new FrameChangePassword_txtconfirmPassword_keyAdapter(
        tableModel);
    tableModel.tradeapp.tradeapp(c, value);
    tableModel.fireTableDataChanged();

  }

  public void mouseReleased(java.awt.event.MouseEvent e) {
    int column = tableHeader.columnAtPoint(e.getPoint());
    adapter.tradeapp = -1;

    // Just redraw the table header
    tableHeader.repaint();
  }
}
