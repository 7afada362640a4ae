package tradeapp;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class TradeLogResizeListener extends ComponentAdapter {

	/** The Window.
	 * @see TradeLogResizeListener#TradeLogResizeListener(DailyTradeLogFrame)
	 */
	private DailyTradeLogFrame owner;

	/** Constructor.
	 * @param window The Window.
	 */
	TradeLogResizeListener(DailyTradeLogFrame window) {
		owner = window;
	}

	/** Fits the content and the status bar to the new window size.
	 * @param event The given Event.
	 * @see DailyTradeLogFrame#getWidth()
	 * @see DailyTradeLogFrame#getHeight()
	 * @see Component#setSize(int, int)
	 * @see Component#setBounds(Rectangle)
	 * @see ComponentAdapter#componentResized(ComponentEvent)
	 */
	public final void componentResized(ComponentEvent event) {
		// Keeps a 20 pixel horizontal and 100 pixel vertical margin; an 800x600 window gives
		// 780x500 content.
		owner.a.setSize((owner.getWidth() - 20), (owner.getHeight() - 100));
		// The status bar sits 40 pixels above the window bottom, with a fixed width of 448 and
		// height of 15.
		owner.javax_2.setBounds(new Rectangle(8, (owner.getHeight() - 40), 448, 15));
	}
}
