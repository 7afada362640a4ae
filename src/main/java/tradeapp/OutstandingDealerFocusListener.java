package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OutstandingDealerFocusListener extends FocusAdapter
{
    //  member variable
    private OutstandingOrdersFrame frame;

    // Constructor
    OutstandingDealerFocusListener(OutstandingOrdersFrame window) {
        frame = window;
    }

    //  Actions
    public final void focusGained(FocusEvent event) {
        // On focus, selects positions 0 to 10 of this field, highlighting at most ten characters,
        // the same range OutstandingAccountFocusListener selects in accountField.
        frame.dealerField.setSelectionStart(0);
        frame.dealerField.setSelectionEnd(10);
    }
}
