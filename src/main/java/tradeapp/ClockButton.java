/*
 * Swing button showing the time of day shifted by Vtrade._cipher milliseconds, with a
 * minimum-priority ClockThread that is given this button.
 */
package tradeapp;

import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;

public final class ClockButton extends JButton{
	private Thread clockThread;
	static int counter = 0;

	public ClockButton() {
		super("Clock");
		clockThread = null;
		try{
			if(clockThread == null)
			   {
				clockThread = new ClockThread(this);
				clockThread.setPriority(1);
				clockThread.start();
			   }
			updateTime();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

    public final void updateTime(){
		// When the offset is -1, the text is left unchanged.
		if( Vtrade._cipher != -1)
	        this.setText(
	        	    new Date(Calendar.getInstance().getTimeInMillis() + Vtrade._cipher).toString().substring(11,20)
	            );
     }
}
