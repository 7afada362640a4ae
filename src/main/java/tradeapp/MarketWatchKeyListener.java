/*
 * Passes each key press to handleKeyInput on the MarketWatchFrame given at construction; key
 * releases and typed keys fall to KeyAdapter's empty defaults.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final  class  MarketWatchKeyListener extends KeyAdapter {
                     private MarketWatchFrame confirm;
                     MarketWatchKeyListener( MarketWatchFrame c) {
                         confirm = c;
                     }
                     public final void keyPressed( KeyEvent k) {
                         confirm.handleKeyInput( k);
                     }
        }
