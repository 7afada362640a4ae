package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that calls tradeapp on its io owner each time it fires.
 */
final class print implements ActionListener {

	/** The owning object.
	 * @see print#print(io)
	 */
	private io owner;

	/** Constructor.
	 * @param target The owning object.
	 */
	print(io target) {
		owner = target;
	}

	/** Forwards the action to the owner.
	 * @param event The action event.
	 * @see io#tradeapp()
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		owner.tradeapp();
	}
}
