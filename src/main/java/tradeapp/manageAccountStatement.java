package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  manageAccountStatement implements ActionListener {
                        
                       private OutstandingOrdersFrame confirm;
                       manageAccountStatement( OutstandingOrdersFrame c) {
                                confirm = c;
                        }
                        public final void actionPerformed( ActionEvent a) {
                          }
        }
