/*
 * On focus gained, selects characters 0 to 10 of the Daily Trade Log's ALGORITHM field, ready to
 * be typed over.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class TradeLogRemarkFocusListener extends FocusAdapter
{
  //member variables
private DailyTradeLogFrame frame;
    // Constructor
TradeLogRemarkFocusListener(DailyTradeLogFrame window)
{
frame = window;
}
    // actions
public final void focusGained(FocusEvent event)
{
frame.ALGORITHM.setSelectionStart(0);
frame.ALGORITHM.setSelectionEnd(10);
}
}
