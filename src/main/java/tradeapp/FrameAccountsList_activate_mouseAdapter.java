package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameAccountsList_activate_mouseAdapter implements ActionListener
{
    private AccountsFrame accountsFrame;
    
    FrameAccountsList_activate_mouseAdapter(AccountsFrame frame)
    {
        accountsFrame = frame;
    }
    
    /**
     * Activates the accounts frame whenever the bound control fires.
     */
    public final void actionPerformed(ActionEvent e)
    {
        accountsFrame.activate();
    }
}
