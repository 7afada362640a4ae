package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MessageCheckListener implements ActionListener {
	private MainWindow window;

	MessageCheckListener(MainWindow window) {
		this.window = window;
	}

	/**
	 * Keeps the global flag and the Message.inf value in step with the checkbox: "1" when checked,
	 * "0" when not.
	 */
	public final void actionPerformed(ActionEvent event) {
		if (this.window.checkBox.isSelected()) {
			Vtrade.checkBoxChecked = true;
			MainWindow.tradeapp("Message" + ".inf", "1");
		} else {
			Vtrade.checkBoxChecked = false;
			MainWindow.tradeapp("Message" + ".inf", "0");
		}

	}
}
