package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  mouseClicked implements ActionListener {
                        private PointsAndFiguresFrame owner;
                        mouseClicked( PointsAndFiguresFrame source) {
                            owner = source;
                        }
                        public final void actionPerformed( ActionEvent a) {
                           owner.sendQuery();
            }
}
