package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EncryptionActionListener
  implements ActionListener
{
  EncryptionActionListener(clientSock clientsock)
  {
    sock = clientsock;
  }

  private clientSock sock;

  /**
   * Runs AES() and then AES(1). After that, the first three controls are disabled and void__2 and
   * clinit are enabled.
   */
  public final void actionPerformed(ActionEvent actionevent)
  {
    final clientSock client;
    (client = sock).AES();
    client.AES(1);
    client.encrypt.setEnabled(false);
    client.AESINTERFACE.setEnabled(false);
    client.IllIllIIlllIIIllIIlllIIlIIlllIIIllIIIlllIIllIIIlIIIlIIIllIIllIlIIIllIlIIlllIIIlllIlIIlIIIlIIlIIlllIlIIlIlllIIllIIllIIllIIIlIIIlIIllIIllIllIIlIIIlllIllIIlIIIllIIllIIlIllIIIlllIIIllIIIllIIllIIlIIIllIIlllIIlllIIIlllIIIllIllIIlIIIlllIIlIIIllIIllIll.setEnabled(false);
    client.void__2.setEnabled(true);
    client.clinit.setEnabled(true);
  }
}
