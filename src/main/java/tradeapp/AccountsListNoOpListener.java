package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that ignores every event; the icon it is given is only stored.
 */
final class AccountsListNoOpListener implements ActionListener {

	/** The arrow.
	 * @see AccountsListNoOpListener#AccountsListNoOpListener(AccountsListFrame)
	 */
	private AccountsListFrame owner;

	/** Constructor.
	 * @param icon The symbol.
	 */
	AccountsListNoOpListener(AccountsListFrame icon) {
		owner = icon;
	}

	/** Does nothing.
	 * @param event The action event.
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
	}
}
