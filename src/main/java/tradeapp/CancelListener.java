package tradeapp;

import java.awt.event.ActionListener;

final class CancelListener implements ActionListener
{
  private TradeWindow window;

  CancelListener(TradeWindow window)
  {
    this.window = window;
  }

  /**
   * Every action event is forwarded unchanged to window.cancel().
   */
  public final void actionPerformed(java.awt.event.ActionEvent ae)
  {
    window.cancel();
  }
}
