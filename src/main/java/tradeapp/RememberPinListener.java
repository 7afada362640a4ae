package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RememberPinListener implements ActionListener {

	private OrderEntryFrame frame;

	RememberPinListener(OrderEntryFrame internalframedeiconified) {
		frame = internalframedeiconified;
	}

	@Override
	public final void actionPerformed(ActionEvent actionevent) {
		// Only acts while rememberPin is unchecked. It then clears the text, resets c and empties
		// AgentClientData. Checking rememberPin leaves all three unchanged.
		if (!frame.rememberPin.isSelected()) {
			frame.pinField.setText("");
			TradeMainFrame.c = false;
			TradeMainFrame.AgentClientData = "";
		}
	}
}
