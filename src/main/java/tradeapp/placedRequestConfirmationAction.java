package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that makes the client frame refresh its placed requests each time the bound
 * control fires.
 */
final class placedRequestConfirmationAction implements ActionListener {

	/** The Frame.
	 * @see placedRequestConfirmationAction#placedRequestConfirmationAction(ClientFrame)
	 */
	private ClientFrame frame;

	/** Constructor
	 * @param clientFrame The client frame.
	 */
	placedRequestConfirmationAction(ClientFrame clientFrame) {
		frame = clientFrame;
	}

	/** Forwards the action to the frame.
	 * @see ClientFrame#refreshPlacedRequests()
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	public final void actionPerformed(ActionEvent event) {
		frame.refreshPlacedRequests();
	}
}
