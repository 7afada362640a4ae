/*
 * Gathers every checked row of the delivery frame's table into one message, encrypts it with
 * TradeMainFrame.cipher and writes it to TradeMainFrame.d. The boxes of sent rows are disabled,
 * and they are enabled again if the write fails.
 */
package tradeapp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

final class CancelDeliveryListener implements ActionListener
{
	private DeliveryFrame parent;
	
	CancelDeliveryListener(DeliveryFrame parent)
	{
		this.parent = parent;
	}
	@Override
	public final void actionPerformed(ActionEvent e) 
	{
		// An empty table shows the zero-quantity message instead of sending anything.
		int count = this.parent.checkTable.getRowCount();
        String msg1 = "";
        List<JCheckBox> sentBoxes = new ArrayList<JCheckBox>();
        	
        if(count!=0)
        {
        	for(int index = 0; index < count; index++)
        	{
                // Column 2 must hold a JCheckBox or the cast throws; columns 0 and 1 supply the
                // symbol and the quantity.
                JCheckBox checkBox = (JCheckBox) this.parent.checkModel.getValueAt(index,2);
                if(checkBox.isSelected())
                {
                	String symbol = this.parent.checkModel.getValueAt(index,0).toString();
                	String qty = this.parent.checkModel.getValueAt(index,1).toString();	
                	// Example: account A1, symbol XYZ and quantity 50 give "M2|A1|XYZ|50|*", and
                	// records are joined back to back.
                	msg1 = msg1 + "M2|"+TradeMainFrame.selectedAccount +"|" + symbol + "|" + qty + "|*";
                    checkBox.setEnabled(false);
                    checkBox.setFocusable(false);
                    sentBoxes.add(checkBox);
                }
            }
        	if(msg1.isEmpty())
        	{
        		JOptionPane.showMessageDialog(this.parent, "No delivery rows selected");
        		return;
        	}
        	try
        	{
        		TradeMainFrame.d.writeUTF(TradeMainFrame.cipher.encrypt(msg1));
        			
        	} catch (Exception ex)
        	{
        		// Only this batch's boxes are restored, so rows disabled by an earlier send stay
        		// disabled.
        		for(JCheckBox box : sentBoxes)
        		{
        			box.setEnabled(true);
        			box.setFocusable(true);
        		}
        		JOptionPane.showMessageDialog(this.parent, "Error: Couldnot Cancel Delivery. Reason: " + ex.getMessage());
        	}
        }
        else
        {
        	JOptionPane.showMessageDialog(this.parent, "Your Marked Delivery Quantity is 0");
        }	        		
	}

}
