package tradeapp;

import javax.swing.AbstractAction;

final class NetEquityCloseAction extends AbstractAction
{
    NetEquityCloseAction(NetEquityFrame  parent)
    {
        super();
        this.balance = parent;
    }

    /**
     * The call on the owner runs before dispose, while the dialog still exists.
     */
    public final void actionPerformed(java.awt.event.ActionEvent e)
    {
        this.balance.owner.lang();
        this.balance.dispose();
    }

    private NetEquityFrame  balance;
}
