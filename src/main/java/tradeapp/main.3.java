package tradeapp;

import java.awt.Color;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameListener;

public class main extends    JInternalFrame       implements       InternalFrameListener
{

    java.util.LinkedList AES;
    private lblOldPassword AgentClientData;
    javax.swing.JTextField lang;
    javax.swing.JTextField String_2;
    private JCheckBox BevelArrowIcon;
    private JCheckBox sellCheck;
    javax.swing.JTextField ALGORITHM;
    private JCheckBox direction;
    private JCheckBox paintIcon;
    private JComboBox clientCode;
     
    /**
     * Handles one incoming trade record. A trade is processed only the first time its key and side
     * letter are seen. It is shown as a grid row only if it passes the filters and its side's
     * checkbox is ticked. Being synchronized, it keeps updates to the shared row array, AES and
     * Vtrade.lang from interleaving. The array must hold at least 39 entries, since index 38 is
     * read; a shorter one throws before anything is recorded.
     */
    public final  synchronized boolean      tradeapp(final java.lang.String[]         fields)
    {

        java.lang.String         price            = fields[10];
        java.lang.String         side             = fields[14];
        java.lang.String         ticker           = fields[11];
        java.lang.String         qty              = fields[7];
        java.lang.String         rate             = fields[5];
        // Every row built here shows "E" in the mode column.
        java.lang.String         mode             = "E";
        java.lang.String         id               = fields[0];
        java.lang.String         account          = fields[38];
        java.lang.String         fee              = fields[37];
        // Tag starts as the same field as account, index 38. It is blanked below for type code
        // "C".
        java.lang.String         tag              = fields[38];
        java.lang.String         code             = fields[12];
        java.lang.String         title            = fields[16];
        java.lang.String         key              = fields[17];

        if(settings.typeCode.equalsIgnoreCase("C"))
        {
            tag = " ";
        }
        // A "-" fee is shown and stored as a single space.
        if(fee.equals("-"))
        {
            fee = " ";
        }
        final btnSubmit newRow = new btnSubmit(ticker,rate,qty,id,price,side,mode,account,fee,tag,code,title,key,false);

        // Seen trades are keyed by key plus the first letter of side, so "BUY" gives 'B' and
        // "LBUY" gives 'L'. "SELL" and "SHORT" both give 'S', so they share one slot for the same
        // key. A repeat is skipped entirely and still returns true. An empty side throws
        // StringIndexOutOfBoundsException here.
        Object xvaluegg = Vtrade.lang.get(key + side.charAt(0));
        if(xvaluegg == null)
        {
            // Each filter is trimmed and compared case-insensitively. An empty text field, or
            // "ALL" in the client combo, lets every value through. These filters only decide
            // whether a row is shown; the trade is still logged and recorded below.
            if (
               (String_2.getText().trim().equalsIgnoreCase(newRow.java) || String_2.getText().trim().equals(""))
               &&
               (lang.getText().trim().equalsIgnoreCase(newRow.tradeapp) || lang.getText().trim().equals(""))
               &&
               (ALGORITHM.getText().trim().equalsIgnoreCase(newRow.codeValue) || ALGORITHM.getText().trim().equals(""))
               &&
               (codeField.getText().trim().equalsIgnoreCase(newRow.javax) || codeField.getText().trim().equals(""))
               &&
               (clientCode.getSelectedItem().toString().equalsIgnoreCase(newRow.crypto) || clientCode.getSelectedItem().equals("ALL"))
               &&
               (quantityField.getText().trim().equalsIgnoreCase(newRow.ALGORITHM) || quantityField.getText().trim().equals(""))
               )
            {
               // Only BUY and LBUY, each with its own checkbox, take this branch. Sides matching
               // neither branch add no row.
               if(
                  (side.equalsIgnoreCase("BUY")      &&  BevelArrowIcon.isSelected())  ||
                  (side.equalsIgnoreCase("LBUY")     &&  direction.isSelected())
                 )
               {

                   // Buy rows get a blue background with white text. The thirteen labels fill
                   // rowLabels[0..12] in a fixed column order, so the array needs at least 13
                   // slots.
                   final javax.swing.JLabel color = new javax.swing.JLabel();
                     color.setText(ticker);
                     color.setForeground(new Color(255,255,255));
                     color.setOpaque(true);
                     color.setBackground(new Color(18, 117, 166));
                       color.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[0] = color;

                   final javax.swing.JLabel title2 = new javax.swing.JLabel(title);
                     title2.setForeground(new Color(255, 255, 255));
                     title2.setOpaque(true);
                     title2.setBackground(new Color(18, 117, 166));
                       title2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[1] = title2;

                   final javax.swing.JLabel price2 = new javax.swing.JLabel(price,SwingConstants.CENTER);
                     price2.setForeground(new Color(255, 255, 255));
                     price2.setOpaque(true);
                     price2.setBackground(new Color(18, 117, 166));
                       price2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[2] = price2;

                   final javax.swing.JLabel side2 = new javax.swing.JLabel(" " + side);
                     side2.setForeground(new Color(255, 255, 255));
                     side2.setOpaque(true);
                     side2.setBackground(new Color(18, 117, 166));
                       side2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[3] = side2;

                   final javax.swing.JLabel qty2 = new javax.swing.JLabel(qty, SwingConstants.RIGHT);
                     qty2.setForeground(new Color(255, 255, 255));
                     qty2.setOpaque(true);
                     qty2.setBackground(new Color(18, 117, 166));
                       qty2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[4] = qty2;

                   // The rate is parsed as a float only for display. A non-numeric rate throws
                   // here, before AES and Vtrade.lang are updated, so the trade is not marked as
                   // seen.
                   final javax.swing.JLabel rate2 = new javax.swing.JLabel(Vtrade._password.format(new Float(rate).floatValue()), SwingConstants.RIGHT);
                     rate2.setForeground(new Color(255, 255, 255));
                     rate2.setOpaque(true);
                     rate2.setBackground(new Color(18, 117, 166));
                      rate2.setFont(new java.awt.Font("SansSerif",0,14));
                   rowLabels[5] = rate2;


                   final javax.swing.JLabel id2 = new javax.swing.JLabel(id, SwingConstants.CENTER);
                     id2.setForeground(new Color(255, 255, 255));
                     id2.setOpaque(true);
                     id2.setBackground(new Color(18, 117, 166));
                       id2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[6] = id2;


                   final javax.swing.JLabel mode2 = new javax.swing.JLabel(mode, SwingConstants.CENTER);
                     mode2.setForeground(new Color(255, 255, 255));
                     mode2.setOpaque(true);
                     mode2.setBackground(new Color(18, 117, 166));
                       mode2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[7] = mode2;

                   final javax.swing.JLabel account2 = new javax.swing.JLabel(account);
                     account2.setForeground(new Color(255, 255, 255));
                     account2.setOpaque(true);
                     account2.setBackground(new Color(18, 117, 166));
                       account2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[8] = account2;

                   final javax.swing.JLabel fee2 = new javax.swing.JLabel(fee);
                     fee2.setForeground(new Color(255, 255, 255));
                     fee2.setOpaque(true);
                     fee2.setBackground(new Color(18, 117, 166));
                       fee2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[9] = fee2;

                   final javax.swing.JLabel tag2 = new javax.swing.JLabel(tag);
                     tag2.setForeground(new Color(255, 255, 255));
                     tag2.setOpaque(true);
                     tag2.setBackground(new Color(18, 117, 166));
                       tag2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[10] = tag2;

                   final javax.swing.JLabel zone = new javax.swing.JLabel(key);
                     zone.setForeground(new Color(255, 255, 255));
                     zone.setOpaque(true);
                     zone.setBackground(new Color(18, 117, 166));
                       zone.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[11] = zone;
                   final javax.swing.JLabel code2 = new javax.swing.JLabel(code);
                     code2.setForeground(new Color(255, 255, 255));
                     code2.setOpaque(true);
                     code2.setBackground(new Color(18, 117, 166));
                       code2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[12] = code2;

                   // rowLabels is a shared field that is overwritten for each row before being
                   // handed to addRow.
                   this.AgentClientData.addRow(rowLabels);

               }
               else if(
                       (side.equalsIgnoreCase("SELL")    &&  sellCheck.isSelected())    ||
                       (side.equalsIgnoreCase("SHORT")   &&  paintIcon.isSelected())
                      )
               {

                   // Sell and short rows use the same column layout as buy rows, but with a brown
                   // background.
                   final javax.swing.JLabel color2 = new javax.swing.JLabel();

                   color2.setForeground(new Color(255, 255, 255));
                   color2.setText(ticker);
                   color2.setOpaque(true);
                   color2.setBackground(new Color(153, 128, 54));
                   color2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[0] = color2;


                   final javax.swing.JLabel title2 = new javax.swing.JLabel(title);
                     title2.setForeground(new Color(255, 255, 255));
                     title2.setOpaque(true);
                     title2.setBackground(new Color(153, 128, 54));
                     title2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[1] = title2;

                   final javax.swing.JLabel price2 = new javax.swing.JLabel(price,SwingConstants.CENTER);
                     price2.setForeground(new Color(255, 255, 255));
                     price2.setFont(new java.awt.Font("SansSerif",0,14));
                     price2.setOpaque(true);
                     price2.setBackground(new Color(153, 128, 54));

                   rowLabels[2] = price2;

                   final javax.swing.JLabel side2 = new javax.swing.JLabel(" " +side);
                     side2.setForeground(new Color(255, 255, 255));
                     side2.setOpaque(true);
                     side2.setBackground(new Color(153, 128, 54));
                       side2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[3] = side2;

                   final javax.swing.JLabel qty2 = new javax.swing.JLabel(qty, SwingConstants.RIGHT);
                     qty2.setForeground(new Color(255, 255, 255));
                     qty2.setOpaque(true);
                     qty2.setBackground(new Color(153, 128, 54));
                       qty2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[4] = qty2;

                   final javax.swing.JLabel rate2 = new javax.swing.JLabel(Vtrade._password.format(new Float(rate).floatValue()),SwingConstants.RIGHT);
                     rate2.setForeground(new Color(255, 255, 255));
                     rate2.setOpaque(true);
                     rate2.setBackground(new Color(153, 128, 54));
                       rate2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[5] = rate2;

                   final javax.swing.JLabel id2 = new javax.swing.JLabel(id, SwingConstants.CENTER);
                     id2.setForeground(new Color(255, 255, 255));
                     id2.setFont(new java.awt.Font("SansSerif",0,14));
                     id2.setOpaque(true);
                     id2.setBackground(new Color(153, 128, 54));

                   rowLabels[6] = id2;

                   final javax.swing.JLabel mode2 = new javax.swing.JLabel(mode, SwingConstants.CENTER);
                     mode2.setForeground(new Color(255, 255, 255));
                     mode2.setOpaque(true);
                     mode2.setBackground(new Color(153, 128, 54));
                       mode2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[7] = mode2;

                   final javax.swing.JLabel account2 = new javax.swing.JLabel(account);
                     account2.setForeground(new Color(255, 255, 255));
                     account2.setOpaque(true);
                     account2.setBackground(new Color(153, 128, 54));
                       account2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[8] = account2;

                   final javax.swing.JLabel fee2 = new javax.swing.JLabel(fee);
                     fee2.setForeground(new Color(255, 255, 255));
                     fee2.setOpaque(true);
                     fee2.setBackground(new Color(153, 128, 54));
                       fee2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[9] = fee2;

                   final javax.swing.JLabel tag2 = new javax.swing.JLabel(tag);
                   tag2.setForeground(new Color(255, 255, 255));
                   tag2.setOpaque(true);
                   tag2.setBackground(new Color(153, 128, 54));
                     tag2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[10] = tag2;

                   final javax.swing.JLabel zone = new javax.swing.JLabel(key);
                   zone.setForeground(new Color(255, 255, 255));
                   zone.setOpaque(true);
                   zone.setBackground(new Color(153, 128, 54));
                     zone.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[11] = zone;
                   final javax.swing.JLabel code2 = new javax.swing.JLabel(code);
                   code2.setForeground(new Color(255, 255, 255));
                   code2.setOpaque(true);
                   code2.setBackground(new Color(153, 128, 54));
                     code2.setFont(new java.awt.Font("SansSerif",0,14));

                   rowLabels[12] = code2;

                   this.AgentClientData.addRow(rowLabels);

               }
            }




               // Every trade seen for the first time is logged here, whether or not a row was
               // shown. The unparsed rate is used, "REG " follows the ticker, and fee is appended
               // last without a width argument.
               AES.add(tradeapp(ticker,10) + "REG " + tradeapp(code,8) + " " + tradeapp(account,7) + tradeapp(price,9) + tradeapp(side,5) + tradeapp(qty,6) + tradeapp(rate,8) + tradeapp(id,8) + fee);



                    (Vtrade.lang).put(key + side.charAt(0), newRow);

        }
        // This is reached for both new and repeated trades, so callers cannot tell them apart by
        // the result.
        return true;

    }
}
