package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that calls tradeapp on its contains owner each time it fires.
 */
final class IntraDayIntervalListener implements ActionListener {

	/** The Object.
	 * @see IntraDayIntervalListener#IntraDayIntervalListener(IntraDayGraphFrame)
	 */
	private IntraDayGraphFrame owner;

	/** Constructor.
	 * @param window The Window.
	 */
	IntraDayIntervalListener(IntraDayGraphFrame window) {
		owner = window;
	}

	/** Forwards the action to the owner.
	 * @param event The action event.
	 * @see IntraDayGraphFrame#tradeapp()
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		owner.tradeapp();
	}
}
