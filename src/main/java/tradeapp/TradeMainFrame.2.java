package tradeapp;
import java.awt.Rectangle;
import java.awt.event.WindowListener;
import java.util.Hashtable;
import java.util.StringTokenizer;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;

/**
 * Main desktop window. The static bounds fields outlive any one frame, so a reopened window
 * returns where the last one of that kind was when saveBounds ran.
 */
public class TradeMainFrame extends JFrame  implements WindowListener {
	  javax.swing.JMenuItem exitItem =  new javax.swing.JMenuItem("Exit");
	 JToolBar toolBar = new JToolBar();
	  private javax.swing.JButton accountButton =  new javax.swing.JButton();
	  javax.swing.JMenuItem loginItem =  new javax.swing.JMenuItem("Login");
	  private javax.swing.JButton blankIconButton =  new javax.swing.JButton();
	  private javax.swing.JButton positionButton =  new javax.swing.JButton();
	   javax.swing.JMenuItem logoutItem =  new javax.swing.JMenuItem("Logout");
	  private JMenu tradingMenu=new JMenu("Trading");
	  private javax.swing.JMenuItem buyOrderItem =  new javax.swing.JMenuItem("Buy Order");
	 private javax.swing.JMenuItem sellOrderItem =  new javax.swing.JMenuItem("Sell Order");
	  private javax.swing.JMenuItem outstandingOrdersItem = new javax.swing.JMenuItem("Outstanding Orders");
	 private javax.swing.JMenuItem dailyTradeLogItem = new javax.swing.JMenuItem("Daily Trade Log");
	  
	  private javax.swing.JButton labelButton =  new javax.swing.JButton();
	   private javax.swing.JButton blinkLightButton =  new javax.swing.JButton();
	   private javax.swing.JButton marketWatchButton =  new javax.swing.JButton();

	  private JMenu tradeMenu=new JMenu("Trade");
	 private javax.swing.JMenuItem netEquityItem =  new javax.swing.JMenuItem("Net Equity / Exposure Equation");
	 private javax.swing.JMenuItem portfolioItem =  new javax.swing.JMenuItem("Portfolio");
	  
	 private JMenu statementMenu=new JMenu("Statement");
	 private javax.swing.JMenuItem accountStatementItem = new javax.swing.JMenuItem("Account Statement");
	 JMenu servicesMenu=new JMenu("Services");
	   private javax.swing.JMenuItem markDeliveryItem = new javax.swing.JMenuItem("Mark Delivery");
	     javax.swing.JButton titleButton =	  new javax.swing.JButton();
	  
	
	
	
	private static Rectangle netEquityBounds;
	private static Rectangle orderBounds;
	private static Rectangle portfolioBounds;
	private static  Rectangle marketWatchBounds;
	private static  Rectangle messageWindowBounds;
	private static  Rectangle accountsBounds;//Accounts List
	private static  Rectangle outstandingBounds;//Outstanding Orders	
	private static  Rectangle dailyLogBounds;//Daily Trade Log
	static  Rectangle exchangeBounds;// Exchange Statistics
	private static  Rectangle top25Bounds;//Top 25
	static  Rectangle marginBounds;//Trade & Margin Equation
	private static  Rectangle atRiskBounds;//Account(s) at Risk	
	ab _cipher;
    static  java.lang.String pendingTitle="";
    static Hashtable clientID=new Hashtable();
	static Hashtable clientCode=new Hashtable();
	private javax.swing.JMenuItem top25Item = new javax.swing.JMenuItem("Top25");
	private javax.swing.JMenuItem userInfoItem = new javax.swing.JMenuItem("User Information");	
	javax.swing.JMenuItem changePasswordItem = new javax.swing.JMenuItem("Change Password");
	javax.swing.JMenuItem changePinItem = new javax.swing.JMenuItem("Change Pin");
    private javax.swing.JMenuItem marketByOrderItem = new javax.swing.JMenuItem("Market By Order");
    private javax.swing.JMenuItem pointsItem = new javax.swing.JMenuItem("Points & Figures");
    javax.swing.JButton refreshButton =	  new javax.swing.JButton();
    private javax.swing.JMenuItem placeholderItem = new javax.swing.JMenuItem();
    
 
 
