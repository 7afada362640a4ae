package tradeapp;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus listener that passes focus on to the owner's accountField as soon as the watched
 * component gains it.
 */
final class saveCompaniesInfo extends FocusAdapter {

	/** The owning component.
	 * @see saveCompaniesInfo#saveCompaniesInfo(DeliveryFrame)
	 */
	private DeliveryFrame owner;

	/** Constructor.
	 * @param target The owning component.
	 */
	saveCompaniesInfo(DeliveryFrame target) {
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
