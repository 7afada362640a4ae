/*
 * Mouse listener for an Accounts List frame whose enter and exit handlers are empty, so no mouse
 * event it receives has any effect.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class AccountsListDeactivateItemListener extends MouseAdapter
{
  private AccountsListFrame icon;

  AccountsListDeactivateItemListener(AccountsListFrame icon)
  {
    this.icon = icon;
  }

  public final void mouseEntered(MouseEvent e)
  {
  }

  public final void mouseExited(MouseEvent e)
  {
  }
}
