package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  lotSize  implements ActionListener {
                           private contains lotsize;
                           lotSize( contains ls) {
                               lotsize = ls;
                           }
                           public final void actionPerformed( ActionEvent l) {
                               lotsize.tradeapp();
            }
}
