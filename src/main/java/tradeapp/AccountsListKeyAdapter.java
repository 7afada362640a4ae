/*
 * Key listener for an Accounts List frame whose key-release handler is empty, so no key event it
 * receives has any effect.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class AccountsListKeyAdapter extends KeyAdapter
{
    //  member variables
    private AccountsListFrame frame;
    //  constructor
    AccountsListKeyAdapter(AccountsListFrame window)
    {
        frame = window;
    }
    public final void keyReleased(KeyEvent keyEvent) { }
}
