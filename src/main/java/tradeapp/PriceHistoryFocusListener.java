package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PriceHistoryFocusListener extends FocusAdapter
{
    private PriceHistoryFrame frame;

    PriceHistoryFocusListener(PriceHistoryFrame frame)
    {
        this.frame = frame;
    }

    /**
     * Any focus the watched component gains is passed on to symbolField.
     */
    public final void focusGained(FocusEvent e)
    {
        frame.symbolField.requestFocus();
    }
}
