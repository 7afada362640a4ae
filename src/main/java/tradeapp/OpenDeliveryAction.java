package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Opens the delivery window and requests its data from the server. */
final class OpenDeliveryAction implements ActionListener {
  private TradeMainFrame _adapter;

  OpenDeliveryAction(TradeMainFrame window) {
    this._adapter = window;
  }

  public final void actionPerformed(ActionEvent event) {
    TradeMainFrame window = this._adapter;

    // When lang("Delivery") returns true, no window opens and no request is sent.
    if (window.lang("Delivery"))
      return;

    DeliveryFrame deliveryFrame = new DeliveryFrame(window);
    window.desktop.add(deliveryFrame);
    deliveryFrame.toFront();
    deliveryFrame.grabFocus();
    try {
      deliveryFrame.setSelected(true);
    } catch (Exception e) {
    }

    // The window is already shown at this point, so it stays open even when the status blocks the
    // request; any write failure is ignored.
    try {
      // the request is only sent while the status is "N" or "C"
      if (!TradeMainFrame.accountType.equals("N") && !TradeMainFrame.accountType.equals("C"))
        return;

      String str = "M0|" + TradeMainFrame._password;
      TradeMainFrame.d.writeUTF(TradeMainFrame.cipher.encrypt(str));
    } catch (Exception e) {
    }
  }
}