 public final  void showDuplicateLogin(){
 clientID(); 
 clientCode();
// The dialog is modal, so the steps below run only after the user dismisses it.
JOptionPane.showMessageDialog(desktop, "You have Logged in from another Location.",
   "Alert", JOptionPane.ERROR_MESSAGE,new ImageIcon( "Alert.gif" ));
  
  if(_cipher.tradeapp_3!=null){

  _cipher.AES();}
  System.gc();
	
	 }
  // Splits the text on the given delimiters and trims each token.
  public static java.lang.String[] splitTokens(java.lang.String LJA,java.lang.String jdf)  
{
	
   StringTokenizer aes=new StringTokenizer(LJA,jdf);
  int j=0;
  java.lang.String[] jbeks=new java.lang.String[aes.countTokens()];
  while(aes.hasMoreElements()){
  jbeks[j]=aes.nextToken().trim();
  j++;
  }
  return jbeks;
}
	 
	
 
 
 /**
  * Records the bounds of each open internal frame by its title, then calls applyBounds. Every
  * order-entry frame shares orderBounds, so when several are open the last one in desktop order
  * wins. If the frames cannot be read, the method returns without calling applyBounds.
  */
 public final void saveBounds(){
 
  JInternalFrame[] jById;
  try{
  jById=desktop.getAllFrames();
  
 }
 catch(Exception ex){return;}
  
   for(int i=0;i<jById.length;i++)
   {
   // Order frames are matched on the text before the first ':', so a suffix after the colon does
   // not stop the match. All other frames must match the whole title.
   java.lang.String [] toks=splitTokens(jById[i].getTitle(),":");
   if(jById[i].getTitle().equals("Market Watch")){
   marketWatchBounds= jById[i].getBounds();  
   }
   else if(jById[i].getTitle().equals("Net Equity / Exposure Equation")){
   netEquityBounds=jById[i].getBounds();
   }
   else if(toks[0].equals("Buy Order")){
   orderBounds=jById[i].getBounds();
   }
   else if(toks[0].equals("Sell Order")){
   orderBounds=jById[i].getBounds();
   }
   else if(toks[0].equals("Change former order (not recommended)")){
   orderBounds=jById[i].getBounds();
   }
   else if(toks[0].equals("Cancel order")){
   orderBounds=jById[i].getBounds();
   }
   else if(jById[i].getTitle().equals("Portfolio")){
   portfolioBounds=jById[i].getBounds();
   }
   else if(jById[i].getTitle().equals("Outstanding Orders")){
   outstandingBounds=jById[i].getBounds();
   }
   
   else if(jById[i].getTitle().equals("Daily Trade Log")){
   dailyLogBounds=jById[i].getBounds();
   }
   
  else if(jById[i].getTitle().equals("Exchange Statistics")){
   exchangeBounds=jById[i].getBounds();
   }
   else if(jById[i].getTitle().equals("Message Window")){
    messageWindowBounds= jById[i].getBounds();  
   }
   else if(jById[i].getTitle().equals("Accounts List")){
    accountsBounds= jById[i].getBounds();  
   }
   else if(jById[i].getTitle().equals("Top 25")){
    top25Bounds= jById[i].getBounds();  
   }
   else if(jById[i].getTitle().equals("Trade & Margin Equation")){
    marginBounds= jById[i].getBounds();  
   }
   else if(jById[i].getTitle().equals("Account(s) at Risk")){
    atRiskBounds= jById[i].getBounds();  
   }
 
   
   }
   // This runs even when no frame matched.
   applyBounds();
 
 
 }
 
