package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Enter in the search field of the Account(s) at Risk window runs its search, as GO does.
 */
final class RiskSearchKeyListener extends KeyAdapter
{
    private AccountsAtRiskFrame owner;

    RiskSearchKeyListener(AccountsAtRiskFrame frame)
    {
        this.owner = frame;
    }

    public final void keyPressed(KeyEvent keyevent)
    {
        // Only an Enter press searches; other keys are ignored.
        if (keyevent.getKeyCode() == KeyEvent.VK_ENTER)
        {
            owner.onSearch();
        }
    }
}
