/*
 * Checks the quantities typed into the delivery table and sends the accepted ones as one batch.
 * For each row with non-empty column 2 and column 3 field text, the entry must fit within column 1
 * minus column 2. Accepted rows are cleared, disabled and appended to one message. Rejected rows
 * each get a dialog and are skipped.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

final class MarkDeliveryListener implements ActionListener
{
	private DeliveryFrame parent;
	
	MarkDeliveryListener(DeliveryFrame parent)
	{
		this.parent = parent;
	}
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		String msg1 = "";
        	int count = this.parent.deliveryModel.getRowCount();
        	
    		if(count!=0)
    		{
    		     for(int i = 0; i < count; i++)
    		     {
    		            String RejectMsg = (String) this.parent.deliveryModel.getValueAt(i, 2);
    		            	
    		            // Rows whose column 2 text is empty are skipped entirely, even if a
    		            // quantity was typed.
    		            if(!RejectMsg.equalsIgnoreCase(""))
    		            {
    		            	JTextField column = (JTextField) this.parent.deliveryModel.getValueAt(i,3);
    		            	String val = column.getText();
    		            	if(!val.equals(""))
    		            	{
	    		            	String qty = (String) this.parent.deliveryModel.getValueAt(i,1);
	    		            	try
	    		            	{
	    		            		int Qty = new Integer(val);
	    		            		int rejectQty = new Integer(RejectMsg);
	    		            		int quantity = new Integer(qty);
	    		            		// For example, quantity 100 with rejectQty 30 accepts up to
	    		            		// 70; entering 71 is refused.
	    		            		if((quantity - rejectQty) >= Qty )
	    		            		{
	    		            			column.setText("");
	    		            			column.setEnabled(false);
	    		            			String symbol = this.parent.deliveryModel.getValueAt(i,0).toString();
	    		            			// Segments are joined only by their trailing "*". For
	    		            			// example, two rows give "M1|A|X|5|*M1|A|Y|2|*".
	    		            			msg1 = msg1 + "M1|"+TradeMainFrame.selectedAccount +"|" + symbol +"|" + Qty + "|*";	  
	    		            			
	    		            		}
	            		        
	    		            		else
	    		            		{
	    		            			JOptionPane.showMessageDialog(this.parent, "Error: Couldnot Mark Delivery. Reason: Marked Quantity is more than holding");
	    		            		}
	    		            	}
	    		            	catch(Exception ex)
	    		            	{
	    		            		// Reached when any of the three values fails to parse as an
	    		            		// integer.
	    		            		JOptionPane.showMessageDialog(this.parent, "Please enter valid Integer quantity to mark for: "+ this.parent.deliveryModel.getValueAt(i,0).toString() );
	    		            	}
    		            	}	
    		            }	            
    		    }
    		     if(!msg1.equalsIgnoreCase(""))
    		     try 
    		     {
    		    	 // The whole batch is encrypted and written once, through the static stream
    		    	 // shared on the main frame.
    		    	 TradeMainFrame.d.writeUTF(TradeMainFrame.cipher.encrypt(msg1));
    		     } 
    		     catch (Exception exe) 
    		     {
    		    	 JOptionPane.showMessageDialog(this.parent, "Error: Couldnot Mark Delivery. Reason: " + exe.getMessage());
    		     }
    		     // This dialog also follows when every entered row was rejected, after the per-row
    		     // dialogs.
    		     if(msg1.equalsIgnoreCase(""))
    		     {
    		    	 JOptionPane.showMessageDialog(this.parent, "Delivery quantity not entered ");
    		     }      
    		}
    		else
    		{
    			JOptionPane.showMessageDialog(this.parent, "No Data Found. Reason: Nothing in your Holding ");
    		} 		
	}

}
