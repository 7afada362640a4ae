package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OutstandingFocusListener extends FocusAdapter {

private OutstandingOrdersFrame bset = null;

OutstandingFocusListener(OutstandingOrdersFrame b){ 
    bset = b;
}

/**
 * Any focus reaching this component is passed on to accountField.
 */
public final void focusGained(FocusEvent e) {
    bset.accountField.requestFocus();  
}
}
