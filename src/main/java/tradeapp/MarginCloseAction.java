/*
 * Swing action that calls lang on its TradeMarginFrame's mainWindow and then disposes that frame.
 */
package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class MarginCloseAction extends AbstractAction{
    private TradeMarginFrame frame;

    

    MarginCloseAction(TradeMarginFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent event) {
        // lang runs first, while the frame has not yet been disposed.
        this.frame.mainWindow.lang();
        this.frame.dispose();
    }
}