 /**
  * Returns the first frame whose title, up to the first ':', equals the given title. It returns
  * null when nothing matches or the frames cannot be read.
  */
 public final java.lang.Object findFrame(java.lang.String title){
  JInternalFrame []jById;

  try{
  jById=desktop.getAllFrames();
  for(int i=0;i<jById.length;i++)
  {
  java.lang.String [] toks=splitTokens(jById[i].getTitle(),":");
 
  if(toks[0].equals(title)){ 	
  	
  try{
  
  return jById[i];
  }
  catch(Exception ex){}

  }
  }
  return null;
 
 }
 catch(Exception ex){ return null;}
 
 }
 
  /**
   * Unlike findFrame, this needs an exact match on the whole title. It returns true only once a
   * frame has been brought to front and selected. If selection throws, the search goes on to later
   * frames.
   */
  public final boolean focusFrame(java.lang.String _title){
   
  JInternalFrame []jById;

  try{
  // Vtrade.direction is reset before the search, whether or not a frame is found.
  Vtrade.direction=0;
  jById=desktop.getAllFrames();
  for(int i=0;i<jById.length;i++)
  {
  if(jById[i].getTitle().equals(_title)){ 	
  	
  try{jById[i].toFront();
  jById[i].setSelected(true);
  return true;
  }
  catch(Exception ex){}

  }
  }
  return false;
 
 }
 catch(Exception ex){ return false;}

  }
  

/**
 * Same as focusFrame, but it also requests keyboard focus for the frame.
 */
public final boolean focusAndGrab(java.lang.String _title){
  
  JInternalFrame []jById;

  try{
  Vtrade.direction=0;
  jById=desktop.getAllFrames();
  for(int i=0;i<jById.length;i++)
  {
  if(jById[i].getTitle().equals(_title)){ 	
  	
  try{jById[i].toFront();
  jById[i].setSelected(true);
  jById[i].grabFocus();
  return true;
  }
  catch(Exception ex){}

  }
  }
  return false;
 
 }
 catch(Exception ex){ return false;}

  }
 
 /**
  * Switches the controls to the logged-in state. Login is disabled, logout and trading are
  * enabled, and Top25, Points & Figures and Mark Delivery stay disabled.
  */
 public final void showMainWindow(){
	 toolBar.setVisible(true);
	 loginButton.setEnabled(false);
	 accountButton.setEnabled(true);
	 marketWatchButton.setEnabled(true);
	 labelButton.setEnabled(true);
	 orderButton.setEnabled(true);
	 BrowserControl.setEnabled(true);
	 blinkLightButton.setEnabled(true);
	 positionButton.setEnabled(true);
	 blankIconButton.setEnabled(true);
	 add.setEnabled(false);
	 refreshButton.setEnabled(true);
	 
	 exitItem.setEnabled(true);
     loginItem.setEnabled(false);
	 logoutItem.setEnabled(true);
    changePasswordItem.setEnabled(true);
    changePinItem.setEnabled(true);
	 tradingMenu.setEnabled(true);
	 buyOrderItem.setEnabled(true);
	 dailyTradeLogItem.setEnabled(true);
	 outstandingOrdersItem.setEnabled(true);
     sellOrderItem.setEnabled(true);
	 tradeMenu.setEnabled(true);
	 portfolioItem.setEnabled(true);
	 netEquityItem.setEnabled(true);
	 statementMenu.setEnabled(true);
		accountStatementItem.setEnabled(true);
	 servicesMenu.setEnabled(true);
	 statusButton.setEnabled(true);
	 
	 top25Item.setEnabled(false);
     pointsItem.setEnabled(false);
	 markDeliveryItem.setEnabled(false);
	 titleButton.setText("");
	 
	

 }
 
  public final void openDataWindow(){
  // Only one Message Window is kept; an existing one is focused instead of a second being opened.
  if(focusFrame("Message Window")) return;
  data data = new data(this);
  data.setBounds(messageWindowBounds);
  desktop.add(data);
   
  }
 
