package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  lotSize  implements ActionListener {
                           private IntraDayGraphFrame lotsize;
                           lotSize( IntraDayGraphFrame ls) {
                               lotsize = ls;
                           }
                           public final void actionPerformed( ActionEvent l) {
                               lotsize.tradeapp();
            }
}
