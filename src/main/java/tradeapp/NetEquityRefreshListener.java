package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the opening balance window's confirmAccount() handler.
 */
final class NetEquityRefreshListener implements ActionListener {

  private NetEquityFrame tradeapp;

  NetEquityRefreshListener(NetEquityFrame win) {
    this.tradeapp = win;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // Every action event triggers the same confirmAccount() call, and the event itself is not passed on.
    this.tradeapp.confirmAccount();
  }
}
