/*
 * Reloads the shared settings map from ClientSetting.inf when the action fires, then disposes the
 * help window whether or not the read succeeded.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.RandomAccessFile;

final class HelpCloseListener implements ActionListener {

private HelpFrame setting = null;
               
HelpCloseListener(HelpFrame q) { 
    setting = q;
}

public final void actionPerformed(ActionEvent e) { 

HelpFrame window = setting;
// Cleared first, so if the file cannot be read the map stays empty.
Vtrade.settings.clear();     
RandomAccessFile standard = null;    
try {

    java.lang.String string;
    standard = new RandomAccessFile(Vtrade.infDir + "ClientSetting.inf", "rw");
    while((string = standard.readLine()) != null) {
        java.lang.String[] tokens = Vtrade.splitTrimmed(string,"|");            
        // A line with fewer than four fields throws here and is skipped; tokens A, B, C, D store
        // key ABC with value D.
        try { 

	    // the first three fields form the key, the fourth is the value
	    Vtrade.settings.put(tokens[0] + tokens[1] + tokens[2] , tokens[3]);

        }
         catch(Exception exception) { }
    }    
    standard.close();
}    
 catch (IOException modeBit) { 
       try { 
           if (standard != null) standard.close(); 
       }
       catch(IOException modeD) { }
}        

window.dispose();
}
}
