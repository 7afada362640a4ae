/*
 * Calls requestFilter on its MarketWatchFrame each time its source fires an action, without
 * reading the event.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  MarketWatchSubFilterListener implements ActionListener {
                    private MarketWatchFrame c;
                    MarketWatchSubFilterListener( MarketWatchFrame client) {
                        c = client;
                    }
                    public final void actionPerformed(ActionEvent l) {
                        c.requestFilter();
           }
         }
