/*
 * On focus gained, selects characters 0 to 10 of the Daily Trade Log's dealerField, ready to be
 * typed over.
 */
package tradeapp;

import java.awt.event.FocusAdapter;

final class TradeLogDealerFocusListener extends FocusAdapter
{
  private DailyTradeLogFrame frame;

  TradeLogDealerFocusListener(DailyTradeLogFrame frame)
  {
    this.frame = frame;
  }

  public final void focusGained(java.awt.event.FocusEvent fe)
  {

    frame.dealerField.setSelectionStart(0);
    frame.dealerField.setSelectionEnd(10);
  }
}
