package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  linkedListdata implements ActionListener {
                      private io confirm;
                      linkedListdata(io c) {
                          confirm = c;
                      }
                      public final void actionPerformed( ActionEvent l) {
                         confirm.a.tradeapp( true, confirm.tradeapp_3.getText());
          }
        }
