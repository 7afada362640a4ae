/*
 * Listens for actions and, on each one, calls tradeapp() on the HistoryGraphFrame passed to its
 * constructor, ignoring the event itself.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  HistoryGraphViewListener implements ActionListener {
                      private HistoryGraphFrame confirmDim;
                      HistoryGraphViewListener( HistoryGraphFrame d) {
                          confirmDim = d;
                      }
                      public final void actionPerformed( ActionEvent l) {
                         confirmDim.tradeapp();
         }
       }
