package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus reaching the Daily Trade Log frame itself is passed on to its account field, as
 * OutstandingFocusListener does for Outstanding Orders.
 */
final class TradeLogFocusHandler extends FocusAdapter {
private DailyTradeLogFrame frame = null;
TradeLogFocusHandler(DailyTradeLogFrame f){ 
    frame = f;
}
public final void focusGained(FocusEvent e) {
    frame.String_2.requestFocus();  
}
}
