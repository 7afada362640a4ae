/*
 * Lets any action event, such as Enter in a text field it is attached to, rerun the owning
 * PointsAndFiguresFrame's sendQuery; the event itself is not read.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final  class  BlockSizeFieldListener implements ActionListener {
                        private PointsAndFiguresFrame owner;
                        BlockSizeFieldListener( PointsAndFiguresFrame source) {
                            owner = source;
                        }
                        public final void actionPerformed( ActionEvent a) {
                           owner.sendQuery();
            }
}
