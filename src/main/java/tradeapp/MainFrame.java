package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class MainFrame extends FocusAdapter
{
    private io frame;

    MainFrame(io frame)
    {
        this.frame = frame;
    }

    /**
     * Any focus the watched component gains is passed on to tradeapp_3.
     */
    public final void focusGained(FocusEvent e)
    {
        frame.tradeapp_3.requestFocus();
    }
}
