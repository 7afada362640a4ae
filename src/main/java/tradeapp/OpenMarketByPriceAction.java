/*
 * Forwards every action event to openMarketByPrice on the TradeMainFrame given at construction and
 * ignores the event itself.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenMarketByPriceAction implements ActionListener
{
    OpenMarketByPriceAction(TradeMainFrame frame)
    {
        accountsFrame = frame;
    }

    public final void actionPerformed(ActionEvent e)
    {
        accountsFrame.openMarketByPrice();
    }
    private TradeMainFrame accountsFrame;
}
