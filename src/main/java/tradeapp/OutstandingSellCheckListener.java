/*
 * Action listener that keeps the OutstandingOrdersFrame passed to its constructor.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  OutstandingSellCheckListener implements ActionListener {
                        
                       /**
                        * Set only by the constructor; no other shown code writes to it.
                        */
                       private OutstandingOrdersFrame confirm;
                       /**
                        * Stores the frame as given, without a null check.
                        */
                       OutstandingSellCheckListener( OutstandingOrdersFrame c) {
                                confirm = c;
                        }
                        public final void actionPerformed( ActionEvent a) {
                          }
        }
