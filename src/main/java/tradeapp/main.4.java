package tradeapp;

import java.awt.Color;
import java.awt.Font;
import java.text.NumberFormat;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameListener;

/**
 * Internal frame that builds a trade table from string rows and appends a grey "Symbol Total" row
 * after each group of rows.
 */
public class main extends JInternalFrame	implements InternalFrameListener
{	private NumberFormat 	crypto 	= 	NumberFormat.getInstance();
	java.util.LinkedList	AES;

	/**
	 * The current-group totals start at zero; ALGORITHM() puts them in the total row, adds them to
	 * the running totals, then zeroes them again.
	 */
	private int 	IvParameterSpec = 0;
	private float 	_IVParamSpec = 0;
	private int 	byte__2 = 0;
	private int 	keyBytes = 0;
	private float 	vectorBytes = 0;
	private int 	void__2 = 0;
	private int 	clinit = 0;
	private float 	init = 0;
	private float 	encrypt = 0;
	private float 	AESINTERFACE = 0;
	private float 	b = 0;

	JScrollPane a = new JScrollPane();
	private lblOldPassword AgentClientData;
	JTextField lang, ALGORITHM;


//========================================================

	public final synchronized boolean AES(String det[])
	{	String
		othercode, unique,
		key, sideCode = "E";

		// This is written to a shared static setting on every call, so the last row passed in
		// wins. Each row needs at least 13 entries, because index 12 is read.
		settingap._cipherEncrypt = det[10];

		// a "SLF" code falls back to the unique code
		if((othercode = det[7].substring(1,4)).equalsIgnoreCase("SLF")) othercode = det[0];
		String oIssuecode = "";
		String
				tmpStr2 = det[12];

		// On the "C" side, det[12] is replaced by a single space. The side code passed to the row
		// is always "E".
		if(settingap.sideCode.equalsIgnoreCase("C")) tmpStr2 = " ";
		if(oIssuecode.equals("-")) oIssuecode = " ";

		// The row object is built before the map check, so it is simply dropped when the slot is
		// already taken.
		btnSubmit newRow = new btnSubmit(det[1], det[3], det[2], det[0], det[7]
					, det[4], sideCode
					, othercode, oIssuecode, tmpStr2
					, det[5]
					, det[6]
					, (key=det[11])
					, false);
		// The map key is det[11] followed by the first character of det[4]. For example, "X12" and
		// "Buy" give "X12B". det[4] must be non-empty.
		unique = key+det[4].charAt(0);
		// only fill an empty slot
		if(Vtrade.lang.get(unique)==null) Vtrade.lang.put(unique, newRow);
  // Returns true whether or not the row was stored.
  return true;
	}


/**
 * Refresh: empties the list, then passes the same array returned by a() to both tradeapp
 * overloads.
 */
public final void tradeapp()
{
	AES.clear();
		lang();
	AES();
	Object allValues[];
	tradeapp(allValues = a());
	try{	tradeapp(allValues, 0);}
	catch(Exception e){}
}

// Adds the total row to the table, then rolls the current totals into the running ones and resets them.
private void ALGORITHM()
{
	// At most two decimals, so 1234.567 shows as "1,234.57" in an English locale. Int totals show
	// with no fraction.
	crypto.setMaximumFractionDigits(2);
	JLabel j;

	(j = new JLabel("Symbol Total")).setOpaque(true);
	j.setBackground(new Color(197, 197, 197));

	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	// The row has 13 cells. Cell 0 is the caption; cells 1 to 5 and 7 hold the formatted totals;
	// cells 6 and 8 to 12 stay blank. The array must have at least 13 slots.
	IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[0] = j;
    (j = new JLabel(crypto.format(IIllIIIllIllIIIlllIIIlllIIllIIlllIlIIIllIllIlIIlIIIlllIIlIIllIIllIlIllIIllIIIllIIlIllIIlIIlIIllIIlIlIIllIllIIlIlIIlIIIllIIlIllIllIIlllIllIIlIlllIIllIlIlllIIlllIIIlIIlIIllIlllIlIIllIIIllIlIlIIlIIllIllIlIllIIIllIIll), JLabel.RIGHT)).setForeground(new Color(18, 117, 166));
    	j.setOpaque(true);
    	 j.setBackground(new Color(197, 197, 197));
    j.setFont(new Font("SansSerif", Font.BOLD, 14));
    IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[1] = j;
	
	(j = new JLabel(crypto.format(IvParameterSpec),JLabel.RIGHT)).setForeground(new Color(153, 128, 54));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[2] = j;

	(j = new JLabel(crypto.format(_IVParamSpec),JLabel.RIGHT)).setForeground(new Color(18, 117, 166));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[3] = j;

	(j = new JLabel(crypto.format(IlIIIlIIllIlllIlIIIlIIlllIIlIllIIlIIllIIIlllIIlllIIIlIIIlIIllIlllIIllIllIIIlllIlIllIIIlllIIlllIlIIllIIIllIlIIlIlllIllIIlIIllIllIlIlIIlIIIllIIllIIlIllIIllIIlIIlllIllIIIllIlllIIllIlllIlIIlIllIIlllIIIllIlllIIIllIIlIIllIlllIIll),JLabel.RIGHT)).setForeground(new Color(153, 128, 54));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[4] = j;

	(j = new JLabel(crypto.format(AESINTERFACE),JLabel.RIGHT)).setForeground(new Color(18, 117, 166));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[5] = j;

	(j = new JLabel("")).setForeground(new Color(153, 128, 54));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[6] = j;

	(j = new JLabel(crypto.format(b),JLabel.RIGHT)).setForeground(new Color(153, 128, 54));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[7] = j;

	(j = new JLabel("")).setForeground(new Color(153, 128, 54));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[8] = j;

	(j = new JLabel("")).setForeground(new Color(153, 128, 54));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[9] = j;

	(j = new JLabel("")).setForeground(new Color(153, 128, 54));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[10] = j;

	(j = new JLabel("")).setForeground(new Color(153, 128, 54));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[11] = j;

	(j = new JLabel("")).setForeground(new Color(153, 128, 54));
	j.setOpaque(true);
	j.setBackground(new Color(197, 197, 197));
	j.setFont(new Font("SansSerif", Font.BOLD, 14));
	IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll[12] = j;

	// The row is added before the rollup, so it shows this group's totals and not the running
	// ones.
	AgentClientData.addRow(IlllIIlIIIlllIIIlIIllIlIllIIIlIIIllIlllIIIllIIlIIllIIllIlllIIllIIllIIllIIllIIlllIIlllIllIIllIlllIlIllIIlllIllIllIIlllIIllIIIlllIIIllIIIllIlllIIlllIIlIlIlIlIllIIIlllIIlIllIIllIIlllIIlIIIllIIIllIIlIIlllIlIllIllIIlIIIllIllIIlIIllIll);

	// Both running sets get the same four increments. For example, a group count of 3 on a running
	// 10 leaves 13 in each set.
	void__2 += IIllIIIllIllIIIlllIIIlllIIllIIlllIlIIIllIllIlIIlIIIlllIIlIIllIIllIlIllIIllIIIllIIlIllIIlIIlIIllIIlIlIIllIllIIlIlIIlIIIllIIlIllIllIIlllIllIIlIlllIIllIlIlllIIlllIIIlIIlIIllIlllIlIIllIIIllIlIlIIlIIllIllIlIllIIIllIIll;
	clinit += IvParameterSpec;
	init += _IVParamSpec;
	encrypt += IlIIIlIIllIlllIlIIIlIIlllIIlIllIIlIIllIIIlllIIlllIIIlIIIlIIllIlllIIllIllIIIlllIlIllIIIlllIIlllIlIIllIIIllIlIIlIlllIllIIlIIllIllIlIlIIlIIIllIIllIIlIllIIllIIlIIlllIllIIIllIlllIIllIlllIlIIlIllIIlllIIIllIlllIIIllIIlIIllIlllIIll;

	byte__2 += IIllIIIllIllIIIlllIIIlllIIllIIlllIlIIIllIllIlIIlIIIlllIIlIIllIIllIlIllIIllIIIllIIlIllIIlIIlIIllIIlIlIIllIllIIlIlIIlIIIllIIlIllIllIIlllIllIIlIlllIIllIlIlllIIlllIIIlIIlIIllIlllIlIIllIIIllIlIlIIlIIllIllIlIllIIIllIIll;
	keyBytes += IvParameterSpec;
	IIlIlllIIllIllIlllIIlIlIllIIlIIllIIllIIIllIlIIlllIIIllIIllIIlllIlllIIllIlllIllIIIlIIllIIllIIlllIIIllIIIlIIllIllIIlIIlIIlllIlIIlIllIlllIIlllIIIlIIIllIIllIIlIIIllIlllIIlIlIlllIIlIIllIIlIllIIlIIlllIIIlllIIlllIIlllIllIIlIllIIIlIIll += _IVParamSpec;
	vectorBytes += IlIIIlIIllIlllIlIIIlIIlllIIlIllIIlIIllIIIlllIIlllIIIlIIIlIIllIlllIIllIllIIIlllIlIllIIIlllIIlllIlIIllIIIllIlIIlIlllIllIIlIIllIllIlIlIIlIIIllIIllIIlIllIIllIIlIIlllIllIIIllIlllIIllIlllIlIIlIllIIlllIIIllIlllIIIllIIlIIllIlllIIll;

	// Zeroing here makes the next group start from nothing. AESINTERFACE and b are shown and
	// cleared but never added to a running total.
	IIllIIIllIllIIIlllIIIlllIIllIIlllIlIIIllIllIlIIlIIIlllIIlIIllIIllIlIllIIllIIIllIIlIllIIlIIlIIllIIlIlIIllIllIIlIlIIlIIIllIIlIllIllIIlllIllIIlIlllIIllIlIlllIIlllIIIlIIlIIllIlllIlIIllIIIllIlIlIIlIIllIllIlIllIIIllIIll = 0;
	IvParameterSpec = 0;
	_IVParamSpec = 0.0F;
	IlIIIlIIllIlllIlIIIlIIlllIIlIllIIlIIllIIIlllIIlllIIIlIIIlIIllIlllIIllIllIIIlllIlIllIIIlllIIlllIlIIllIIIllIlIIlIlllIllIIlIIllIllIlIlIIlIIIllIIllIIlIllIIllIIlIIlllIllIIIllIlllIIllIlllIlIIlIllIIlllIIIllIlllIIIllIIlIIllIlllIIll = 0.0F;
	AESINTERFACE = 0.0F;
	b = 0.0F;

}

}
