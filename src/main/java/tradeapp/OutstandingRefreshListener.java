package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Simple action listener that triggers the window's reload() handler.
 */
final class OutstandingRefreshListener implements ActionListener {

  private OutstandingOrdersFrame tradeapp;

  OutstandingRefreshListener(OutstandingOrdersFrame win) {
    this.tradeapp = win;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // Every action event triggers the same reload() call, and the event itself is ignored.
    this.tradeapp.reload();
  }
}
