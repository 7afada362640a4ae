/*
 * Unless lang("Change Pin") returns true, builds a change PIN frame with the main frame, adds it
 * to that frame's desktop, then raises, focuses and selects it.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenChangePinAction implements ActionListener
{
    OpenChangePinAction(TradeMainFrame frame)
    {
        accountsFrame = frame;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        TradeMainFrame clientsList1 = this.accountsFrame;
        
        // clientsList and clientsList2 are the same reference as clientsList1, so the frame is
        // built with and added to that one main frame.
        TradeMainFrame clientsList = clientsList1;
        TradeMainFrame clientsList2 = clientsList1;
        
        // Only open a new change-pin frame if one is not already open
        if(clientsList1.lang("Change Pin"))
        { 
            return;
        }else
        {
            ChangePinFrame ch_pin = new ChangePinFrame(clientsList2);
            clientsList2.desktop.add(ch_pin);
            ch_pin.toFront();
            ch_pin.grabFocus();
            
            // Whether setSelected succeeds or throws, the method returns with the frame already
            // added.
            try {
                ch_pin.setSelected(true);
            } catch (Exception pve) {
                return;
            }
            return;
        }
    }
    private TradeMainFrame accountsFrame;
}
