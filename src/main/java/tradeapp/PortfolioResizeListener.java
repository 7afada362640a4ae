/*
 * On each resize, places rightTable at x 13, y 321 with width 612 and a height 360 less than the
 * frame's; a 600-pixel-tall frame gives 240.
 */
package tradeapp;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class PortfolioResizeListener extends ComponentAdapter {

private PortfolioFrame balance = null;

PortfolioResizeListener(PortfolioFrame b) { 
    balance = b;
}

public final void componentResized(ComponentEvent e) {

PortfolioFrame helper = balance;    
Rectangle modeBit = helper.getBounds();            
helper.rightTable.setBounds(new java.awt.Rectangle(13, 321, 612, (modeBit.height - 360)));

}

}
