package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to the target's tradeapp() method.
 */
final class panel1
    implements ActionListener
{
  private MarketByPriceFrame target;

  panel1(MarketByPriceFrame target)
  {
    this.target = target;
  }

  public final void actionPerformed(ActionEvent e)
  {
    target.tradeapp();
  }
}
