package tradeapp;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Opens an order window prefilled to cancel the selected order. */
final class jScrollPane2 implements ActionListener {
  private TradeWindow _adapter;

  jScrollPane2(TradeWindow window) {
    this._adapter = window;
  }

  public final void actionPerformed(ActionEvent event) {
    TradeWindow window = this._adapter;
    // Nothing happens without a selected order or when its _cipher flag is false.
    if (window.clientName == null)
      return;
    if (window.clientName._cipher == true) {
      // An order window that is already open is reused, searched by title in this order; a new one
      // is opened only when none exists.
      internalFrameDeiconified orderFrame = (internalFrameDeiconified) window.findWindow("Buy Order");
      if (orderFrame == null)
        orderFrame = (internalFrameDeiconified) window.findWindow("Sell Order");
      if (orderFrame == null)
        orderFrame = (internalFrameDeiconified) window.findWindow("Change former order (not recommended)");
      if (orderFrame == null)
        orderFrame = (internalFrameDeiconified) window.findWindow("Cancel order");
      if (orderFrame == null) {
        // The side is matched ignoring case.
        if (window.clientName.String.equalsIgnoreCase("BUY")) {
          window.java(window.clientName.String, window.clientName.crypto);
          orderFrame = (internalFrameDeiconified) window.findWindow("Buy Order");
        } else if (window.clientName.String.equalsIgnoreCase("SELL")) {
          window.lang(window.clientName.String, window.clientName.crypto);
          orderFrame = (internalFrameDeiconified) window.findWindow("Sell Order");
        }

      } else if (window.clientName.String.equalsIgnoreCase("buy"))
        orderFrame.TRANSFORMATION.setSelectedItem("BUY");
      else {
        orderFrame.TRANSFORMATION.setSelectedItem("SELL");
      }

      try {
        orderFrame.setSelected(true);
      }
      catch (Exception e) {
      }
      btnSubmit order = window.clientName;

      orderFrame.ALGORITHM.setSelectedItem("CANCEL");

      orderFrame.setTitle("Cancel order");
      // Color(-1) keeps only the low 24 bits 0xFFFFFF, which is white.
      orderFrame.String_2.setBackground(new Color(-1));
      // Side, action and lockedInput are disabled, so the cancel keeps the selected order's
      // values.
      orderFrame.TRANSFORMATION.setEnabled(false);
      orderFrame.ALGORITHM.setEnabled(false);
      orderFrame.lockedInput.setEnabled(false);
      orderFrame.lockedField.setText(order.a);
      orderFrame.javax_2.setText(order.tradeapp);
      orderFrame.Cipher.setText(order.java);
      orderFrame.crypto.setText(order.AES);
      orderFrame.SecretKeySpec.setText(order.lang);
      orderFrame.toFront();

      try {
        orderFrame.setSelected(true);
        orderFrame.SecretKeySpec.grabFocus();
      }
      catch (Exception e) {
      }
      // The Market Watch field is reset only while that window is open.
      clientSock marketWatch = (clientSock) window.findWindow("Market Watch");
      if (marketWatch != null)
        marketWatch.crypto = 0;
      orderFrame.tradeapp();
    }
  }
}
