package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveKseFormatListener implements ActionListener {
	private DailyTradeLogFrame frame;

	SaveKseFormatListener(DailyTradeLogFrame paramMain)
	{
		this.frame = paramMain;
	}

	public final void actionPerformed(ActionEvent paramActionEvent)
	{
		// Save (KSE format): always calls frame.tradeapp with the fixed argument 1.
		this.frame.tradeapp(1);
	}
}
