package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  dimensionListener implements ActionListener {
                      private HistoryGraphFrame confirmDim;
                      dimensionListener( HistoryGraphFrame d) {
                          confirmDim = d;
                      }
                      public final void actionPerformed( ActionEvent l) {
                         confirmDim.tradeapp();
         }
       }
