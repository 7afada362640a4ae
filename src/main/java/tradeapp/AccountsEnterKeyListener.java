/*
 * Pressing Enter on the watched component calls the Accounts List frame's tradeapp() once; key
 * releases and every other key do nothing.
 */
package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class AccountsEnterKeyListener extends KeyAdapter
{
  private AccountsListFrame arrowIcon;

  AccountsEnterKeyListener(AccountsListFrame arrowIcon)
  {
    this.arrowIcon = arrowIcon;
  }

  public final void keyPressed(KeyEvent ke)
  {
    AccountsListFrame icon = arrowIcon;
    if (ke.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER)
    {
      icon.tradeapp();
    }
  }
}
