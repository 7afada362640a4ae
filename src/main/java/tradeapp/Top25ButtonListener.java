/*
 * Each action opens the Top 25 view through the main frame's openTop25, without reading the event.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Refreshes the trade window. */
final class Top25ButtonListener implements ActionListener {
  private TradeMainFrame _adapter;

  Top25ButtonListener(TradeMainFrame window) {
    this._adapter = window;
  }

  public final void actionPerformed(ActionEvent event) {
    _adapter.openTop25();
  }
}
