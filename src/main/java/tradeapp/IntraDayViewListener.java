/*
 * Forwards every action event to the frame's tradeapp() request, from the View button or from
 * Enter in the symbol field, where IntraDayGraphFrame registers it.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  IntraDayViewListener  implements ActionListener {
                           private IntraDayGraphFrame lotsize;
                           IntraDayViewListener( IntraDayGraphFrame ls) {
                               lotsize = ls;
                           }
                           public final void actionPerformed( ActionEvent l) {
                               lotsize.tradeapp();
            }
}
