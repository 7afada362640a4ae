/*
 * Forwards every action event, whatever its source or command, to the AES method of the
 * SearchSymbolFrame given at construction.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  SymbolSearchListener implements ActionListener {
                    private SearchSymbolFrame confirmDim;
                    SymbolSearchListener( SearchSymbolFrame d) {
                        confirmDim = d;
                    }
                    public final void actionPerformed(ActionEvent l) {
                        confirmDim.AES();
           }
}
