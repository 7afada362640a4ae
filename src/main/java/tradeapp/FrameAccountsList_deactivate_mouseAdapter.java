package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameAccountsList_deactivate_mouseAdapter implements ActionListener
{
    private AccountsFrame accountsFrame;
    
    FrameAccountsList_deactivate_mouseAdapter(AccountsFrame frame)
    {
        accountsFrame = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        // Passes the literal text "null", not a null reference.
        accountsFrame.setActivated(false, "null");
    }
}
