/*
 * Each action event, whatever its source, runs the Cash Withdrawal frame's tradeapp() once; the
 * event itself is not passed on.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CashWithdrawalRefreshListener implements ActionListener
{
  private CashWithdrawalFrame icon;

  CashWithdrawalRefreshListener(CashWithdrawalFrame icon)
  {
    this.icon = icon;
  }

  public final void actionPerformed(ActionEvent e)
  {
    CashWithdrawalFrame _t = icon;

    _t.tradeapp();
  }
}
