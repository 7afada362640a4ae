package tradeapp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.Properties;

/**
 * Connects to host:port, sends the login, then passes each message read from the socket to a
 * handler.
 */
public final class FeedConnection implements Runnable{

	private String host;
	private int port;
	Thread thread;
	private MarketWatchFrame sock;
	private Socket socket;
	private DataInputStream input;
	DataOutputStream output;
	static volatile boolean connected = false;
	private TradeMainFrame cipher;

	public FeedConnection(TradeMainFrame cipher, MarketWatchFrame sock, String host, int port ) {
		this.cipher = cipher;
		this.sock = sock;
		this.host = host;
		this.port = port;
	}

	@Override
	public final void run() {

		// Order fields stay read-only until the login has been written; connect() enables them.
		setEditable(false);
		// connect() reads until the connection ends; a second read loop here could only fail on
		// the closed socket and clear the static flag that a newer feed (next login) has set
		connect();
	}

	// retries every two seconds until the login has been sent
	private void connect(){

		while (true) {

			try {
				Properties props = System.getProperties();
				System.setProperties(props);

				socket = new Socket(host, port);

				output = new DataOutputStream(socket.getOutputStream());
				input = new DataInputStream(socket.getInputStream());

				Thread.sleep(100);

				// Login frame is "~LOGIN|" plus the login id, closed by '$'.
				byte[] eachMessage = ("~LOGIN|" + cipher.SecretKeySpec + "$").getBytes("UTF-8");
				output.write(eachMessage, 0, eachMessage.length);
				setEditable(true);

				// Static, so one flag covers every instance; send() and close() do nothing while
				// it is false.
				connected = true;

				sock.setStatus(1);
				new KeepAliveThread(cipher,  output, 300000 	).tradeapp();

				readLoop();
				return;

			}
			catch (Exception	f) {
				// Any failure, including an unreachable host, clears the flag and retries after
				// two seconds.
				try{
					if (socket != null) {
						socket.close();
					}
				}catch(Exception ex){
				}
				try{
					connected = false;
					Thread.currentThread().sleep(2000);
				}catch(InterruptedException ex){
				}
			}
		}
	}// end method connect

	private void setEditable(boolean value){
		// Every table row must have a matching entry in MarketWatchFrame.symbolFields.
		for(int z = 0; z < sock.tableModel.getRowCount(); z++){
			MarketWatchFrame.symbolFields[z].setEditable(value);
		}
	}

	public final void send(String message){
		// Messages are dropped without notice when not connected or when the write fails.
		if (connected) {
			try{
				byte[] eachMessage;
				eachMessage = (message).getBytes("UTF-8"); 
				output.write(eachMessage, 0, eachMessage.length);
			}catch(Exception e){

			}
		}
	}

	public final void close(){
		if (connected) {
			try{
				if(socket.isClosed()){
					return;
				}
				socket.close();
			}catch(Exception e){

			}
		}
	}

	// hands every non-empty read to a message handler until the connection fails
	private void readLoop(){

		String messageReceived = "";
		String pending = "";
		try {
			while (true)
			{
				int bufferSize = socket.getReceiveBufferSize();
				byte[] b = new byte[bufferSize];

				int count = input.read(b, 0, bufferSize);
				if (count < 0) {
					// The server closed the feed.
					throw new java.io.EOFException();
				}

				// Only the bytes read are decoded. Records end with '$': the text after the last
				// one waits for the next read, so a record split over two reads is handed on whole.
				messageReceived = pending + new String(b, 0, count, "UTF-8");
				pending = messageReceived.substring(messageReceived.lastIndexOf('$') + 1);
				messageReceived = messageReceived.substring(0, messageReceived.lastIndexOf('$') + 1);
				if (!messageReceived.equals("")) {
					new FeedParser(cipher, messageReceived, sock).processData();
				}
			}
		}catch (Exception e){
			try{
				e.printStackTrace();
				System.out.println("exception in MarketDataReceiver1:"+messageReceived);
				// The socket is closed here and no reconnect follows.
				connected = false;
				Thread.currentThread().sleep(2000);

				socket.close();
			}catch(Exception ex){

			}
		}
	}
}
