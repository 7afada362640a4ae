/*
 * Starts the trading client and keeps its process-wide state, such as brand settings, shared
 * tables, number formats and margin defaults, in static fields. main sets up the date string, the
 * formats, the per-user directories and the system look and feel. It then constructs Vtrade, which
 * picks the brand's images, colour and title, creates Startup and shows a TradeMainFrame sized to
 * the screen. The static helpers turn numbers or numeric strings into locale-formatted text and
 * return an empty string instead of throwing when parsing or formatting fails.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.File;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.UIManager;

public class Vtrade
{
	static String		 version = "2.3.8.e";
	/**
	 * The constructor compares this case-insensitively, and any value it does not match gets the
	 * Vtrade images, colour and title.
	 */
	static String		 brand = "TAURUS";			//VTRADE, INSIGHT, OPTIMUS, TAURUS
	private static String		 appName = "TAURUS TRADE";
	static int			 port = 5008;
private boolean initialized = false;
	public static boolean			 debug = false;
	static Hashtable		 trades = new Hashtable();
	static Hashtable                 strings = new Hashtable();
	static Hashtable                 lookup = new Hashtable();
	static Hashtable		 cache = new Hashtable();
	static Hashtable		 registry = new Hashtable();
	/** Symbol master: symbol -> Company, filled by the ~SYMBOLDATA reply. */
	static Hashtable		 companies = new Hashtable();
	/** Symbol names (symbol -> symbol) offered by the Top 25 and Market Watch symbol lists. */
	static Hashtable		 ALGORITHM = new Hashtable();
	/** ClientSetting.inf entries (first three fields joined -> fourth), read by HelpCloseListener. */
	static Hashtable		 settings = new Hashtable();
	/** Orders queued or changed by the order-status replies (order id -> OrderRecord), kept by the Message Window. */
	static Hashtable		 orders = new Hashtable();
	/** Offsets (trade id + symbol + side -> price offset) for the opposite order the Message Window places on a fill. */
	static Hashtable		 priceOffsets = new Hashtable();
	static String statusTemplate = "EXG-STAT|0;0;0;0;KSE100;0;0;0.00;0.00;0.00;0.00;ALLSHR;0;0;0.00;0.00;0.00;0.00;KSE30;0;0;0.00;0.00;0.00;0.00;KMI30;0;0;0.00;0.00;0.00;0.00;BKTi;0;0;0.00;0.00;0.00;0.00;OGTi;0;0;0.00;0.00;0.00;0.00;";
	/** Last exchange-statistics graph record from the feed; Exchange Statistics draws it when opened. */
	static String                    lastStatus = "";
	static String                    prefix ="";
	/**
	 * Set once by main to today's date with the day first and a four-digit year; it stays null if
	 * main's setup throws before that point.
	 */
	static String dateString;
	static String cipher;
	static long                    cipherId = -1;
	/** Milliseconds added to this machine's time for the toolbar clock; -1 stops the clock. */
	static long                    _cipher = 0;
	/** The trading server's host when the login form hides its server field (-Dtradeapp.server). */
	static String                  defaultServer = System.getProperty("tradeapp.server", "127.0.0.1");
	static boolean                 checkBoxChecked = false;
