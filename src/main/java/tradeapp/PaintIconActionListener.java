package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PaintIconActionListener implements ActionListener
{
  private CashWithdrawalFrame icon;

  PaintIconActionListener(CashWithdrawalFrame icon)
  {
    this.icon = icon;
  }

  /**
   * Any action runs the icon's tradeapp(); the event is not read.
   */
  public final void actionPerformed(ActionEvent e)
  {
    CashWithdrawalFrame _t = icon;

    _t.tradeapp();
  }
}
