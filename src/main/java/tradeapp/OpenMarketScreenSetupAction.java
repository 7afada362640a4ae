/*
 * Forwards every action event to openMarketScreenSetup on the main frame it holds; the event
 * itself is not read.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenMarketScreenSetupAction implements ActionListener {
  private TradeMainFrame target;

  OpenMarketScreenSetupAction(TradeMainFrame target1) {
    target = target1;
  }

  public void actionPerformed(ActionEvent e) {
      target.openMarketScreenSetup();
  }
}
