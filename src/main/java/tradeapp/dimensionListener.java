package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  dimensionListener implements ActionListener {
                      private Dimension confirmDim;
                      dimensionListener( Dimension d) {
                          confirmDim = d;
                      }
                      public final void actionPerformed( ActionEvent l) {
                         confirmDim.tradeapp();
         }
       }
