/*
 * Makes the client detail frame's email label behave like a link, turning it green while the
 * pointer is over it and dark blue when the pointer leaves.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MailLinkListener extends MouseAdapter
{
  // variables
  private ClientDetailFrame owner;

  // constructor
  MailLinkListener(ClientDetailFrame owner)
  {
    this.owner = owner;
  }

  public final void mouseClicked(MouseEvent e)
  {
    ClientDetailFrame _t = owner;

    // Builds a mailto: address from the trimmed email text.
    String toURL = "mailto:" + _t.emailValue.getText().trim();
    
  }

  public final void mouseEntered(MouseEvent e)
  {
    ClientDetailFrame _t = owner;

    _t.emailValue.setForeground(new java.awt.Color(0, 228, 0));
  }

  public final void mouseExited(MouseEvent e)
  {
    ClientDetailFrame _t = owner;

    _t.emailValue.setForeground(new java.awt.Color(0, 0, 118));
  }
}
