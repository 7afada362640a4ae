/*
 * On Enter in the order window's account field, runs the frame's validateInput check and moves
 * focus to the Submit button only when every field passes.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  OrderAccountListener implements ActionListener {
                     private OrderEntryFrame frame;
                     OrderAccountListener( OrderEntryFrame owner) {
                         frame = owner;
                     }
                     public final void actionPerformed( ActionEvent e) {
                         if ( frame.validateInput())
                             frame.
submitButton.grabFocus();
          }
}
