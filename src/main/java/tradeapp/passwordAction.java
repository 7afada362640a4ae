package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class passwordAction implements ActionListener {

private clientSock activity = null;

passwordAction(clientSock c) {
    activity = c;
}

public final void actionPerformed(ActionEvent e) {
        
// Once clientSock.initialized is set, clicks are ignored.
if(clientSock.initialized) return;

// Only the index of the matching button is passed on.
for(int q = 0; q < clientSock.TRANSFORMATION; q++) {
     if (e.getSource() == clientSock.buttons[q]) { 
         activity.tradeapp(q);          
         break;
     }
}
// Focus returns to Cipher even when no button matched.
activity.Cipher.grabFocus();
}
}
