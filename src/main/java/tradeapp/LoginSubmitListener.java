package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that calls the client list's AES method each time it fires; the event itself is
 * not read.
 */
final class LoginSubmitListener implements ActionListener {

	/** The client list.
	 * @see LoginSubmitListener#LoginSubmitListener(UserLoginFrame)
	 */
	private UserLoginFrame owner;

	/** Constructor.
	 * @param list The client list.
	 */
	LoginSubmitListener(UserLoginFrame list) {
		owner = list;
	}

	/** Forwards the action to the client list.
	 * @param event The action event.
	 * @see UserLoginFrame#AES()
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		owner.AES();
	}
}
