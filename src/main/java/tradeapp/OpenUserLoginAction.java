/*
 * Calls openUserLogin on the main frame passed in at construction whenever the action fires; the
 * event is ignored.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OpenUserLoginAction implements ActionListener {
    private TradeMainFrame mainWindow;

    OpenUserLoginAction(TradeMainFrame mainWindow) {
        this.mainWindow = mainWindow;
    }

    public final void actionPerformed(ActionEvent event) {
        this.mainWindow.openUserLogin();
    }
}
