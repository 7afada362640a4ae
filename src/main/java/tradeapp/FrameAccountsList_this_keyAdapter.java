package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameAccountsList_this_keyAdapter implements ActionListener
{
    FrameAccountsList_this_keyAdapter(TradeMainFrame frame)
    {
        accountsFrame = frame;
    }

    public final void actionPerformed(ActionEvent e)
    {
        accountsFrame.openMarketByPrice();
    }
    private TradeMainFrame accountsFrame;
}
