/*
 * Each action on the DailyTradeLogFrame takes the same path as the KSE-format save listener, which
 * passes 1 where this one passes 2.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveLseFormatListener implements ActionListener {
	private DailyTradeLogFrame frame;

	SaveLseFormatListener(DailyTradeLogFrame paramMain)
	{
		this.frame = paramMain;
	}

	public final void actionPerformed(ActionEvent paramActionEvent)
	{
		// Always calls frame.tradeapp with the fixed argument 2.
		this.frame.tradeapp(2);
	}
}
