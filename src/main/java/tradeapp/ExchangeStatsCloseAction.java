package tradeapp;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ExchangeStatsCloseAction extends AbstractAction {
	private ExchangeStatisticsFrame l1 = null;

	ExchangeStatsCloseAction(ExchangeStatisticsFrame lA) {
		l1 = lA;
	}

	public final void actionPerformed(ActionEvent ae) {
		ExchangeStatisticsFrame lA = l1;
		// owner.lang() runs before dispose(), while lA is still undisposed.
		lA.owner.lang();
		lA.dispose();
	}
}
