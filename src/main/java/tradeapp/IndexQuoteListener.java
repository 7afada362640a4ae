package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IndexQuoteListener
    implements ActionListener
{
    private TradeMainFrame frame;

    IndexQuoteListener(TradeMainFrame paramMainFrame)
    {
        frame = paramMainFrame;
    }

    /**
     * Every action event, whatever its source or command, calls frame.refreshQuote().
     */
    public final void actionPerformed(ActionEvent paramActionEvent)
    {
        frame.refreshQuote();
    }
}
