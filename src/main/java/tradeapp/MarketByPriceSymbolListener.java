/*
 * Action listener that calls tradeapp on its MarketByPriceFrame each time it fires, ignoring the
 * event.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MarketByPriceSymbolListener
    implements ActionListener
{
  private MarketByPriceFrame target;

  MarketByPriceSymbolListener(MarketByPriceFrame target)
  {
    this.target = target;
  }

  public final void actionPerformed(ActionEvent e)
  {
    target.tradeapp();
  }
}
