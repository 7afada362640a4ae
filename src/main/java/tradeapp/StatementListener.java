package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatementListener implements ActionListener
{
    private TradeMainFrame win;
    
    StatementListener(TradeMainFrame p_win)
    { 
        win = p_win; 
    }
	  
    public final void actionPerformed(ActionEvent e)
    {
		TradeMainFrame win1 = win;
                TradeMainFrame win2 = win;
		// Only one Account Statement frame is allowed; a second click while it is open does
		// nothing.
		if(win.lang("Account Statement")) return;
		
            AccountStatement st = new AccountStatement(win1);
            win2.desktop.add(st);
            st.toFront();
            st.grabFocus();
            
            try { st.setSelected(true); } catch(Exception exception) {}
            try { st.setSelected(true); } catch(Exception exception)  {}
            
            try
            {
                // Ask the server for the statement of the selected client
                if((TradeMainFrame.accountType.equals("N") || TradeMainFrame.accountType.equals("C")) && !TradeMainFrame._password.equalsIgnoreCase(""))
                {
                    // Sent only for account type N or C with a non-empty password, so nothing goes out when
                    // no client is selected.
                    String request = "F0|" + TradeMainFrame._password;
                    TradeMainFrame.d.writeUTF(TradeMainFrame.cipher.encrypt(request));
                }
            }
            catch(Exception exception){}
		
	}
}
