package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameAccountStatement implements ActionListener {
   private clientSock client;

   FrameAccountStatement(clientSock client) {
      this.client = client;
   }

   /**
    * Calls both client AES steps first, then sets the enabled state of five controls; these later
    * setEnabled calls decide the final state.
    */
   public final void actionPerformed(ActionEvent event) {
      this.client.AES();
      this.client.AES(3);
      this.client.encrypt.setEnabled(false);
      this.client.AESINTERFACE.setEnabled(false);
      this.client.IllIllIIlllIIIllIIlllIIlIIlllIIIllIIIlllIIllIIIlIIIlIIIllIIllIlIIIllIlIIlllIIIlllIlIIlIIIlIIlIIlllIlIIlIlllIIllIIllIIllIIIlIIIlIIllIIllIllIIlIIIlllIllIIlIIIllIIllIIlIllIIIlllIIIllIIIllIIllIIlIIIllIIlllIIlllIIIlllIIIllIllIIlIIIlllIIlIIIllIIllIll.setEnabled(true);
      this.client.void__2.setEnabled(true);
      this.client.clinit.setEnabled(false);
   }
}
