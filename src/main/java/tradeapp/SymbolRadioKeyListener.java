/*
 * Hands every key press, unchanged, to the tradeapp method of the SearchSymbolFrame given at
 * construction; releases and typed keys keep KeyAdapter's empty defaults.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Referenced classes of package tradeapp:
//            G

final class SymbolRadioKeyListener extends KeyAdapter
{

    SymbolRadioKeyListener(SearchSymbolFrame g)
    {
        this.owner = g;
    }

    public final void keyPressed(KeyEvent keyevent)
    {
        SearchSymbolFrame g = owner;
        KeyEvent keyevent1 = keyevent;
        SearchSymbolFrame g1 = g;
        g.tradeapp(keyevent1);
    }

    private SearchSymbolFrame owner;
}
