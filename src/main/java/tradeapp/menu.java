package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  menu implements ActionListener {
                    private SearchSymbolFrame confirmDim;
                    menu( SearchSymbolFrame d) {
                        confirmDim = d;
                    }
                    public final void actionPerformed(ActionEvent l) {
                        confirmDim.AES();
           }
}
