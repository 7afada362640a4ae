package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Refreshes the trade window. */
final class jRadioButtonSelected implements ActionListener {
  private TradeMainFrame _adapter;

  jRadioButtonSelected(TradeMainFrame window) {
    this._adapter = window;
  }

  /**
   * Every action event triggers a full refresh; the event itself is not read.
   */
  public final void actionPerformed(ActionEvent event) {
    _adapter.openTop25();
  }
}
