package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SymbolActivator implements ActionListener
{
	private SearchSymbolFrame form;
	
	SymbolActivator(SearchSymbolFrame _form)
	{
		form = _form;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		String request = "~SYMBOLDATA|$";
                
                try
		{
                    TradeMainFrame.AES(request);
                    
			// The controls are disabled only after send returns without throwing; on failure they
			// stay enabled. G.a() enables them again when the company list arrives.
			form.tradeapp_3.setEnabled(false);
			form.AES.setEnabled(false);
			form.String.setEnabled(false);
			form.a.setEnabled(false);
			form.java_2.setEnabled(false);
		}
		catch(Exception exception)
		{
                    
		}
	}
}
