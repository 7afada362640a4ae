package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class addRow implements ActionListener {
	private CipherSession cipher;

	addRow(CipherSession cipher) {
		this.cipher = cipher;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent1) {
		CipherSession adaptee = cipher;
		// Opens an order window preset to SELL with the fixed value "KMT".
		adaptee.openOrderWindow("SELL", "KMT");

	}
}
