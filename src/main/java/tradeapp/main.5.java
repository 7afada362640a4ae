package tradeapp;

import java.awt.Color;
import java.awt.Font;
import java.text.NumberFormat;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameListener;

/**
 * Internal frame holding a client table; running totals are kept per client and closed off by a
 * grey summary row.
 */
public class main extends JInternalFrame implements InternalFrameListener {

    private NumberFormat numberFormat = NumberFormat.getInstance();
    private int ivCount       = 0;
    /**
     * Float totals keep about seven significant digits, so 12345678.9f is held as 12345679 before
     * any formatting.
     */
    private float ivTotal     = 0;   
    private int byteCount      = 0;
    private int otherCount    = 0;  
    private float otherTotal  = 0; 
    private float aesTotal    = 0;   
    private float bufferTotal = 0;  

    private lblOldPassword clientTable;

    // Appends the grey "Client Total" summary row to the client table and resets the running totals.
    private void buildClientTotalRow() {
        // This changes the shared formatter, so every later use of numberFormat also rounds to two
        // decimals; in an English locale 1234.567f shows as "1,234.57".
        numberFormat.setMaximumFractionDigits(2);
        JLabel clientLabel = new JLabel("Client Total");
        clientLabel.setOpaque(true);
        clientLabel.setBackground(new Color(130, 130, 130));
        clientLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        // The slot index is the column the cell lands in, so the order must match the table's
        // columns.
        totalLabels[0] = clientLabel;

        JLabel byteCountLabel = new JLabel(numberFormat.format(byteCount), SwingConstants.RIGHT);
        byteCountLabel.setForeground(new Color(15, 80, 110));
        // JLabel is not opaque by default, and without this the grey background would not paint.
        byteCountLabel.setOpaque(true);
        byteCountLabel.setBackground(new Color(130, 130, 130));
        byteCountLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        totalLabels[1] = byteCountLabel;

        JLabel otherCountLabel = new JLabel(numberFormat.format(otherCount), SwingConstants.RIGHT);
        otherCountLabel.setForeground(new Color(95, 80, 30));
        otherCountLabel.setOpaque(true);
        otherCountLabel.setBackground(new Color(130, 130, 130));
        otherCountLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        totalLabels[2] = otherCountLabel;

        JLabel clientTotalLabel = new JLabel(numberFormat.format(clientTotal), SwingConstants.RIGHT);
        clientTotalLabel.setForeground(new Color(15, 80, 110));
        clientTotalLabel.setOpaque(true);
        clientTotalLabel.setBackground(new Color(130, 130, 130));
        clientTotalLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        totalLabels[3] = clientTotalLabel;

        JLabel otherTotalLabel = new JLabel(numberFormat.format(otherTotal), SwingConstants.RIGHT);
        otherTotalLabel.setForeground(new Color(95, 80, 30));
        otherTotalLabel.setOpaque(true);
        otherTotalLabel.setBackground(new Color(130, 130, 130));
        otherTotalLabel.setFont(new Font("SansSerif", Font.BOLD, 14));
        totalLabels[4] = otherTotalLabel;

        // Blank cells fill the remaining columns so the grey band spans the whole row.
        JLabel spacer1 = new JLabel("");
        spacer1.setForeground(new Color(18, 117, 166));

        spacer1.setOpaque(true);
        spacer1.setBackground(new Color(130, 130, 130));
        spacer1.setFont(new Font("SansSerif", Font.BOLD, 14));
        totalLabels[5] = spacer1;

        JLabel spacer2 = new JLabel("");
        spacer2.setForeground(new Color(153, 128, 54));
        spacer2.setOpaque(true);
        spacer2.setBackground(new Color(130, 130, 130));
        spacer2.setFont(new Font("SansSerif", Font.BOLD, 14));
        totalLabels[6] = spacer2;

        JLabel spacer3 = new JLabel();
        spacer3.setForeground(new Color(153, 128, 54));
        spacer3.setOpaque(true);
        spacer3.setBackground(new Color(130, 130, 130));
        spacer3.setFont(new Font("SansSerif", Font.BOLD, 14));
        totalLabels[7] = spacer3;

        JLabel spacer4 = new JLabel("");
        spacer4.setForeground(new Color(153, 128, 54));
        spacer4.setOpaque(true);
        spacer4.setBackground(new Color(130, 130, 130));
        spacer4.setFont(new Font("SansSerif", Font.BOLD, 14));
        totalLabels[8] = spacer4;

        JLabel spacer5 = new JLabel("");
        spacer5.setForeground(new Color(153, 128, 54));
        spacer5.setOpaque(true);
        spacer5.setBackground(new Color(130, 130, 130));
        spacer5.setFont(new Font("SansSerif", Font.BOLD, 14));
        totalLabels[9] = spacer5;

        JLabel spacer6 = new JLabel("");
        spacer6.setForeground(new Color(153, 128, 54));
        spacer6.setOpaque(true);
        spacer6.setBackground(new Color(130, 130, 130));
        spacer6.setFont(new Font("SansSerif", Font.BOLD, 14));
        totalLabels[10] = spacer6;

        JLabel spacer7 = new JLabel("");
        spacer7.setForeground(new Color(153, 128, 54));
        spacer7.setOpaque(true);
        spacer7.setBackground(new Color(130, 130, 130));
        spacer7.setFont(new Font("SansSerif", Font.BOLD, 14));
        totalLabels[11] = spacer7;

        JLabel spacer8 = new JLabel("");
        spacer8.setForeground(new Color(153, 128, 54));
        spacer8.setOpaque(true);
        spacer8.setBackground(new Color(130, 130, 130));
        spacer8.setFont(new Font("SansSerif", Font.BOLD, 14));
        totalLabels[12] = spacer8;

        // Each label already holds its formatted text, so resetting the totals below does not
        // change this row.
        clientTable.addRow(totalLabels);

        // Resetting after the row is built starts the next client from zero. This also clears
        // totals that the summary row never shows.
        byteCount = 0;
        otherCount = 0;
        clientTotal = 0;
        otherTotal = 0;
        rowIndex = 0;
        ivCount = 0;
        ivTotal = 0;
        spareTotal = 0;
        aesTotal = 0;
        bufferTotal = 0;
        
    }
}
