package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  manageAccountStatement implements ActionListener {
                        
                       private border1 confirm;
                       manageAccountStatement( border1 c) {
                                confirm = c;
                        }
                        public final void actionPerformed( ActionEvent a) {
                          }
        }
