package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameAccountsList_txtClientID_keyAdapter implements ActionListener
{
    FrameAccountsList_txtClientID_keyAdapter(TradeMainFrame frame)
    {
        accountsFrame = frame;
    }

    public final void actionPerformed(ActionEvent e)
    {
        accountsFrame.openSearchSymbol();
    }
    private TradeMainFrame accountsFrame;
}
