/*
 * Turns a double click on a holdings row into a prefilled order that closes the remaining
 * position. mousePressed reads the row's first column and its quantity columns from the owner's
 * table, with the layout chosen by the searchType given at construction, works out side and
 * quantity, then reuses an order entry frame found in the host by title or opens one, fills it and
 * moves focus to the price field.
 */
package tradeapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class HoldingRowClickAdapter extends MouseAdapter
{
    private javax.swing.JTable table;
    private String searchType;
    private JTableComponentGrpHeaderSec owner;
    private PortfolioFrame pageFormat;
    
    HoldingRowClickAdapter(javax.swing.JTable table,String searchType,JTableComponentGrpHeaderSec owner,PortfolioFrame pageFormat)
    {
        this.pageFormat = pageFormat;
        this.table = table;
        this.searchType = searchType;
        this.owner = owner;
    }
    
    public final void mousePressed(MouseEvent e)
    {
        // Needs two or more clicks over a row; rowAtPoint gives -1 below the last row.
        if(e.getClickCount()>=2 && table.rowAtPoint(e.getPoint())>=0)
        {
            int row = table.rowAtPoint(e.getPoint());
            PortfolioFrame pf = this.pageFormat;
            JTableComponentGrpHeaderSec o = this.owner;
            String searchValue = searchType;
            int row0 = row;
            String type = searchValue;
            JTableComponentGrpHeaderSec sec = o;
            PortfolioFrame format = pf;
            String account = "";
            int qty         = 0;
            String side     = "none";
            
            // Cells must hold integer text or new Integer throws. Column 5 is the position: 100
            // with 30 in column 11 gives sell 70; -50 with 20 in column 10 gives buy 30.
            if (type.equalsIgnoreCase("session"))
            {
                account = sec.tradeapp.getValueAt(row0, 0).toString();
                qty = new Integer(sec.tradeapp.getValueAt(row0, 5).toString()).intValue();
                int intValue = new Integer(sec.tradeapp.getValueAt(row0, 10).toString()).intValue();
                int intValue1 = new Integer(sec.tradeapp.getValueAt(row0, 11).toString()).intValue();
                
                if(qty-intValue1>0)
                {
                    qty = qty-intValue1;
                    side = "sell";
                }else if((qty+intValue)<0)
                {
                    qty = -(qty+intValue);
                    side = "buy";
                }
            }else if(type.equalsIgnoreCase("security"))
            {
                account = sec.tradeapp.getValueAt(row0, 0).toString();
                qty = new Integer(sec.tradeapp.getValueAt(row0, 1).toString()).intValue();
                int intValue = new Integer(sec.tradeapp.getValueAt(row0, 3).toString()).intValue();
                int intValue1 = new Integer(sec.tradeapp.getValueAt(row0, 5).toString()).intValue();
                
                if(qty-intValue-intValue1>0)
                {
                    qty = qty-(intValue1+intValue);
                    side = "sell";
                }
            }
            
            // Side stays none when neither condition held, and then no order frame is touched.
            if(!side.equals("none"))
            {
                // An open order frame is reused whatever its title, and only its side combo is
                // switched.
                OrderEntryFrame order = (OrderEntryFrame) format.host.find("Buy Order");
                
                if(order==null)
                    order = (OrderEntryFrame) format.host.find("Sell Order");
                
                if(order==null)
                    order = (OrderEntryFrame) format.host.find("Change former order (not recommended)");
                
                if(order==null)
                    order = (OrderEntryFrame) format.host.find("Cancel order");
                
                String pro_type = "REG";
                
                // With no frame open, one is opened for the side and then looked up by its title.
                if(order==null)
                {
                    if(side.equalsIgnoreCase("BUY"))
                    {
                        format.host.openBuyOrder("BUY", pro_type);
                        order = (OrderEntryFrame) format.host.find("Buy Order");
                    }else if(side.equalsIgnoreCase("SELL"))
                    {
                        format.host.openSellOrder("SELL", pro_type);
                        order = (OrderEntryFrame) format.host.find("Sell Order");
                    }
                }else
                {
                    if(side.equalsIgnoreCase("buy"))
                        order.sideCombo.setSelectedItem("BUY");
                    else
                        order.sideCombo.setSelectedItem("SELL");
                }
                
                try{
                    order.setSelected(true);
                }catch(Exception setsl)
                {
                
                }
                    
                // A hyphen after the first character picks IPO when -PRO is present, otherwise
                // FUT; anything else is REG.
                if(account.indexOf("-")>0)
                {
                    if(account.indexOf("-PRO")>0)
                        order.typeCombo.setSelectedItem("IPO");
                    else
                        order.typeCombo.setSelectedItem("FUT");
                }else
                    order.typeCombo.setSelectedItem("REG");
                
                order.symbolField.setText(account);
                // The account comes from the shared static selection, not from the clicked row.
                order.accountField.setText(TradeMainFrame.selectedAccount);
                order.volumeField.setText(String.valueOf(qty));
                order.toFront();
                
                // Focus passes through the symbol field to the price field, so the price can be
                // typed straight away.
                try
                {
                    order.setSelected(true);
                    order.symbolField.grabFocus();
                    order.priceField.requestFocus();
                }
                catch(Exception efk)
                {
                
                }
            }
        }
        
        // Runs after every press, double click or not, and ends any cell edit the press started.
        table.repaint();
        if(table.isEditing())
            table.getCellEditor().stopCellEditing();
    }
    
    public final void mouseReleased(MouseEvent e)
    {
        int column = table.columnAtPoint(e.getPoint());
    }
    
}
