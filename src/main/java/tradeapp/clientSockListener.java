package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  clientSockListener implements ActionListener {
                    private MarketWatchFrame c;
                    clientSockListener( MarketWatchFrame client) {
                        c = client;
                    }
                    public final void actionPerformed(ActionEvent l) {
                        c.requestFilter();
           }
         }
