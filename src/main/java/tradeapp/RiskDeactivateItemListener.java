/*
 * Holds an AccountsAtRiskFrame and overrides mouse enter and exit with empty bodies; every other
 * mouse event falls through to MouseAdapter's empty defaults.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Referenced classes of package tradeapp:
//            AccountsAtRiskFrame

final class RiskDeactivateItemListener extends MouseAdapter
{

    RiskDeactivateItemListener(AccountsAtRiskFrame encryptforinterface)
    {
        this.owner = encryptforinterface;
    }

    public final void mouseEntered(MouseEvent mouseevent)
    {
    }

    public final void mouseExited(MouseEvent mouseevent)
    {
    }

    private AccountsAtRiskFrame owner;
}
