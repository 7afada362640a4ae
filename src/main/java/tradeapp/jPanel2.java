package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class jPanel2 extends AbstractAction {

	private mod frame;

	jPanel2(mod mod1) {
		frame = mod1;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		// Cleared before the write, so it ends up empty even if the write fails.
		frame.tradeapp_3.clear();
		try {
			// Write errors are ignored, so lang() and dispose() always run.
			IllIlllIIllIIlIIlIlIIIllIIllIIlllIIIlIIlIIlllIIlIlIIIlIlIIIlIIllIlllIIIlllIIllIllIllIIlllIlIllIIlIlIIIlIlIlllIIIlIlllIIlIIllIIlIIllIllIIllIlllIIIllIllIlIIIllIIllIIllIIlIIIlIIlIlIIIllIIllIllIlllIIIllIIIllIIIlllIIlIIIlIlll.d
					.writeUTF(IllIlllIIllIIlIIlIlIIIllIIllIIlllIIIlIIlIIlllIIlIlIIIlIlIIIlIIllIlllIIIlllIIllIllIllIIlllIlIllIIlIlIIIlIlIlllIIIlIlllIIlIIllIIlIIllIllIIllIlllIIIllIllIlIIIllIIllIIllIIlIIIlIIlIlIIIllIIllIllIlllIIIllIIIllIIIlllIIlIIIlIlll.IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll.tradeapp("E9"));
		} catch (Exception exception) {
		}
		frame.String_2.lang();
		frame.dispose();
	}
}
