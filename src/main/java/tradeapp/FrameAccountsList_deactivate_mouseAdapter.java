package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameAccountsList_deactivate_mouseAdapter implements ActionListener
{
    private TradeMainFrame accountsFrame;
    
    FrameAccountsList_deactivate_mouseAdapter(TradeMainFrame frame)
    {
        accountsFrame = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        // Passes the literal text "null", not a null reference.
        accountsFrame.openHistoryGraph(false, "null");
    }
}
