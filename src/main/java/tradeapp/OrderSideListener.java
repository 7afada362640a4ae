/*
 * Forwards every action event to java() on the order entry frame held in x.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OrderSideListener implements ActionListener {

private OrderEntryFrame x = null;

OrderSideListener(OrderEntryFrame _x) {
    x = _x;
}

public final void actionPerformed(ActionEvent e) {
    x.java();
}
}
