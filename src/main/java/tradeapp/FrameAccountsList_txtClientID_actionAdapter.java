package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameAccountsList_txtClientID_actionAdapter implements ActionListener
{
    FrameAccountsList_txtClientID_actionAdapter(TradeMainFrame frame)
    {
        accountsFrame = frame;
    }

    public final void actionPerformed(ActionEvent e)
    {
        accountsFrame.openUserInformation();
    }
    private TradeMainFrame accountsFrame;
}
