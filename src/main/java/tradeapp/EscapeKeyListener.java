package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EscapeKeyListener extends KeyAdapter {
	private ChangePasswordFrame IM = null;
	
	EscapeKeyListener(ChangePasswordFrame lA) {
		IM = lA;
	}
	
	/**
	 * Enter calls changePassword() and Escape calls dispose() on the same ChangePasswordFrame. Other keys are
	 * ignored.
	 */
	public final void keyPressed(KeyEvent ke) {
		ChangePasswordFrame lA = IM;
		KeyEvent k = ke;
		if(k.getKeyCode() == KeyEvent.VK_ENTER)
			lA.changePassword();
		if(k.getKeyCode() == KeyEvent.VK_ESCAPE)
			lA.dispose();
	}
}
