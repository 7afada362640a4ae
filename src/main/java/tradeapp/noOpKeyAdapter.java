package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class noOpKeyAdapter extends KeyAdapter
{
    //  member variables
    private AccountsListFrame frame;
    //  constructor
    noOpKeyAdapter(AccountsListFrame window)
    {
        frame = window;
    }
    /**
     * Key releases do nothing here; other key events keep the adapter's empty defaults.
     */
    public final void keyReleased(KeyEvent keyEvent) { }
}
