/*
 * Closing the Top 25 frame clears its cache, sends "E9" encrypted by TradeMainFrame.cipher through
 * TradeMainFrame.d, calls owner.lang and disposes the frame.
 */
package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class Top25CloseAction extends AbstractAction {

	private Top25Frame frame;

	Top25CloseAction(Top25Frame mod1) {
		frame = mod1;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		frame.cache.clear();
		// A failed send is ignored so the frame still closes.
		try {
			TradeMainFrame.d
					.writeUTF(TradeMainFrame.cipher.encrypt("E9"));
		} catch (Exception exception) {
		}
		frame.owner.lang();
		frame.dispose();
	}
}
