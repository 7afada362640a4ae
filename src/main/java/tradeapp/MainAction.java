package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MainAction implements ActionListener
{
    private DailyTradeLogFrame owner;

    MainAction(DailyTradeLogFrame parent)
    {
        owner = parent;
    }

    public void actionPerformed(ActionEvent ae)
    {
		// The two owner calls always run together, in this order.
		owner.java();
        owner.String();
    }
}
