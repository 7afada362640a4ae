/*
 * Action listener that reads the text typed in its PriceHistoryFrame's symbolField and asks that
 * frame's window to open the history graph for it.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  PriceHistoryGraphListener implements ActionListener {
                      private PriceHistoryFrame confirm;
                      PriceHistoryGraphListener(PriceHistoryFrame c) {
                          confirm = c;
                      }
                      public final void actionPerformed( ActionEvent l) {
                         // The field text goes on as typed, with no trimming or empty check,
                         // together with a fixed true.
                         confirm.window.openHistoryGraph( true, confirm.symbolField.getText());
          }
        }