static boolean			 verbose = false, spec = true;
	static NumberFormat 	plainformat;
	/**
	 * Created only by initFormats; until it runs, the format and margin helpers fail inside their
	 * try blocks and return an empty string.
	 */
	private static NumberFormat 	wholeformat,
	decformat;
	static DecimalFormat moneyFormat;
	/**
	 * Percentage and minimum step for the margin helpers: plusMargin uses the Add values and
	 * minusMargin the Sub values, chosen by market code FUT, ODL or any other code for the
	 * defaults.
	 */
	static float defaultAddPercent = 7.5f, defaultSubPercent = 7.5f, defaultAddMinimum = 1, defaultSubMinimum = 1,
	futAddPercent = 7.5f, futSubPercent = 7.5f, futAddMinimum = 1, futSubMinimum = 1, 
	odlAddPercent = 5.0f, odlSubPercent = 5.0f, odlAddMinimum = 1, odlSubMinimum = 1;
	static String                    innerFrameFile = "" ,splashFile ="" ,mainFile = "", logoFile = "";
	static Color                     brandColor;
	static String                    title = "";
	/**
	 * Stays empty for VTRADE and for unrecognised brands, since those branches never set it.
	 */
	static String                    brandCode = "";
	static String                    jarName = "";
	public static String                    appDir = "";
	public static String                    infDir = "";
	public static String	             messagesDir = "";
	public static Color                     panelColor,
	flagColor,
	arrowColor,
	dimColor,
	textColor,
	accentColor,
	edgeColor1,
	edgeColor2,
	fillColor,
	highlightColor, sizeColor;
	public static int		 	 direction = 0;
	public Vtrade()
	{
		if(brand.toUpperCase().equals("VTRADE"))
		{
			splashFile = "splash.png";
			innerFrameFile = "vtraeInnerFrame.png";
			mainFile = "vtrade.jpg";
			logoFile = "vtrades.png";
			brandColor = new Color(49, 105, 236);
			title = "Vtrade";
			jarName = "Vtrade.jar";
		}else
			if(brand.toUpperCase().equals("INSIGHT"))
			{
				splashFile = "insightsplash.png";
				innerFrameFile = "InsightInnerFrameIcon.png";
				mainFile = "insightmain.jpg";
				logoFile = "insights.png";
				brandColor = new Color(0,146,63);
				title = "Insight Trade";
				brandCode = "insight";
				jarName = "InsightTrade.jar";
			}
			else
				if(brand.toUpperCase().equals("OPTIMUS"))
				{
					splashFile = "optimussplash.png";
					innerFrameFile = "optimusinnerframe.png";
					mainFile = "optimuss.jpg";
					logoFile = "optimus.png";
					brandColor = new Color(255, 83, 0);
					title = "Optimus Trade";
					brandCode = "ocm";
					jarName = "OptimusTrade.jar";
				}
				else
					if(brand.toUpperCase().equals("TAURUS"))
					{
						splashFile = "taurussplash.png";
						innerFrameFile = "taurusInnerFrame.png";
						mainFile = "taurusmain.jpg";
						logoFile = "tauruss.png";
						brandColor = new Color(201, 9, 20);
						title = "Taurus Trade";
						brandCode = "tsl";
						jarName = "TaurusTrade.jar";
					}
					else
					{
						splashFile = "splash.png";
						innerFrameFile = "vtraeInnerFrame.png";
						mainFile = "vtrade.jpg";
						logoFile = "vtrades.png";
						brandColor = new Color(49, 105, 236);
						title = "Vtrade";
						jarName = "Vtrade.jar";
					}

		// Startup's constructor returns before the main frame is created.
		new Startup();
		TradeMainFrame mf = new TradeMainFrame();
		mf.validate();
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension frameSize = mf.getSize();
	if (frameSize.height > screenSize.height)
	{
	frameSize.height = screenSize.height;
	}
	if (frameSize.width > screenSize.width)
	{
	frameSize.width = screenSize.width;
	}
	// The frame sits at the top-left and covers the full screen width and all but 30 pixels of the
	// height, so a 1366x768 screen gives 1366x738.
	mf.setBounds(0, 0, screenSize.width, screenSize.height-30);
	// The label's x offset is half of what the screen width exceeds 722, which is 322 on a
	// 1366-pixel screen, and it is 100 pixels shorter than the screen.
	mf.backgroundLabel.setBounds(new Rectangle((screenSize.width-722)/2, 0, screenSize.width, screenSize.height-100));
	mf.direction.setBounds(new Rectangle(0, 120, screenSize.width, 40));
		mf.setVisible( true );
	}

	/**
	 * The two macOS application-name properties sit in their own try, so a failure there is
	 * ignored. If any later setup step throws, the rest of that block is skipped and the trace
	 * printed, but the window is still built.
	 */
	public static void main(String args[])
	{
		try
		{
			System.setProperty("com.apple.mrj.application.apple.menu.about.name", appName);
			System.setProperty("apple.awt.application.name", appName);
		}
		catch(Exception e){}
		try
		{
			initFormats();
			// Fixed to dd-mm-yyyy, so only the day-first branch below is ever taken.
			String dateFormat = "dd-mm-yyyy";
			
			Calendar cal = Calendar.getInstance();
			Date date = cal.getTime();
			DateFormat dFormat =
			new SimpleDateFormat("M/d/yy", Locale.US);
			String currentDate = dFormat.format(date);
			
			// The tokens are read as month, day, then two-digit year. The date is therefore
			// formatted slash-separated in that order: 3/7/24 becomes 07-03-2024.
			StringTokenizer tok = new StringTokenizer(currentDate, "/");
			String month = tok.nextToken();
			if (month.length() == 1)
			{
				month = "0" + month;
			}
			String day = tok.nextToken();
			if (day.length() == 1)
			{
				day = "0" + day;
			}
			// Prefixing 20 gives the right four-digit year only for years 2000 to 2099.
			String year = "20" + tok.nextToken();
			
			Integer mInt = new Integer(month);
			Integer dInt = new Integer(day);
			Integer yInt = new Integer(year);
			
			
			//	assemble
			if (dateFormat.equalsIgnoreCase("mm-dd-yyyy")) {
				currentDate = month + "-" + day + "-" + year;
			}
			else if(dateFormat.equalsIgnoreCase("dd-mm-yyyy"))
			{
				currentDate = day + "-" + month + "-" + year;
			}
			
			dateString = currentDate;
			
			// appDir, infDir and messagesDir are built as directory paths ending in a
			// separator. mkdir creates only the last level, and its result is not checked.
			switch(OsDetector.getPlatform())
			{
				case WINDOWS:
					appDir=AppDirectory.get()+"\\";
					infDir = AppDirectory.get()+"\\inf\\";
					messagesDir = AppDirectory.get()+"\\messages\\";
					new File(appDir+"\\inf").mkdir();
					new File(appDir+"\\messages").mkdir();
					break;
				default:
					appDir=AppDirectory.get()+"/";
					infDir = AppDirectory.get()+"/inf/";
					messagesDir = AppDirectory.get()+"/messages/";
					new File(appDir+"/inf").mkdir();
					new File(appDir+"/messages").mkdir();
					break;
			}
			// Set before new Vtrade builds any Swing component, so the frames take the system
			// look.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		new Vtrade();
	}
	/**
	 * Every character of sep is a delimiter and runs of delimiters yield no empty tokens, so ("a,
	 * b,,c", ",") gives a, b and c, each trimmed; an empty str gives an empty array.
	 */
	public static String[] splitTrimmed(String str, String sep)
	{
		int pos = 0;
		StringTokenizer ts = new StringTokenizer(str, sep);
		String result[] = new String[ts.countTokens()];
		while (ts.hasMoreElements())
		{
			result[pos] = (ts.nextToken()).trim();
			pos++;
		}
		return result;
	}

	/**
	 * All formats follow the default locale's separators and grouping. wholeformat keeps
	 * NumberFormat's half-even rounding, so 2.5 becomes 2 and 3.5 becomes 4, while decformat
	 * rounds half up to two fixed decimals.
	 */
	public static void initFormats()
	{
		moneyFormat = new DecimalFormat();
		moneyFormat.setMaximumFractionDigits(2);
		moneyFormat.setMinimumFractionDigits(2);
		plainformat = NumberFormat.getInstance();
		wholeformat = NumberFormat.getInstance();
		wholeformat.setMaximumFractionDigits(0);
		wholeformat.setMinimumFractionDigits(0);
		wholeformat = NumberFormat.getInstance();
		wholeformat.setMaximumFractionDigits(0);
		wholeformat.setMinimumFractionDigits(0);
		decformat = NumberFormat.getInstance();
		decformat.setMaximumFractionDigits(2);
		decformat.setMinimumFractionDigits(2);
		decformat.setRoundingMode(RoundingMode.HALF_UP);
	}

	/**
	 * The value is parsed through Float, so it keeps only about seven significant digits; null,
	 * empty or non-numeric input gives an empty string, and "1234.6" gives 1,235 under a US
	 * locale.
	 */
	public static String formatWhole(String s)
	{
		String return_value = "";
		try
		{
			double d = new Float(s).doubleValue();
			return_value = wholeformat.format(d);
		}
		catch(Exception e)
		{
			return_value = "";
		}
		return return_value;
	}

	public static String formatDecimal(String s)
	{
		String return_value = "";
		try
		{
			double d = new Float(s).doubleValue();
			return_value = decformat.format(d);
		}
		catch(Exception e)
		{
			return_value = "";
		}
		return return_value;
	}

	/**
	 * All four strings are parsed through Float, and a bad one gives an empty string. If s lies
	 * strictly between pr and ul, each widened by 0.01, s itself is formatted; otherwise s is
	 * divided by ll when ll exceeds 0.01, else the result is empty. With pr 100 and ul 200, s 150
	 * gives 150.00, while s 500 gives 50.00 with ll 10 and an empty string with ll 0.
	 */
	public static String ratioOrValue(String s, String ll, String ul, String pr)
	{
		String return_value = "";
		try
		{
			double d = new Float(s).doubleValue();
			double ld = new Float(ll).doubleValue();
			double ld2 = new Float(ul).doubleValue();
			double ld3 = new Float(pr).doubleValue();
			if (ld3-0.01<d && ld2+0.01>d)
			{
				return_value = decformat.format(d);
			}
			else
				if (ld>0.01)
				{
					return_value = decformat.format(d/ld);
				}
				else
					return_value = "";
		}
		catch(Exception e)
		{
			return_value = "";
		}
		return return_value;
	}

	public static String formatWhole(double d)
	{
		String return_value = "";
		try
		{
			return_value = wholeformat.format(d);
		}
		catch(Exception e)
		{
			return_value = "";
		}
		return return_value;
	}

	public static String formatDecimal(double d)
	{
		String return_value = "";
		try
		{
			return_value = decformat.format(d);
		}
		catch(Exception e)
		{
			return_value = "";
		}
		return return_value;
	}

	/**
	 * Lowers f by the larger of its percentage step and the minimum step. FUT and ODL are matched
	 * case-insensitively and every other code uses the defaults. At the default 7.5 percent, 100
	 * gives 92.50, but 10 gives 9.00 because its 0.75 step is raised to the minimum of 1. A null m
	 * throws inside the try, so the result is empty.
	 */
	public static String minusMargin(float f, String m)
	{
		float flt = f, pt = defaultSubPercent, ml = defaultSubMinimum;
		String return_value = "";
		try
		{
			if (m.equalsIgnoreCase("FUT"))
			{
				pt = futSubPercent;
				ml = futSubMinimum;
			}
			else
				if (m.equalsIgnoreCase("ODL"))
				{
					pt = odlSubPercent;
					ml = odlSubMinimum;
				}
			float af = Math.max(flt*pt/100, ml);
			return_value = decformat.format(flt-af);
		}
		catch(Exception e)
		{
			return_value = "";
		}
		return return_value;
	}

	/**
	 * Mirrors minusMargin with the Add values, so ODL at 5 percent turns 100 into 105.00. Here the
	 * market check sits outside the try, so a null m throws a NullPointerException to the caller.
	 */
	public static String plusMargin(float f, String m)
	{
		float flt = f, pt = defaultAddPercent, ml = defaultAddMinimum;
		if (m.equalsIgnoreCase("FUT"))
		{
			pt = futAddPercent;
			ml = futAddMinimum;
		}
		else
			if (m.equalsIgnoreCase("ODL"))
			{
				pt = odlAddPercent;
				ml = odlAddMinimum;
			}
		String return_value = "";
		try
		{
			float af = Math.max(flt*pt/100, ml);
			return_value = decformat.format(flt+af);
		}
		catch(Exception e)
		{
			return_value = "";
		}
		return return_value;
	}

}
