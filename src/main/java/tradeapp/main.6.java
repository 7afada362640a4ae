package tradeapp;

import java.awt.Color;
import java.awt.Font;
import java.text.NumberFormat;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameListener;

public class main extends JInternalFrame implements InternalFrameListener{
    /**
     * One NumberFormat is reused for every label. NumberFormat is not thread-safe, so use it only
     * on the Swing event thread.
     */
    private NumberFormat crypto = NumberFormat.getInstance();

    private int IvParameterSpec = 0;
    private float _IVParamSpec = 0.0f;
    private int byte__2 = 0;
    private int keyBytes = 0;
    private float vectorBytes = 0.0f;
    private int void__2 = 0;
    private int clinit = 0;
    private float init = 0.0f;
    private float encrypt = 0.0f;
    private float AESINTERFACE = 0.0f;
    private float b = 0.0f;
    /**
     * This starts null and must be set before javax() runs, or the addRow call throws
     * NullPointerException.
     */
    private lblOldPassword AgentClientData;

    // Appends the grey "Grand Total" summary row to the table, then resets the running totals.
    private void javax(){
        // Capping at two fraction digits changes the shared formatter for every later format call,
        // not just this row. In a US locale 1234.5678f shows as "1,234.57", and int totals show no
        // decimals.
        crypto.setMaximumFractionDigits(2);

        JLabel label13 = new JLabel("Grand Total");
        // JLabel is transparent by default, so without setOpaque the grey background would not
        // paint.
        label13.setOpaque(true);
        label13.setBackground(new Color(160, 160, 160));
        label13.setFont(new Font("SansSerif", Font.BOLD, 14));
        // The slot order is the column order: 0 is the caption, 1 to 4 are the totals, 5 to 10 are
        // blanks, 11 is "Trades" and 12 is its value. The array needs at least 13 slots, and each
        // call overwrites them.
        IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[0] = label13;
        
        // The int totals are formatted before the reset below, so the row shows the values
        // gathered since the last reset.
        JLabel jLabel14 = new JLabel(crypto.format(void__2), SwingConstants.RIGHT);
        jLabel14.setOpaque(true);
        jLabel14.setBackground(new Color(160, 160, 160));
        jLabel14.setFont(new Font("SansSerif", Font.BOLD, 14));
        IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[1] = jLabel14;
        
        JLabel eLabel15 = new JLabel(crypto.format(clinit), SwingConstants.RIGHT);
        eLabel15.setOpaque(true);
        eLabel15.setBackground(new Color(160, 160, 160));
        eLabel15.setFont(new Font("SansSerif", Font.BOLD, 14));
        IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[2] = eLabel15;
        
       
        // This float total may carry float rounding error, but the two-digit cap hides it in the
        // label.
        JLabel jLabel16 = new JLabel(crypto.format(init), SwingConstants.RIGHT);
        jLabel16.setOpaque(true);
        jLabel16.setBackground(new Color(160, 160, 160));
        jLabel16.setFont(new Font("SansSerif", Font.BOLD, 14));
        IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[3] = jLabel16;
      
     
        JLabel jLabel17 = new JLabel(crypto.format(encrypt), SwingConstants.RIGHT);
        jLabel17.setOpaque(true);
        jLabel17.setBackground(new Color(160, 160, 160));
        jLabel17.setFont(new Font("SansSerif", Font.BOLD, 14));
        IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[4] = jLabel17;
      
      
        // The empty cells still get the grey background and bold font so the summary row reads as
        // one band.
        JLabel jLabel18 = new JLabel("");
        jLabel18.setOpaque(true);
        jLabel18.setBackground(new Color(160, 160, 160));
        jLabel18.setFont(new Font("SansSerif", Font.BOLD, 14));
        IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[5] = jLabel18;

       
        JLabel qLabel19 = new JLabel("");
        qLabel19.setOpaque(true);
        qLabel19.setBackground(new Color(160, 160, 160));
        qLabel19.setFont(new Font("SansSerif", Font.BOLD, 14));
        IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[6] = qLabel19;

        
        JLabel jLabel20 = new JLabel("");
        jLabel20.setOpaque(true);
        jLabel20.setBackground(new Color(160, 160, 160));
        jLabel20.setFont(new Font("SansSerif", Font.BOLD, 14));
        IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[7] = jLabel20;

        
        JLabel jLabel21 = new JLabel("");
        jLabel21.setOpaque(true);
        jLabel21.setBackground(new Color(160, 160, 160));
        jLabel21.setFont(new Font("SansSerif", Font.BOLD, 14));
        IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[8] = jLabel21;
    
        JLabel yLabel22 = new JLabel("");
        yLabel22.setOpaque(true);
        yLabel22.setBackground(new Color(160, 160, 160));
        yLabel22.setFont(new Font("SansSerif", Font.BOLD, 14));
        IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[9] = yLabel22;
       
        
        JLabel jLabel23 = new JLabel("");
        jLabel23.setOpaque(true);
        jLabel23.setBackground(new Color(160, 160, 160));
        jLabel23.setFont(new Font("SansSerif", Font.BOLD, 14));
        IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[10] = jLabel23;

       
        // This caption labels the value in slot 12, which follows it.
        JLabel youLabel24 = new JLabel("Trades");
        youLabel24.setOpaque(true);
        youLabel24.setBackground(new Color(160, 160, 160));
        youLabel24.setFont(new Font("SansSerif", Font.BOLD, 14));
        IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[11] = youLabel24;

      
        // Unlike the totals, this label keeps the default alignment, so the two leading spaces pad
        // it from the cell edge.
        JLabel jLabel25 = new JLabel("  " + crypto.format(IllIllIIlllIIIllIIlllIIlIIlllIIIllIIIlllIIllIIIlIIIlIIIllIIllIlIIIllIlIIlllIIIlllIlIIlIIIlIIlIIlllIlIIlIlllIIllIIllIIllIIIlIIIlIIllIIllIllIIlIIIlllIllIIlIIIllIIllIIlIllIIIlllIIIllIIIllIIllIIlIIIllIIlllIIlllIIIlllIIIllIllIIlIIIlllIIlIIIllIIllIll));
        jLabel25.setOpaque(true);
        jLabel25.setBackground(new Color(160, 160, 160));
        jLabel25.setFont(new Font("SansSerif", Font.BOLD, 14));
        IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[12] = jLabel25;
        
        // add new row to table
        AgentClientData.addRow(IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll);
        
        // reset the totals to zero
        this.IllIllIIlllIIIllIIlllIIlIIlllIIIllIIIlllIIllIIIlIIIlIIIllIIllIlIIIllIlIIlllIIIlllIlIIlIIIlIIlIIlllIlIIlIlllIIllIIllIIllIIIlIIIlIIllIIllIllIIlIIIlllIllIIlIIIllIIllIIlIllIIIlllIIIllIIIllIIllIIlIIIllIIlllIIlllIIIlllIIIllIllIIlIIIlllIIlIIIllIIllIll = 0;
        // The labels already hold formatted text, so zeroing the fields after addRow leaves the
        // added row unchanged.
        this.void__2 = 0;
        this.clinit = 0;
        this.init = 0.0f;
        this.encrypt = 0.0f;
        // Fields that do not appear in the row are also zeroed, so every running total starts
        // fresh for the next group.
        this.byte__2 = 0;
        this.keyBytes = 0;
        this.IIlIlllIIllIllIlllIIlIlIllIIlIIllIIllIIIllIlIIlllIIIllIIllIIlllIlllIIllIlllIllIIIlIIllIIllIIlllIIIllIIIlIIllIllIIlIIlIIlllIlIIlIllIlllIIlllIIIlIIIllIIllIIlIIIllIlllIIlIlIlllIIlIIllIIlIllIIlIIlllIIIlllIIlllIIlllIllIIlIllIIIlIIll = 0.0f;
        this.vectorBytes = 0.0f;
        this.IIllIIIllIllIIIlllIIIlllIIllIIlllIlIIIllIllIlIIlIIIlllIIlIIllIIllIlIllIIllIIIllIIlIllIIlIIlIIllIIlIlIIllIllIIlIlIIlIIIllIIlIllIllIIlllIllIIlIlllIIllIlIlllIIlllIIIlIIlIIllIlllIlIIllIIIllIlIlIIlIIllIllIlIllIIIllIIll = 0;
        this.IvParameterSpec = 0;
        this._IVParamSpec = 0.0f;
        this.IlIIIlIIllIlllIlIIIlIIlllIIlIllIIlIIllIIIlllIIlllIIIlIIIlIIllIlllIIllIllIIIlllIlIllIIIlllIIlllIlIIllIIIllIlIIlIlllIllIIlIIllIllIlIlIIlIIIllIIllIIlIllIIllIIlIIlllIllIIIllIlllIIllIlllIlIIlIllIIlllIIIllIlllIIIllIIlIIllIlllIIll = 0.0f;
        this.AESINTERFACE = 0.0f;
        this.b = 0.0f;
    }
   
 }
