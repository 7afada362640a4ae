package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Clears the window's data, disposes and rebuilds it, then sends an OUTSTANDING|ALL message.
 */
final class OutstandingCloseAction extends AbstractAction {

  private OutstandingOrdersFrame tradeapp;

  OutstandingCloseAction(OutstandingOrdersFrame win) {
    super();
    this.tradeapp = win;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // Data is cleared before dispose() and the rebuild so that the rebuilt window starts empty.
    this.tradeapp.submits.clear();
    OutstandingOrdersFrame win = this.tradeapp;
    win.owner.lang();
    this.tradeapp.dispose();
    this.tradeapp.tradeapp();
    try {
      // Sent only after the rebuild. Any exception from the send is ignored, so the action never
      // reports a failure.
      TradeMainFrame.AES("~OUTSTANDING|ALL|||||||$");
    } catch (Exception ignored) {
      // ignored
    }
  }
}
