package tradeapp;

import java.awt.event.ActionListener;

/**
 * Passes each action event on to owner.tradeapp().
 */
final class Graphics implements ActionListener {

	private paintIcon owner;

	Graphics(paintIcon owner) {
			this.owner=owner;
	}
	
	public final void actionPerformed(java.awt.event.ActionEvent event) {
      		owner.tradeapp();

	}
}
