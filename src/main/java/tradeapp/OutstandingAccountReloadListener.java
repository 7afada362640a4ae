package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the window's onReloadB(ActionEvent) handler.
 */
final class OutstandingAccountReloadListener implements ActionListener {

  private OutstandingOrdersFrame tradeapp;

  OutstandingAccountReloadListener(OutstandingOrdersFrame win) {
    this.tradeapp = win;
  }

  @Override
  public final void actionPerformed(ActionEvent ev) {
    // The event is passed on, as the handler takes it.
    this.tradeapp.onReloadB(ev);
  }
}
