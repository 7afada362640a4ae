package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SymbolActivator implements ActionListener
{
	private SymbolForm form;
	
	SymbolActivator(SymbolForm _form)
	{
		form = _form;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		String request = "~SYMBOLDATA|$";
                
                try
		{
                    MainWindow.send(request);
                    
			// Buttons are disabled only after send returns without throwing; on failure they stay
			// enabled.
			form.submitButton.setEnabled(false);
			form.searchButton.setEnabled(false);
			form.refreshButton.setEnabled(false);
			form.exportButton.setEnabled(false);
			form.clearButton.setEnabled(false);
		}
		catch(Exception exception)
		{
                    
		}
	}
}
