package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Resets the trade window's view, then calls tradeapp() and AES() on it in that order.
 */
final class jTextAreaMessage implements ActionListener {
  private TradeWindow _adapter;

  jTextAreaMessage(TradeWindow window) {
    this._adapter = window;
  }

  public final void actionPerformed(ActionEvent event) {
    TradeWindow window = this._adapter;

    window.resetView();
    window.tradeapp();
    window.AES();
  }
}
