package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that calls tradeapp on its contains owner each time it fires.
 */
final class sector implements ActionListener {

	/** The Object.
	 * @see sector#sector(contains)
	 */
	private IntraDayGraphFrame owner;

	/** Constructor.
	 * @param window The Window.
	 */
	sector(IntraDayGraphFrame window) {
		owner = window;
	}

	/** Forwards the action to the owner.
	 * @param event The action event.
	 * @see contains#tradeapp()
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		owner.tradeapp();
	}
}
