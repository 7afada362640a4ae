package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * A Market Watch symbol field that loses focus (Tab, a click elsewhere) commits its row, as Enter
 * does. commitSymbol sends nothing when the row's symbol and type are unchanged.
 */
final class SymbolFieldFocusListener extends FocusAdapter {
    private clientSock sock;

    SymbolFieldFocusListener(clientSock sock) {
        this.sock = sock;
    }

    public final void focusLost(FocusEvent e) {
        for (int i = 0; i < clientSock.ROW_COUNT; i++) {
            if (e.getSource() == clientSock.symbolFields[i]) {
                sock.commitSymbol(i);
                break;
            }
        }
    }
}
