/*
 * Action listener that calls AES on the UserLoginFrame it was built with on every action, without
 * using the event.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LoginPasswordListener
    implements ActionListener
{
    private UserLoginFrame clients;

    LoginPasswordListener(UserLoginFrame paramclientList)
    {
        clients = paramclientList;
    }

    public final void actionPerformed(ActionEvent paramActionEvent)
    {
        clients.AES();
    }
}
