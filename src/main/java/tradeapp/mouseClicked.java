package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  mouseClicked implements ActionListener {
                        private mouseEntered owner;
                        mouseClicked( mouseEntered source) {
                            owner = source;
                        }
                        public final void actionPerformed( ActionEvent a) {
                           owner.tradeapp();
            }
}
