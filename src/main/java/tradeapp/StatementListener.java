package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StatementListener implements ActionListener
{
    private MainWindow win;
    
    StatementListener(MainWindow p_win)
    { 
        win = p_win; 
    }
	  
    public final void actionPerformed(ActionEvent e)
    {
		MainWindow win1 = win;
                MainWindow win2 = win;
		// Only one Account Statement frame is allowed; a second click while it is open does
		// nothing.
		if(win.isFrameOpen("Account Statement")) return;
		
            StatementFrame st = new StatementFrame(win1);
            win2.desktop.add(st);
            st.toFront();
            st.grabFocus();
            
            try { st.setSelected(true); } catch(Exception exception) {}
            try { st.setSelected(true); } catch(Exception exception)  {}
            
            try
            {
                // Ask the server for the statement of the selected client
                if((MainWindow.mode.equals("N") || MainWindow.mode.equals("C")) && !MainWindow._password.equalsIgnoreCase(""))
                {
                    // Sent only in mode N or C with a non-empty password, so nothing goes out when
                    // no client is selected.
                    String request = "F0|" + MainWindow._password;
                    MainWindow.out.writeUTF(MainWindow.cipher.encrypt(request));
                }
            }
            catch(Exception exception){}
		
	}
}
