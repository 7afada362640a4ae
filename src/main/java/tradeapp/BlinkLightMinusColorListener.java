package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BlinkLightMinusColorListener implements ActionListener {

	private MarketScreenSetupFrame owner;

	BlinkLightMinusColorListener(final MarketScreenSetupFrame window) {
		this.owner = window;
	}

	/**
	 * Invoked when an action occurs. Opens the colour dialog for the
	 * blink light minus colour.
	 * 
	 * @see ColorChooserDialog
	 * @see MarketScreenSetupFrame#openFrame
	 * @param event
	 *            Event of action
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		MarketScreenSetupFrame source = this.owner;
		// Each click opens a new ColorChooserDialog through openFrame for the setup frame's
		// blinkMinusButton.
		source.openFrame(new ColorChooserDialog(source.mainWindow, source.blinkMinusButton,
				"BlinkLightMinusColor", true));
	}

}
