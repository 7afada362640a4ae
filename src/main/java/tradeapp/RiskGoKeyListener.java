package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Referenced classes of package tradeapp:
//            AccountsAtRiskFrame

final class RiskGoKeyListener extends KeyAdapter
{

    RiskGoKeyListener(AccountsAtRiskFrame encryptforinterface)
    {
        this.owner = encryptforinterface;
    }

    /**
     * Every key press, including modifier and navigation keys, calls the owner's onSearch().
     */
    public final void keyPressed(KeyEvent keyevent)
    {
        AccountsAtRiskFrame encryptforinterface;
        (encryptforinterface = owner).onSearch();
    }

    private AccountsAtRiskFrame owner;
}
