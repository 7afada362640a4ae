/*
 * When focus is gained, selects the first ten character positions of the owning
 * DailyTradeLogFrame's String_2 field.
 */
package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// Referenced classes of package tradeapp:
//            main

final class SelectAllFocusHandler extends FocusAdapter
{

    SelectAllFocusHandler(DailyTradeLogFrame frame)
    {
        this.owner = frame;
    }

    public final void focusGained(FocusEvent focusevent)
    {
        DailyTradeLogFrame frame;
        (frame = owner).String_2.setSelectionStart(0);
        // The end is fixed at 10 whatever the text's length.
        frame.String_2.setSelectionEnd(10);
    }

    private DailyTradeLogFrame owner;
}
