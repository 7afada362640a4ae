package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles checkbox toggling for the lock option and stores the state in Lock.inf.
 */
final class LockAction implements ActionListener {

  /**
   * The Graphics checkbox on this window drives the lock state.
   */
  private TradeMainFrame tradeapp;

  LockAction(TradeMainFrame tradeapp) {
    this.tradeapp = tradeapp;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    TradeMainFrame win = this.tradeapp;
    // Vtrade.spec is set before Lock.inf is written. The file stores "1" when the Graphics
    // checkbox is selected and "0" otherwise.
    if (win.showLocksItem.isSelected()) {
      Vtrade.spec = true;
      TradeMainFrame.writeFile("Lock.inf", "1");
    } else {
      Vtrade.spec = false;
      TradeMainFrame.writeFile("Lock.inf", "0");
    }
  }
}
