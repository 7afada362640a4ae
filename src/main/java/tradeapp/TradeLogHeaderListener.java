/*
 * Handles mouse clicks on the Daily Trade Log's table header. A press marks the clicked column on
 * the SortHeaderRenderer, repaints the header and stops any cell edit; a release on the Symbol,
 * Account# or Remark header rebuilds the log rows in a multi-key order.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

final class TradeLogHeaderListener extends MouseAdapter {
   private JTableHeader header;
   private SortHeaderRenderer model;
   private DailyTradeLogFrame owner;

   TradeLogHeaderListener(JTableHeader header, SortHeaderRenderer model, DailyTradeLogFrame owner) {
      this.owner = owner;
      this.header = header;
      this.model = model;
   }

   public final void mousePressed(MouseEvent event) {
      int column = this.header.columnAtPoint(event.getPoint());
      this.header.getTable().convertColumnIndexToModel(column);
      this.model.tradeapp = column;
      this.model.tradeapp(column);
      this.header.repaint();
      if(this.header.getTable().isEditing()) {
         this.header.getTable().getCellEditor().stopCellEditing();
      }

      this.model.AES(column);
   }

   public final void mouseReleased(MouseEvent event) {
      int column = this.header.columnAtPoint(event.getPoint());
      // columnAtPoint gives -1 outside every column, which getColumn could not look up.
      if (column < 0) {
         return;
      }
      TableColumn tableColumn = this.owner.java_2.getColumn(column);
      String headerText = tableColumn.getHeaderValue().toString();
      // Header text is matched case-insensitively; a release on any other header does nothing.
      if(headerText.equalsIgnoreCase("Symbol")) {
         this.owner.String();
      } else if(headerText.equalsIgnoreCase("Account#")) {
         DailyTradeLogFrame target;
         (target = this.owner).AES.clear();
         target.lang();
         target.AES();
         // rows, result and sorted name the same array. Arrays.sort is stable, so each later pass
         // keeps the earlier order for ties: the rows end up ordered by account, then symbol, then
         // remark, then order id.
         Object[] rows = DailyTradeLogFrame.a();
         Object[] result = rows;
         Object[] sorted = rows;
         Arrays.sort(rows, new OrderIdComparator());
         Arrays.sort(sorted, new RemarkComparator());
         Arrays.sort(sorted, new SymbolComparator());
         Arrays.sort(sorted, new AccountComparator());
         target.tradeapp(result, 2);
      } else if(headerText.equalsIgnoreCase("Remark")) {
         DailyTradeLogFrame target;
         (target = this.owner).AES.clear();
         target.lang();
         target.AES();
         Object[] rows = DailyTradeLogFrame.a();
         Object[] result = rows;
         Object[] sorted = rows;
         // By the same stable passes these rows are ordered by symbol, then by
         // RemarkHeaderComparator, then by order id.
         Arrays.sort(rows, new OrderIdComparator());
         Arrays.sort(sorted, new RemarkHeaderComparator());
         Arrays.sort(sorted, new SymbolComparator());
         target.tradeapp(result, 3);
      }

   }
}
