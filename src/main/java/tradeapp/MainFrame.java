package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class MainFrame extends FocusAdapter
{
    private PriceHistoryFrame frame;

    MainFrame(PriceHistoryFrame frame)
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
