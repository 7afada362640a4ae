/*
 * Each action calls the Daily Trade Log's java method and then its String method, in that order.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TradeLogSortAction implements ActionListener
{
    private DailyTradeLogFrame owner;

    TradeLogSortAction(DailyTradeLogFrame parent)
    {
        owner = parent;
    }

    public void actionPerformed(ActionEvent ae)
    {
		owner.java();
        owner.String();
    }
}
