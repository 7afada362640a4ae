package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package tradeapp:
//            AccountsAtRiskFrame

final class RiskGoListener implements ActionListener
{

    RiskGoListener(AccountsAtRiskFrame encryptforinterface)
    {
        this.owner = encryptforinterface;
    }

    /**
     * Every action, whatever its source or command, calls the owner's onSearch() with no
     * arguments.
     */
    public final void actionPerformed(ActionEvent actionevent)
    {
        AccountsAtRiskFrame encryptforinterface;
        (encryptforinterface = owner).onSearch();
    }

    private AccountsAtRiskFrame owner;
}
