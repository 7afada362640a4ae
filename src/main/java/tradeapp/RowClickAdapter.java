/*
 * Turns a double-click on a session or security row into a prefilled order. It reads the symbol
 * and quantities from fixed columns of the header's model and works out a side and the remaining
 * quantity. It then reuses an open order frame or opens a new one, and fills in type, symbol,
 * account and volume. A row of any other kind opens nothing.
 */
package tradeapp;

import javax.swing.JTable;

final class RowClickAdapter extends java.awt.event.MouseAdapter {
  private JTable table;
  private String kind;
  private JTableComponentGrpHeader header;
  private PortfolioFrame format;


  RowClickAdapter(javax.swing.JTable table1, String kind1, JTableComponentGrpHeader header1,PortfolioFrame format1) {
    format = format1;
    table = table1;
    kind = kind1;
    header = header1;
  }

  public void mousePressed(java.awt.event.MouseEvent e) {
    if (e.getClickCount() >= 2 && table.rowAtPoint(e.getPoint()) >= 0) {
      // The user double clicked.  See which row...
      int row = table.rowAtPoint(e.getPoint());
      OrderEntryFrame frame;
      String side = "none";
      String symbol = "";
      int qty = 0;
      // Session rows read quantity, buy and sell from model columns 5, 10 and 11, and a
      // non-numeric cell throws NumberFormatException. With qty 100 and sell 30 the result is sell
      // 70; with qty -50 and buy 20 the sum -30 gives buy 30; otherwise side stays none.
      if (kind.equalsIgnoreCase("session")) {
        symbol = header.tradeapp.getValueAt(row, 0).toString();
        qty = Integer.valueOf(
            header.tradeapp.getValueAt(row, 5).toString()).
            intValue();
        int buy = Integer.valueOf(
            header.tradeapp.getValueAt(row, 10).
            toString()).intValue();
        int sell = Integer.valueOf(header.tradeapp.
            getValueAt(row, 11).
            toString()).
            intValue();
        if ( (qty - sell) > 0) {
          side = "sell";
          qty = qty - sell;
        }
        else if ( (qty + buy) < 0) {
          side = "buy";
          qty = -(qty + buy);
        }
      }
      else if (kind.equalsIgnoreCase("security")) {
        symbol = header.tradeapp.getValueAt(row, 0).toString();
        qty = Integer.valueOf(
            header.tradeapp.getValueAt(row, 1).toString()).
            intValue();
        int buy = Integer.valueOf(
            header.tradeapp.getValueAt(row, 3).
            toString()).intValue();
        int sell = Integer.valueOf(header.tradeapp.
            getValueAt(row, 5).
            toString()).
            intValue();
        if ( (qty - buy - sell) > 0) {
          side = "sell";
          qty = qty - buy - sell;
        }
      }
      // Open order frames are looked up by title in this fixed order, and the first one found is
      // reused whatever its current purpose.
      if (!side.equals("none")) {
        //create order
        frame = (OrderEntryFrame) format.host.find("Buy Order");
        // if internal frame, buy order does not exists..
        if (frame == null) {
          frame = (OrderEntryFrame) format.host.find("Sell Order");
          //if internal frame, sell order does not exist..
        }
        if (frame == null) {
          frame = (OrderEntryFrame) format.host.find("Change former order (not recommended)");
          //if internal frame, change order does not exist..
        }
        if (frame == null) {
          frame = (OrderEntryFrame) format.host.find("Cancel order");
        }
        // With no frame open, a new one is opened for the side and then fetched again by its
        // title.
        if (frame == null) {
          if (side.equalsIgnoreCase("BUY")) {
            format.host.openBuyOrder("BUY", "REG");
            frame = (OrderEntryFrame) format.host.find("Buy Order");
          }
          else if (side.equalsIgnoreCase("SELL")) {
            format.host.openSellOrder("SELL", "REG");
            frame = (OrderEntryFrame) format.host.find("Sell Order");
          }
        }
        else {
          // A reused frame may belong to the other side, so its side item is switched to
          // the computed side.
          if (side.equalsIgnoreCase("buy"))
            frame.sideCombo.
                setSelectedItem("BUY");
          else
            frame.sideCombo.
                setSelectedItem(
                "SELL");
        }
        try {
          frame.setSelected(true);
        }
        catch (Exception e1) {}
        //select security type
        if (symbol.indexOf("-") > 0) {
          if (symbol.indexOf("-PRO") > 0) {
            frame.typeCombo.
                setSelectedItem("IPO");
          }
          else {
            frame.typeCombo.
                setSelectedItem("FUT");
          }
        }
        else {
          frame.typeCombo.
              setSelectedItem(
              "REG");
        }

        //select ticker
        frame.symbolField.setText(symbol);
        frame.accountField.setText(
            TradeMainFrame.
              selectedAccount);
        frame.volumeField.
            setText(
            String.valueOf(qty));
        frame.toFront();
        // Focus moves to the symbol field and then the price field, and a refused selection is
        // ignored.
        try {
          frame.setSelected(true);
          frame.symbolField.grabFocus();
          frame.priceField.requestFocus();
        }
        catch (Exception e2) {
        }
      } //if side != none

    } //double-click
    // Repainting and ending an edit happen on every press, not only on double-clicks.
    table.repaint();
    if (table.isEditing()) {
      table.getCellEditor().stopCellEditing();
    }

  }

  public void mouseReleased(java.awt.event.MouseEvent e) {
    int column = table.columnAtPoint(e.getPoint());
  }
}
