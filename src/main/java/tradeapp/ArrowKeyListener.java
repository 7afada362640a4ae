package tradeapp;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class ArrowKeyListener extends KeyAdapter {
	private OrderEntryFrame f = null;
	
	ArrowKeyListener(OrderEntryFrame oFB) {
		f = oFB;
	}
	
	/**
	 * Up and down arrows change the price by 0.01. An empty field is left alone, and text
	 * that fails to parse leaves the field unchanged.
	 */
	public final void keyPressed(KeyEvent ke) {
		OrderEntryFrame ofb = f;
		KeyEvent k = ke;
		try {
			if(k.getKeyCode() == KeyEvent.VK_UP ) {
				if(!ofb.priceField.getText().equalsIgnoreCase("")) {
					float df = new Float(ofb.priceField.getText()).floatValue() + (float)0.01;
					ofb.priceField.setText(ofb.quantityFormat.format(OrderEntryFrame.tradeapp(df)));
				}
			}
			if(k.getKeyCode() == KeyEvent.VK_DOWN ) {
				if(!ofb.priceField.getText().equalsIgnoreCase("")) {
					float df = new Float(ofb.priceField.getText()).floatValue() - (float)0.01;
					ofb.priceField.setText(ofb.quantityFormat.format(OrderEntryFrame.tradeapp(df)));
				}
			}
		}
		catch(Exception e) {}
	}
	
	/**
	 * Every typed key is passed to the static AES handler.
	 */
	public final void keyTyped(KeyEvent ke) {
		OrderEntryFrame.AES(ke);
	}
}
