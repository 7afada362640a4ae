package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClientSockInitAction implements ActionListener 
{
	private clientSock client;
	
	ClientSockInitAction(clientSock client) 
	{
		this.client = client;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		this.client.initCheckBox.setEnabled(true);
		this.client.encryptBox.setEnabled(true);
		this.client.symbolBox.setEnabled(true);
		this.client.quantityField.setEnabled(true);
		this.client.submitButton.setEnabled(true);
		this.client.clearButton.setEnabled(true);
			
		try
		{
			if (this.client.initCheckBox.isSelected()) 
		    {
				this.client.prepare();
				clientSock.markedRows.clear();
				this.client.encryptBox.setSelectedItem("INDEX WISE");
				this.client.indexType = "INDEX WISE";
				this.client.symbolBox.removeAllItems();
				this.client.symbolBox.addItem("KSE100");
				this.client.symbolBox.addItem("KSE30");
				this.client.symbolBox.addItem("KMI30");
				this.client.symbolBox.setEnabled(true);
		        this.client.cipher.encrypt("~SYMBOLS|INDEX|KSE100$");
		    }		    
		} 
		catch (Exception exception) 
		{							
		}
	}

}
