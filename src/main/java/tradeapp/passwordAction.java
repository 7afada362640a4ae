package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class passwordAction implements ActionListener {

private clientSock activity = null;

passwordAction(clientSock c) {
    activity = c;
}

public final void actionPerformed(ActionEvent e) {
        
// While clientSock.updating is set, clicks are ignored.
if(clientSock.updating) return;

// Only the index of the matching button is passed on.
for(int q = 0; q < clientSock.ROW_COUNT; q++) {
     if (e.getSource() == clientSock.typeCombos[q]) { 
         activity.commitSymbol(q);          
         break;
     }
}
// Focus returns to inputField even when no button matched.
activity.inputField.grabFocus();
}
}
