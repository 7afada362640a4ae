package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusHandler extends FocusAdapter
{

    FieldFocusHandler(PageFormat f)
    {
        super();
        owner = f;
    }

    /**
     * Focus is never kept here; it is passed on to the owner's AES.
     */
    public final void focusGained(FocusEvent focusevent)
    {
        owner.AES.requestFocus();
    }

    private PageFormat owner;
}
