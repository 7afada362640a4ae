/*
 * Forwards every action event to openSearchSymbol on the TradeMainFrame given at construction and
 * ignores the event itself.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenSearchSymbolAction implements ActionListener
{
    OpenSearchSymbolAction(TradeMainFrame frame)
    {
        accountsFrame = frame;
    }

    public final void actionPerformed(ActionEvent e)
    {
        accountsFrame.openSearchSymbol();
    }
    private TradeMainFrame accountsFrame;
}
