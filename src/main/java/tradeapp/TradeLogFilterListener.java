/*
 * Forwards each action to the Daily Trade Log's java method, as TradeLogMarketListener and
 * TradeLogRefreshListener also do; the event itself is not used.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package tradeapp:
//            main

final class TradeLogFilterListener implements ActionListener
{

    TradeLogFilterListener(DailyTradeLogFrame frame)
    {
        this.owner = frame;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        DailyTradeLogFrame frame = owner;
        ActionEvent actionevent1 = actionevent;
        DailyTradeLogFrame frame1 = frame;
        frame.java();
    }

    private DailyTradeLogFrame owner;
}
