package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClientSockRefreshAction implements ActionListener 
{
	private clientSock client;
	
	ClientSockRefreshAction(clientSock client) 
	{
		this.client = client;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		this.client.requestFilter();
	}

}
