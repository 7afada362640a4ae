package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Clears the table and requests the margin equity data again. */
final class jTableClientsList implements ActionListener {
  private borderLayout2 _adapter;

  jTableClientsList(borderLayout2 layout) {
    this._adapter = layout;
  }

  public final void actionPerformed(ActionEvent event) {
    borderLayout2 layout = this._adapter;

    // Nothing is cleared or requested while the password is empty.
    if (TradeWindow._password.equals(""))
      return;

    String str = "~MARGINEQ|$";

    try {
      int rowCount = layout.a.tradeapp.getRowCount();
      // Always removes index 0, because the remaining rows shift up after each removal; removing
      // row i would skip every other row.
      for (int i = 0; i < rowCount; i++) {
        layout.a.tradeapp.removeRow(0);
      }
      try {
        Thread.currentThread();
        Thread.sleep(10L);
      } catch (InterruptedException e) {
      }
      TradeWindow.AES(str);
    } catch (Exception e) {
    }
  }
}
