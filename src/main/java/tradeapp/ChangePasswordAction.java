package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChangePasswordAction implements ActionListener {

	private MainFrame owner;

	ChangePasswordAction(final MainFrame window) {
		this.owner = window;
	}

	/**
	 * Invoked when an action occurs. Initialize frame to change user's
	 * password.
	 * 
	 * @see FrameChangePassword
	 * @see MainFrame#openFrame
	 * @param event
	 *            Event of action
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		MainFrame source = this.owner;
		// Each click opens a new FrameChangePassword through openFrame, sharing this main frame's
		// lines and crypto.
		source.openFrame(new FrameChangePassword(source.lines, source.crypto,
				"BlinkLightMinusColor", true));
	}

}
