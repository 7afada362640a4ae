package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MarketWatchTypeListener implements ActionListener {

private MarketWatchFrame activity = null;

MarketWatchTypeListener(MarketWatchFrame c) {
    activity = c;
}

public final void actionPerformed(ActionEvent e) {
        
// While MarketWatchFrame.updating is set, clicks are ignored.
if(MarketWatchFrame.updating) return;

// Only the index of the matching button is passed on.
for(int q = 0; q < MarketWatchFrame.ROW_COUNT; q++) {
     if (e.getSource() == MarketWatchFrame.typeCombos[q]) { 
         activity.commitSymbol(q);          
         break;
     }
}
// Focus returns to inputField even when no button matched.
activity.inputField.grabFocus();
}
}
