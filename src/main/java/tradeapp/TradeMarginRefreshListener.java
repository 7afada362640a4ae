/*
 * Empties the margin frame's table before sending "~MARGINEQ|$", so the per-account rows the
 * dispatcher routes back fill an empty table.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Clears the table and requests the margin equity data again. */
final class TradeMarginRefreshListener implements ActionListener {
  private TradeMarginFrame _adapter;

  TradeMarginRefreshListener(TradeMarginFrame layout) {
    this._adapter = layout;
  }

  public final void actionPerformed(ActionEvent event) {
    TradeMarginFrame layout = this._adapter;

    // With an empty password it returns with nothing cleared or sent.
    if (TradeMainFrame._password.equals(""))
      return;

    String str = "~MARGINEQ|$";

    try {
      int rowCount = layout.table.tradeapp.getRowCount();
      for (int i = 0; i < rowCount; i++) {
        // Index 0 is removed each time because every removal shifts the later rows up.
        layout.table.tradeapp.removeRow(0);
      }
      try {
        Thread.currentThread();
        Thread.sleep(10L);
      } catch (InterruptedException e) {
      }
      TradeMainFrame.AES(str);
    } catch (Exception e) {
    }
  }
}