 public final void openMarketWatch(){
 if(focusFrame("Market Watch")) return;
  clientSock clientSock = new clientSock(this);
         clientSock.setBounds(marketWatchBounds);
    
      desktop.add(clientSock);
     clientSock.toFront();
     clientSock.grabFocus();
  }
  
   /**
    * The symbol is taken from column 1 of the Market Watch row whose index is crypto; a negative
    * index leaves the text empty. If there is no Market Watch window, the text is also empty.
    */
   public final void openIntraDayGraph(boolean jla){
   java.lang.String text="";
  clientSock clientSock11=(clientSock)findFrame("Market Watch");
  if(clientSock11!=null){
   if(clientSock11.crypto>=0){
   javax.swing.JTextField c=(javax.swing.JTextField)clientSock11.keyBytes.getValueAt(clientSock11.crypto,1);
   text=c.getText().trim();
   }
  }
    
  contains grap=(contains)findFrame("Graph - IntraDay");
  if(grap!=null){
   // The existing graph is reused only when it already shows the same symbol, ignoring case.
   // Otherwise it is disposed and a new one is built.
   if(text.equalsIgnoreCase(grap.AES.getText().trim())){
    grap.toFront();grap.grabFocus();
                               try{grap.setSelected(true);}
                               catch(Exception ex){}
   return;
   }
    grap.dispose();
  }
  grap= new contains(this,clientSock11,true);
  
  desktop.add(grap);
  grap.toFront();grap.grabFocus();
                           try{grap.setSelected(true);}
                           catch(Exception ex){}
  }
  
  
  
   public final void openHistoryGraph(boolean jla,java.lang.String checker){
    java.lang.String text="";
  clientSock clientSock11=(clientSock)findFrame("Market Watch");
  if(clientSock11!=null){
  // When jla is true, "KSE" is used in place of the selected row. This happens only while a Market
  // Watch window exists.
  if(!jla){
   if(clientSock11.crypto>=0){
   javax.swing.JTextField c=(javax.swing.JTextField)clientSock11.keyBytes.getValueAt(clientSock11.crypto,1);
   text=c.getText().trim();
   }
   }
   else text="KSE";
  }
    
  Dimension   unloop = (Dimension)findFrame("Graph - History");
  if(unloop!=null){
   if(text.equalsIgnoreCase(unloop.AES.getText().trim())){
       unloop.toFront();
     unloop.grabFocus();
     try{unloop.setSelected(true);}
     catch(Exception ex){}
     return;
   }
    unloop.dispose();
  }
  unloop=new Dimension(this,clientSock11,jla,checker);
  
  desktop.add(unloop);
  unloop.toFront();
     unloop.grabFocus();
     try{unloop.setSelected(true);}
     catch(Exception ex){}
  }
  
  
  
  
  
   public final void openPriceHistory(boolean jla,java.lang.String checker){
    java.lang.String text="";
  clientSock clientSock11=(clientSock)findFrame("Market Watch");
  if(clientSock11!=null){
   if(!jla){
   if(clientSock11.crypto>=0){
   javax.swing.JTextField c=(javax.swing.JTextField)clientSock11.keyBytes.getValueAt(clientSock11.crypto,1);
   text=c.getText().trim();
   }
   }
   else text="KSE";
  }
    
  // Same reuse-or-replace rule as the graphs: the frame is kept only if its field holds the same
  // symbol, ignoring case.
  io unloop=(io)findFrame("Price History");
  if(unloop!=null){
   if(text.equalsIgnoreCase(unloop.tradeapp_3.getText().trim())){
       unloop.toFront();
     unloop.grabFocus();
     try{unloop.setSelected(true);}
     catch(Exception ex){}
     return;
   }
    unloop.dispose();
  }
  unloop=new io(this,clientSock11,jla,checker);
  
  desktop.add(unloop);
  unloop.toFront();
     unloop.grabFocus();
     try{unloop.setSelected(true);}
     catch(Exception ex){}
  }
}
