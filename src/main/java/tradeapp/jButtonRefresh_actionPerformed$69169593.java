package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class jButtonRefresh_actionPerformed$69169593 implements ActionListener {

	private internalFrameDeiconified frame;

	jButtonRefresh_actionPerformed$69169593(internalFrameDeiconified internalframedeiconified) {
		frame = internalframedeiconified;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		// Only acts while spec is unchecked. It then clears the text, resets c and empties
		// AgentClientData. Checking spec leaves all three unchanged.
		if (!frame.spec.isSelected()) {
			frame.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll.setText("");
			IllIlllIIllIIlIIlIlIIIllIIllIIlllIIIlIIlIIlllIIlIlIIIlIlIIIlIIllIlllIIIlllIIllIllIllIIlllIlIllIIlIlIIIlIlIlllIIIlIlllIIlIIllIIlIIllIllIIllIlllIIIllIllIlIIIllIIllIIllIIlIIIlIIlIlIIIllIIllIllIlllIIIllIIIllIIIlllIIlIIIlIlll.c = false;
			IllIlllIIllIIlIIlIlIIIllIIllIIlllIIIlIIlIIlllIIlIlIIIlIlIIIlIIllIlllIIIlllIIllIllIllIIlllIlIllIIlIlIIIlIlIlllIIIlIlllIIlIIllIIlIIllIllIIllIlllIIIllIllIlIIIllIIllIIllIIlIIIlIIlIlIIIllIIllIllIlllIIIllIIIllIIIlllIIlIIIlIlll.AgentClientData = "";
		}
	}
}
