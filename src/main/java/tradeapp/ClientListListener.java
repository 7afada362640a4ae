package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClientListListener
    implements ActionListener
{
    private UserLoginFrame clients;

    ClientListListener(UserLoginFrame paramclientList)
    {
        clients = paramclientList;
    }

    /**
     * Every action event is forwarded to clients.AES(); the event itself is ignored.
     */
    public final void actionPerformed(ActionEvent paramActionEvent)
    {
        clients.AES();
    }
}
