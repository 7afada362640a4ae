package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that ignores every event; the icon it is given is only stored.
 */
final class size implements ActionListener {

	/** The arrow.
	 * @see size#size(BevelArrowIcon)
	 */
	private AccountsListFrame owner;

	/** Constructor.
	 * @param icon The symbol.
	 */
	size(AccountsListFrame icon) {
		owner = icon;
	}

	/** Does nothing.
	 * @param event The action event.
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
	}
}
