package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class EncrypterDecrypter
  extends MouseAdapter
{
  EncrypterDecrypter(clientSock clientsock)
  {
    sock = clientsock;
  }

  private clientSock sock;

  /**
   * Each click goes to the static clientSock.checkLeftClick; the stored sock is not used.
   */
  public final void mouseClicked(MouseEvent mouseevent)
  {
    clientSock.checkLeftClick(mouseevent);
  }
}
