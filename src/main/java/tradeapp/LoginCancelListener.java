package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that disposes of the client list window, whatever event fired it.
 */
final class LoginCancelListener implements ActionListener {

	/** The client list.
	 * @see LoginCancelListener#LoginCancelListener(UserLoginFrame)
	 */
	private UserLoginFrame owner;

	/** Constructor.
	 * @param list The client list.
	 */
	LoginCancelListener(UserLoginFrame list) {
		owner = list;
	}

	/** Closes the client list.
	 * @param event The action event.
	 * @see UserLoginFrame#dispose()
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		owner.dispose();
	}
}
