package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameAccountsList_btnClientID_actionAdapter implements ActionListener
{
    FrameAccountsList_btnClientID_actionAdapter(TradeMainFrame frame)
    {
        accountsFrame = frame;
    }
    
    /**
     * Starts the client ID search on the accounts frame.
     */
    public final void actionPerformed(ActionEvent e)
    {
        accountsFrame.openAboutUs();
    }
    
    private TradeMainFrame accountsFrame;
}
