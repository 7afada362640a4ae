package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameAccountsList_jButtonSend_actionAdapter implements ActionListener
{
    FrameAccountsList_jButtonSend_actionAdapter(TradeMainFrame frame)
    {
        accountsFrame = frame;
    }
    
    /**
     * Sends through the accounts frame on every action.
     */
    public final void actionPerformed(ActionEvent e)
    {accountsFrame.openPointsAndFigures();}
    private TradeMainFrame accountsFrame;
}
