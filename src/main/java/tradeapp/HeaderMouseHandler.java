/*
 * Handles presses and releases on a table header. A press passes the clicked view column index to
 * the SortHeaderRenderer, repaints the header and ends any active cell edit. A release reads the
 * clicked column's header text and either calls the frame's sort by code or account, or toggles
 * row selection.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

final class HeaderMouseHandler extends MouseAdapter {

    private JTableHeader tradeapp;
    private SortHeaderRenderer AES;
    private OutstandingOrdersFrame a;

    HeaderMouseHandler(JTableHeader header, SortHeaderRenderer model, OutstandingOrdersFrame win) {
      this.a = win;
      this.tradeapp = header;
      this.AES = model;
    }

    @Override
    public final void mousePressed(MouseEvent event) {
      int pCol = this.tradeapp.columnAtPoint(event.getPoint());
      this.tradeapp.getTable().convertColumnIndexToModel(pCol);
      this.AES.tradeapp = pCol;
      this.AES.tradeapp(pCol);
      this.tradeapp.repaint();
      if (this.tradeapp.getTable().isEditing()) {
        this.tradeapp.getTable().getCellEditor().stopCellEditing();
      }
      this.AES.AES(pCol);
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
      int pCol = this.tradeapp.columnAtPoint(event.getPoint());
      // columnAtPoint gives -1 when the release lands outside every column, so no column lookup is
      // attempted then.
      if (pCol < 0) {
        return;
      }
      TableColumn tc = this.a.columnModel.getColumn(pCol);
      String columnName = tc.getHeaderValue().toString();
      if (columnName.equalsIgnoreCase("Symbol")) {
        this.a.sortByCode();
      } else if (columnName.equalsIgnoreCase("Select")) {
        // Each Select click inverts the flag and copies it into the JCheckBox in column 0 of every
        // model row: a first click from false checks all rows, and the next click unchecks them.
        this.a.AES = !this.a.AES;
        int rowCount = this.a.model.getRowCount();
        for (int i = 0; i < rowCount; i++) {
          JCheckBox cbSelect = (JCheckBox) this.a.model.getValueAt(i, 0);
          cbSelect.setSelected(this.a.AES);
        }
      } else if (columnName.equalsIgnoreCase("Account#")) {
        this.a.sortByAccount();
      }
    }
  }
