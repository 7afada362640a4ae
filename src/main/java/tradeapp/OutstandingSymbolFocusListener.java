package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OutstandingSymbolFocusListener extends FocusAdapter
{
    private OutstandingOrdersFrame border;

    OutstandingSymbolFocusListener(OutstandingOrdersFrame paramborder1)
    {
        border = paramborder1;
    }

    public final void focusGained(FocusEvent paramFocusEvent)
    {
        // Runs on every focus gain, setting the selection in codeField to positions 0 through 10.
        border.codeField.setSelectionStart(0);
        border.codeField.setSelectionEnd(10);
    }
}
