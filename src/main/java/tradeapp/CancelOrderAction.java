package tradeapp;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Opens an order window prefilled to cancel the selected order. */
final class CancelOrderAction implements ActionListener {
  private TradeMainFrame _adapter;

  CancelOrderAction(TradeMainFrame window) {
    this._adapter = window;
  }

  public final void actionPerformed(ActionEvent event) {
    TradeMainFrame window = this._adapter;
    // Nothing happens without a selected order or when its _cipher flag is false.
    if (window.currentOrder == null)
      return;
    if (window.currentOrder._cipher == true) {
      // An order window that is already open is reused, searched by title in this order; a new one
      // is opened only when none exists.
      OrderEntryFrame orderFrame = (OrderEntryFrame) window.find("Buy Order");
      if (orderFrame == null)
        orderFrame = (OrderEntryFrame) window.find("Sell Order");
      if (orderFrame == null)
        orderFrame = (OrderEntryFrame) window.find("Change former order (not recommended)");
      if (orderFrame == null)
        orderFrame = (OrderEntryFrame) window.find("Cancel order");
      if (orderFrame == null) {
        // The side is matched ignoring case: a buy-side order opens the Buy Order window, a
        // sell-side one the Sell Order window.
        if (window.currentOrder.sixth.equalsIgnoreCase("BUY") || window.currentOrder.sixth.equalsIgnoreCase("LBUY")) {
          window.openBuyOrder(window.currentOrder.sixth, window.currentOrder.crypto);
          orderFrame = (OrderEntryFrame) window.find("Buy Order");
        } else if (window.currentOrder.sixth.equalsIgnoreCase("SELL") || window.currentOrder.sixth.equalsIgnoreCase("SHORT")) {
          window.openSellOrder(window.currentOrder.sixth, window.currentOrder.crypto);
          orderFrame = (OrderEntryFrame) window.find("Sell Order");
        }
        if (orderFrame == null)
          return;

      } else
        orderFrame.sideCombo.setSelectedItem(window.currentOrder.sixth.toUpperCase());

      try {
        orderFrame.setSelected(true);
      }
      catch (Exception e) {
      }
      OrderRecord order = window.currentOrder;

      orderFrame.algorithmCombo.setSelectedItem("CANCEL");

      orderFrame.setTitle("Cancel order");
      // Color(-1) keeps only the low 24 bits 0xFFFFFF, which is white.
      orderFrame.panel.setBackground(new Color(-1));
      // Side, action and market are disabled, so the cancel keeps the selected order's
      // values.
      orderFrame.sideCombo.setEnabled(false);
      orderFrame.algorithmCombo.setEnabled(false);
      orderFrame.typeCombo.setEnabled(false);
      orderFrame.volumeField.setText(order.third);
      orderFrame.symbolField.setText(order.first);
      orderFrame.accountField.setText(order.fourth);
      orderFrame.priceField.setText(order.second);
      orderFrame.orderNumberField.setText(order.fifth);
      // The submit cancels this order, whatever order the window was opened for before
      orderFrame.submitHandler = order;
      orderFrame.toFront();

      try {
        orderFrame.setSelected(true);
        orderFrame.orderNumberField.grabFocus();
      }
      catch (Exception e) {
      }
      // The Market Watch field is reset only while that window is open.
      MarketWatchFrame marketWatch = (MarketWatchFrame) window.find("Market Watch");
      if (marketWatch != null)
        marketWatch.selectedRow = 0;
      orderFrame.tradeapp();
    }
  }
}
