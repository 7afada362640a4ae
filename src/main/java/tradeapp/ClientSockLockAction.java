package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClientSockLockAction implements ActionListener 
{
	private clientSock client;
	
	ClientSockLockAction(clientSock client) 
	{
		this.client = client;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		this.client.prepare();
		this.client.setMode(2);
		this.client.encryptBox.setEnabled(false);
		this.client.symbolBox.setEnabled(false);
		this.client.quantityField.setEnabled(true);
		this.client.submitButton.setEnabled(false);
		this.client.clearButton.setEnabled(true);
	}

}
