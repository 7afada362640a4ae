/*
 * Keeps the message-saving flag in step with the window's saveMessagesItem: on each action it sets
 * Vtrade.checkBoxChecked and writes "1" or "0" to Message.inf through TradeMainFrame.writeFile.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MessageCheckListener implements ActionListener {
	private TradeMainFrame window;

	MessageCheckListener(TradeMainFrame window) {
		this.window = window;
	}

	public final void actionPerformed(ActionEvent event) {
		if (this.window.saveMessagesItem.isSelected()) {
			Vtrade.checkBoxChecked = true;
			TradeMainFrame.writeFile("Message" + ".inf", "1");
		} else {
			Vtrade.checkBoxChecked = false;
			TradeMainFrame.writeFile("Message" + ".inf", "0");
		}

	}
}
