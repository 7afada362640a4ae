package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EscapeKeyListener extends KeyAdapter {
	private BlankIcon IM = null;
	
	EscapeKeyListener(BlankIcon lA) {
		IM = lA;
	}
	
	/**
	 * Enter calls changePassword() and Escape calls dispose() on the same BlankIcon. Other keys are
	 * ignored.
	 */
	public final void keyPressed(KeyEvent ke) {
		BlankIcon lA = IM;
		KeyEvent k = ke;
		if(k.getKeyCode() == KeyEvent.VK_ENTER)
			lA.changePassword();
		if(k.getKeyCode() == KeyEvent.VK_ESCAPE)
			lA.dispose();
	}
}
