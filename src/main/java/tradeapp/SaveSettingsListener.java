/*
 * Each action calls lang on the main frame, then saveOutstandingColumns, then
 * saveDailyTradeColumns, always in that order.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveSettingsListener implements ActionListener {
  private TradeMainFrame _adapter;

  SaveSettingsListener(TradeMainFrame window) {
    this._adapter = window;
  }

  public final void actionPerformed(ActionEvent event) {
    TradeMainFrame window = this._adapter;

    window.lang();
    window.saveOutstandingColumns();
    window.saveDailyTradeColumns();
  }
}
