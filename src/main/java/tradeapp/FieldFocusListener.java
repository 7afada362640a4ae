package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusListener extends FocusAdapter
{
    private PointsAndFiguresFrame owner;

    FieldFocusListener(PointsAndFiguresFrame newOwner)
    {
        owner = newOwner;
    }

    /**
     * Any focus the watched component gains is passed on to the owner's symbolField.
     */
    public final void focusGained(FocusEvent e)
    {
        owner.symbolField.requestFocus();
    }
}
