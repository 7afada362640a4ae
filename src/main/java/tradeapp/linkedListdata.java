package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  linkedListdata implements ActionListener {
                      private PriceHistoryFrame confirm;
                      linkedListdata(PriceHistoryFrame c) {
                          confirm = c;
                      }
                      public final void actionPerformed( ActionEvent l) {
                         confirm.window.openHistoryGraph( true, confirm.symbolField.getText());
          }
        }
