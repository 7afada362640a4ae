package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus listener that passes focus on to the owner's accountField as soon as the watched
 * component gains it.
 */
final class DeliveryFocusListener extends FocusAdapter {

	/** The owning component.
	 * @see DeliveryFocusListener#DeliveryFocusListener(DeliveryFrame)
	 */
	private DeliveryFrame owner;

	/** Constructor.
	 * @param target The owning component.
	 */
	DeliveryFocusListener(DeliveryFrame target) {
		owner = target;
	}

	/** Passes the focus on to the owner's accountField.
	 * @param event The focus event.
	 * @see FocusAdapter#focusGained(FocusEvent)
	 */
	public final void focusGained(FocusEvent event) {
		owner.accountField.requestFocus();
	}
}
