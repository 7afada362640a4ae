package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final  class  linkedListPrintable extends KeyAdapter {
                     private MarketWatchFrame confirm;
                     linkedListPrintable( MarketWatchFrame c) {
                         confirm = c;
                     }
                     public final void keyPressed( KeyEvent k) {
                         confirm.handleKeyInput( k);
                     }
        }
