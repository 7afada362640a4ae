package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * A Market Watch symbol field that loses focus (Tab, a click elsewhere) commits its row, as Enter
 * does, but only when its text was changed since it gained focus: committing an untyped row would
 * still change its market (an empty one to REG).
 */
final class SymbolFieldFocusListener extends FocusAdapter {
    private MarketWatchFrame sock;
    private String before = "";

    SymbolFieldFocusListener(MarketWatchFrame sock) {
        this.sock = sock;
    }

    public final void focusGained(FocusEvent e) {
        before = ((javax.swing.JTextField) e.getSource()).getText();
    }

    public final void focusLost(FocusEvent e) {
        for (int i = 0; i < MarketWatchFrame.ROW_COUNT; i++) {
            if (e.getSource() == MarketWatchFrame.symbolFields[i]) {
                if (!MarketWatchFrame.symbolFields[i].getText().equals(before)) {
                    sock.commitSymbol(i);
                }
                break;
            }
        }
    }
}
