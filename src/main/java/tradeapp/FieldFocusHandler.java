package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusHandler extends FocusAdapter
{

    FieldFocusHandler(PortfolioFrame f)
    {
        super();
        owner = f;
    }

    /**
     * Focus is never kept here; it is passed on to the owner's account field.
     */
    public final void focusGained(FocusEvent focusevent)
    {
        owner.accountField.requestFocus();
    }

    private PortfolioFrame owner;
}
