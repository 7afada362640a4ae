package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class jPanel1 implements ActionListener {

	private IllIlllIIllIIlIIlIlIIIllIIllIIlllIIIlIIlIIlllIIlIlIIIlIlIIIlIIllIlllIIIlllIIllIllIllIIlllIlIllIIlIlIIIlIlIlllIIIlIlllIIlIIllIIlIIllIllIIllIlllIIIllIllIlIIIllIIllIIllIIlIIIlIIlIlIIIllIIllIllIlllIIIllIIIllIIIlllIIlIIIlIlll app;

	jPanel1(IllIlllIIllIIlIIlIlIIIllIIllIIlllIIIlIIlIIlllIIlIlIIIlIlIIIlIIllIlllIIIlllIIllIllIllIIlllIlIllIIlIlIIIlIlIlllIIIlIlllIIlIIllIIlIIllIllIIllIlllIIIllIllIlIIIllIIllIIllIIlIIIlIIlIlIIIllIIllIllIlllIIIllIIIllIIIlllIIlIIIlIlll owner) {
		app = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		// The cast expects a String item, so any other item type throws. An empty selection gives
		// null.
		java.lang.String str = (java.lang.String) app.BevelArrowIcon.getSelectedItem();
		// Always passes true together with the selected item.
		app.AES(true, str);
	}
}
