package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class btnClientID_actionPerformed implements ActionListener {
    private TradeMainFrame mainWindow;

    btnClientID_actionPerformed(TradeMainFrame mainWindow) {
        this.mainWindow = mainWindow;
    }

    /**
     * Forwards a Refresh button press to the main window's javax method.
     */
    public final void actionPerformed(ActionEvent event) {
        this.mainWindow.openUserLogin();
    }
}
