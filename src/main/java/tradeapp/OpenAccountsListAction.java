/*
 * Forwards every action event to openAccountsList on the main frame given at construction, without
 * checking or changing any state.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenAccountsListAction implements ActionListener {

  private TradeMainFrame tradeapp;

  OpenAccountsListAction(TradeMainFrame tradeapp) {
    this.tradeapp = tradeapp;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    TradeMainFrame win = this.tradeapp;
    win.openAccountsList();
  }
}
