package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusListener extends FocusAdapter
{
    private mouseEntered owner;

    FieldFocusListener(mouseEntered newOwner)
    {
        owner = newOwner;
    }

    /**
     * Any focus the watched component gains is passed on to the owner's AES.
     */
    public final void focusGained(FocusEvent e)
    {
        owner.AES.requestFocus();
    }
}
