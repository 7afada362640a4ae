/*
 * Logs a user in on a background thread: run() picks up to three server hosts and tries them in
 * turn, and connect() sends the login request and acts on the server's answer. A version string
 * starting with a digit is used as the only host. Any other version takes its hosts from the
 * cached Server.inf line for that version, or downloads a host list and caches it. On success
 * connect() fills many static fields of TradeMainFrame and Vtrade, sets up the main window for the
 * account type and starts the reader, keep-alive and GcThread threads; on failure it reports
 * through the login frame or the Message Window and closes the socket. It is started with
 * tradeapp(), and the six-argument constructor is the one that sets the fields run() reads.
 */
package tradeapp;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JOptionPane;

public final class LoginSession implements Runnable {

    /**
     * Set by tradeapp(); each call replaces it with a new thread.
     */
    java.lang.Thread thread;    
    /**
     * First holds the probe connection that run() opens on port 5004. connect() then closes it and
     * replaces it with the login connection on Vtrade.port.
     */
    java.net.Socket socket;
    
    private java.io.DataInputStream input; // from server
    private java.io.DataOutputStream output; // to server

    /**
     * lang is sent first in the login request and later copied into several TradeMainFrame fields;
     * version decides how hosts are found and forms both the cache key and the download path.
     */
    private java.lang.String lang, userId, version;
    private UserLoginFrame clients;
    /**
     * It gates writing the cache only in the numeric-version branch; the download branches write
     * the cache regardless.
     */
    private boolean saveServerInfo;

    private TradeMainFrame frame;
    
    /**
     * These defaults stay in use when neither the cache nor the download supplies hosts.
     */
    private java.lang.String primaryHost = "1.1.1.1";
    private java.lang.String secondaryHost = "1.1.1.1";
    private java.lang.String tertiaryHost = "1.1.1.1";
    private int port;
    /**
     * Set at the start of run(); when true there is a single host and no fallback.
     */
    private boolean versionIsNumeric = false;
    
    public LoginSession() {
    }
    /**
     * Only this form sets version, which run() reads before anything else.
     */
    public LoginSession(TradeMainFrame frame, UserLoginFrame clients, java.lang.String language, java.lang.String userid, java.lang.String lv, boolean readServer) {        
        this.clients = clients;
        this.frame = frame;
        this.lang = language;
        this.userId = userid;
        this.version = lv;
        this.saveServerInfo = true;
    }
    
    /**
     * Each call starts a fresh thread running run(), one step above normal priority, and returns
     * at once.
     */
    public final void tradeapp() {
        thread = new java.lang.Thread(this);
        thread.setPriority(java.lang.Thread.NORM_PRIORITY + 1);
        thread.start();
        
    }

    public final void run() {
        
        java.lang.String serverInfo = null;

        try{
            new Integer( this.version.substring(0 ,1));
            this.versionIsNumeric = true;
        }catch(Exception e){
            this.versionIsNumeric = false;

        }
        if( this.versionIsNumeric){
            this.port = 5004;
            this.primaryHost = this.version;
            this.secondaryHost = this.version;
            this.tertiaryHost = this.version;
            if( this.saveServerInfo){
                writeServerInfoFile(this.version +"|" + this.primaryHost+"|" + this.secondaryHost+"|"+this.tertiaryHost+"|");
            }
        }
        else{
            this.port = 5004;
            // The cached line is used only when its first field, the text before the first '|',
            // equals this version ignoring case. For version ABC and line ABC|h1|h2|h3| the hosts
            // become h1, h2 and h3.
            if( ((serverInfo = readServerInfoFile()) != null) && (  this.version.equalsIgnoreCase(serverInfo.substring(0 , serverInfo.indexOf('|'))) )){

                java.lang.String serverInfoArr[] = TradeMainFrame.split(serverInfo, "|");

                this.primaryHost = normalizeHost(serverInfoArr[1].trim());
                this.secondaryHost = normalizeHost(serverInfoArr[2].trim());

                // A missing fourth field only leaves the tertiary host at its previous value.
                try{
                    this.tertiaryHost = normalizeHost(serverInfoArr[3].trim());
                }catch(Exception e){}
            }else{
                // The downloaded file lists one host per line, split on \r\n. If fewer than three
                // lines arrive, the indexing throws and the catch swallows it. Hosts not yet
                // assigned keep their earlier values, and the cache is not rewritten.
                serverInfo = downloadServerInfo();            
                try{
                    java.lang.String serverInfoArr[] = TradeMainFrame.split(serverInfo, "\r\n");

                    this.port = 5004;
                    this.primaryHost = normalizeHost(serverInfoArr[0].trim());
                    this.secondaryHost = normalizeHost(serverInfoArr[1].trim());
                    this.tertiaryHost = normalizeHost(serverInfoArr[2].trim());
                    writeServerInfoFile(this.version +"|" + this.primaryHost+"|" + this.secondaryHost+"|"+this.tertiaryHost+"|");
                }catch(Exception e){}
            }
        }
        try{
            // Opening this socket is the first reachability test; a refused or unreachable primary
            // goes straight to the catch below.
            socket = new java.net.Socket(this.primaryHost , this.port);
            // A true result ends run(), whether the login succeeded or a failure was already
            // reported.
            if( this.connect(this.primaryHost) ){
                return;
            }
            // the division by zero hands over to the fallback hosts below
            System.out.print(9211 / 0);
            return;
        }catch(Exception exp){
            // A numeric version has no other host to try, so the failure is reported here. It goes
            // through the login frame after clients.tradeapp() when there is one, and otherwise to
            // the Message Window.
            if( this.versionIsNumeric ){
                if( clients != null){
                    clients.tradeapp();
                    JOptionPane.showMessageDialog(clients, "Unable to connect with Server, Please check Connection and try to Log In Again.");
                }else{
                    showMessage("Unable to connect with Server, Please check Connection and try to Log In Again.");
                }
                return;
            }
        }
        try{
            // Any failure with the secondary host, including a false return from connect(),
            // becomes an IOException, so control moves on to the tertiary host.
            socket = new java.net.Socket(this.secondaryHost , this.port);
            try{
               if( this.connect(this.secondaryHost) ){
                   return;
               }
            }catch(Exception s){}
            throw new java.io.IOException();
        }catch(Exception exp){
            try{
                socket = new java.net.Socket(this.tertiaryHost , this.port);
                try{
                    if( this.connect(this.tertiaryHost) ){
                        return;
                    }
                }catch(Exception s){}
                throw new java.io.IOException();
            }catch(Exception lr){
                try{
                    // Once all three hosts fail, the host list is downloaded again and cached if
                    // it parses, so a later login can use fresh hosts; the failure is reported
                    // either way.
                    serverInfo = downloadServerInfo();
                    java.lang.String serverInfoArr[] = TradeMainFrame.split(serverInfo, "\r\n");

                    this.port = 5004;
                    this.primaryHost = normalizeHost(serverInfoArr[0].trim());
                    this.secondaryHost = normalizeHost(serverInfoArr[1]);
                    this.tertiaryHost = normalizeHost(serverInfoArr[2]);
                    writeServerInfoFile(this.version +"|" + this.primaryHost+"|"
                            + this.secondaryHost+"|"+this.tertiaryHost+"|");
                }catch(Exception exLr){}
                if( clients != null){
                    clients.tradeapp();
                    JOptionPane.showMessageDialog(clients, "Unable to connect with Server, Please check Connection and try to Log In Again.");
                }else{
                    showMessage("Unable to connect with Server, Please check Connection and try to Log In Again.");
                }
            }
        }        
    }

    /**
     * A null host comes back as null, because the catch also absorbs the NullPointerException from
     * substring.
     */
    private static java.lang.String normalizeHost(java.lang.String host) {
        // the numeric check has no effect, the host is returned unchanged
        try{
            new Integer(host.substring(0, 2));
        }catch(Exception exp){
        }
        return host;
    }

    private java.lang.String downloadServerInfo() {
        URL url = null;
        InputStream is = null;
        BufferedInputStream bis = null;
        int r;
        java.lang.String url_string = null;
        java.lang.String serverInfo = "";
        // The whole address, version included, is lowercased before use, so versions V2 and v2
        // fetch the same file.
        url_string = "https://updates.example/vtrade/vtrade_" + this.version + "/" + "server.inf";

        // Create an URL instance.
        url_string = url_string.toLowerCase();
        try {
            url = new URL(url_string);
            // Get an input stream for reading.
            is = url.openStream();
            // Create a buffered input stream for efficency.
            bis = new BufferedInputStream(is);
            // Repeat until end of file.
            while ((r=bis.read())!=-1) {
                // Each byte becomes one char, so the text is read as single-byte characters and
                // multi-byte characters do not survive intact.
                serverInfo = serverInfo + (char)r;
            }
        } catch (MalformedURLException e) {
            // On a bad URL or a read error, only what was read so far is returned, possibly an
            // empty string. That makes the callers' host indexing throw into their own catch.
            System.err.println("Invalid URL");
        } catch (IOException e) {
            System.err.println("I/O Error - " + e);
        } finally {
            try{
                if( bis != null){
                    // Closing the buffered stream also closes the stream under it, so one close is
                    // enough.
                    bis.close();
                }else if( is != null){
                    is.close();
                }
            }catch(IOException e){}
        }
        return serverInfo;

    }

    private static java.lang.String readServerInfoFile() {
        java.lang.String serverInfo = null;
        RandomAccessFile fileServerInfo = null;
        try{
            // Mode rw creates the file when it is missing, and readLine then returns null. So an
            // empty or new file yields null, as does a failure to open, where the close on null is
            // absorbed.
            fileServerInfo = new RandomAccessFile(Vtrade.infDir + "Server.inf", "rw");
            serverInfo = fileServerInfo.readLine();
            TradeMainFrame.split(serverInfo, "|");
            fileServerInfo.close();
        }catch(Exception e){

            try{fileServerInfo.close();}
            catch(Exception exp){}
        }
        return serverInfo;
    }

    private static void writeServerInfoFile(java.lang.String serverInfo) {
        RandomAccessFile fileServerInfo = null;
        try{
            fileServerInfo = new RandomAccessFile(Vtrade.infDir + "Server.inf", "rw");
            // Writing from offset 0 does not shorten the file, so bytes of a longer earlier line
            // may remain after the new \r\n. readServerInfoFile reads only up to the first line
            // ending, so it never sees them.
            fileServerInfo.seek(0);
            fileServerInfo.writeBytes(serverInfo+"\r\n");
            fileServerInfo.close();
        }catch(Exception e){
            try{fileServerInfo.close();}
            catch (Exception exp){}
        }
    }
    private static java.lang.String encode(java.lang.String binCode) {
        // XOR to scramble the txt
        int comp;
        java.lang.String sCompressBin = "";
        try {
            java.lang.String sKey = "XOR_KEY_PLACEHOLDER_0000";
            // The index is 1-based, so the first character pairs with key position 1 and every
            // length-th character wraps to position 0. An XOR result of 0x0A is written as 0A, so
            // each input character normally adds two hex digits.
            for (int i = 1; i <= binCode.length(); i++) {
                comp = binCode.charAt(i - 1) ^ sKey.charAt(i % sKey.length());
                new Integer(comp);
                java.lang.String hex = Integer.toHexString(comp).toUpperCase();
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                sCompressBin += hex;
            }
        } catch (Exception e) {
        }
        return sCompressBin;
    }
    
    /**
     * Works in three stages: replace the probe socket with a login socket, send the request and
     * read until an answer containing LOGIN, then act on that answer's first field. It returns
     * false only from the dropped-connection case near the end.
     */
    private boolean connect(java.lang.String hostName) throws IOException {
        input = new java.io.DataInputStream(socket.getInputStream());
        output = new java.io.DataOutputStream(socket.getOutputStream());
        java.lang.String token = "";
        // The streams above belong to the probe socket, which is closed here; they are replaced
        // below once the login socket opens.
        this.AES();

        try {
            try {
                
                if ( this.versionIsNumeric ) { 
                    socket = new java.net.Socket(hostName , Vtrade.port); 
                } else {
                    socket = new java.net.Socket(hostName , Vtrade.port); 
                }
               
                // TradeMainFrame.d shares this output stream with the rest of the program; for
                // example, IntraDayGraphFrame writes its close message through it. So it is set
                // before the request goes out.
                TradeMainFrame.d = new java.io.DataOutputStream(socket.getOutputStream());
                input = new java.io.DataInputStream(socket.getInputStream());
                output = new java.io.DataOutputStream(socket.getOutputStream());
                
                // Log In run time will send User Id and Password to Server.                
                new AES("KEY_PLACEHOLDER_0000000000000000");
                // Before encryption the plain text is lang|encoded id|Vtrade.version||. The frame
                // sent is ~@@@|ciphertext|$, written as UTF-8 bytes.
                java.lang.String encrypted = AES.tradeapp(java.lang.String.format("%1$s|%2$s|%3$s||", this.lang, encode(this.userId), Vtrade.version));
                java.lang.String querys = "~@@@|"+encrypted +"|$";
                byte[] br = querys.getBytes("UTF-8");
                TradeMainFrame.d.write(br,0,br.length);
                int bufferLength = socket.getReceiveBufferSize();
                boolean  done = true;
                java.lang.String newS = "";
                // Messages end with '$' and may arrive split or joined across reads. Trace:
                // reading ~LOGINSUC leaves it in newS; reading CESS|V|...|$ ends with '$', the
                // joined text contains LOGIN, and the loop stops. A chunk with a '$' inside checks
                // the text before its last '$' and carries the rest into newS for the next
                // message.
                while(done){
                    byte[] buffer = new byte[bufferLength];
                    int count = input.read(buffer,0,bufferLength);
                    if(count < 0){
                        // connection closed before the login answer came
                        throw new java.io.EOFException();
                    }
                    java.lang.String str = new java.lang.String(buffer, 0, count, "UTF-8");
                    // token is the carried text plus the whole latest chunk; only its leading '|'
                    // fields are read below.
                    token = newS + str;
                    if(str.indexOf("$")>=0){
                        if(str.charAt(str.length()-1) == '$'){
                            if((newS+str).contains("LOGIN")){
                                done = false;
                            }
                            newS="";
                        }
                        else{
                            java.lang.String[] split = TradeMainFrame.split(str, "$");
                            java.lang.String subtem="";
                            for(int s=0;s<split.length-1;s++){
                                subtem = subtem+split[s];
                            }
                            if((newS+subtem).contains("LOGIN")){
                                done = false;
                            }
                            newS=newS+split[split.length-1];
                        }
                    }
                    else{
                        newS=newS+str;
                    }
                }
            } catch (Exception e) {
                java.lang.String errorHeading;
                // An exception text mentioning key size gets the advice to update the Java
                // runtime. Any failure here resets the login frame and closes the socket, yet the
                // parsing below still runs on whatever token holds.
                if( e.toString().toUpperCase().contains("KEY SIZE")){
                    errorHeading = "Error Connecting, Please try again. Please update JRE";
                }
                else{
                    errorHeading ="Error Connecting, Please try again.";
                }
                JOptionPane.showMessageDialog(frame.desktop, errorHeading);
                if(clients!=null){
                    clients.tradeapp();
                }
                this.AES();
            }

            // An empty token splits into one empty field, which matches none of the codes below,
            // so the method returns true. On success fields 1, 2, 4 and 6 are read; a shorter
            // answer throws ArrayIndexOutOfBoundsException into the outer catch.
            java.lang.String[] result= token.split("\\|");
            if (result[0].equalsIgnoreCase("~LOGINSUCCESS")) {
                
                frame.showMainWindow();
                
                java.lang.String language = this.lang;
                java.lang.String savedLanguage = this.lang;
                java.lang.String code = result[4];
                java.lang.String accountType = result[1];
                java.lang.String vc1 = result[2];                                        

                TradeMainFrame.clinit = 
                        result[6];
                // The object built from field 6 of the answer and a fixed second argument is kept
                // on the frame as encryptForInterface.
                frame.encryptForInterface = new AES(TradeMainFrame.clinit, "AES_KEY_16_BYTES");
                
                TradeMainFrame.void__2 = 'Y';
                
                // Default add and subtract settings of 5 percent with a minimum of 1.0 are set
                // again on each successful login.
                Vtrade.defaultAddPercent = (float)5.0;
                Vtrade.defaultAddMinimum = (float)1.0;
                Vtrade.defaultSubPercent =  (float)5.0;
                Vtrade.defaultSubMinimum = (float)1.0;
                
                // The prefix check stops repeated logins from wrapping the title twice: a title
                // Trade becomes ' .: Trade :. ' once and then stays that way.
                if (!frame.getTitle().startsWith(" .: ")) frame.setTitle(" .: " + frame.getTitle() + " :. ");
                Vtrade.cipher = this.lang;
                // accountTypeV is true only for V, while keyBytes and byte__2 are true only for M
                // and N; every other type clears all three.
                if(accountType.equalsIgnoreCase("V")){                    
                    TradeMainFrame.accountTypeV = true;
                }else{
                    TradeMainFrame.accountTypeV = false;
                }
                if(!accountType.equalsIgnoreCase("M") && !accountType.equalsIgnoreCase("N")){
                    TradeMainFrame.keyBytes = false;
                    TradeMainFrame.byte__2 = false;
                }else{
                    TradeMainFrame.keyBytes = true;
                    TradeMainFrame.byte__2 = true;
                }
                TradeMainFrame._password = "";
                
                TradeMainFrame.accountType = accountType;
                TradeMainFrame.sessionState = accountType;
                // V disposes the login frame and opens the accounts list. M and N do the same and
                // also show the toolbar, enable the trading menus and logout, and disable login. C
                // hides the accounts list item. Any other type skips these steps but still reaches
                // the shared setup below.
                if(accountType.equalsIgnoreCase("V")){
                    if(clients!=null){
                        clients.dispose();
                        frame.backgroundLabel.setVisible(false);
                    }
                    
                    TradeMainFrame.SecretKeySpec = this.lang;
                    TradeMainFrame._password = savedLanguage;
                    frame.openAccountsList();
                    TradeMainFrame.accountType = accountType;
                }
                else if(accountType.equalsIgnoreCase("M") || accountType.equalsIgnoreCase("N")){
                if(clients!=null){
                    clients.dispose();
                    frame.backgroundLabel.setVisible(false);
                    }                    
                    frame.toolBar.setVisible(true);
                    frame.loginButton.setEnabled(false);
                    frame.logoutButton.setEnabled(true);
                    frame.analyticsButton.setEnabled(true);
                    frame.saveSettingsButton.setEnabled(true);
                    frame.loginItem.setEnabled(false);
                    frame.logoutItem.setEnabled(true);
                    frame.tradingMenu.setEnabled(true);
                    frame.tradeMenu.setEnabled(true);
                    frame.servicesMenu.setEnabled(true);
                    frame.searchSymbolItem.setEnabled(true);
                    frame.showMainWindow();
                    TradeMainFrame.SecretKeySpec = this.lang;
                    TradeMainFrame._password = savedLanguage;
                    TradeMainFrame.accountType = accountType;
                    frame.openAccountsList();
                    TradeMainFrame.IvParameterSpec = vc1;
                    
                }else if(accountType.equalsIgnoreCase("C")){
                    frame.showMainWindow();
                    if(clients!=null){
                        clients.dispose();
                        frame.backgroundLabel.setVisible(false);
                    }
                    TradeMainFrame.SecretKeySpec = language;
                    // For C, the value passed in as language also becomes selectedAccount, the
                    // account that HoldingRowClickAdapter writes into order frames.
                    TradeMainFrame.selectedAccount = language ;
                    TradeMainFrame._password = savedLanguage;
                    TradeMainFrame.accountType = accountType;
                    TradeMainFrame.IvParameterSpec = vc1;
                    frame.accountsListItem.setVisible(false);
                }
                TradeMainFrame._IVParamSpec = code;
                TradeMainFrame.password = this.userId;
                frame.direction.setText(vc1);
                TradeMainFrame.boolean__2 = hostName;
                TradeMainFrame.flag = "5005";
                // The reader thread is given the login input stream, and nothing in this class
                // reads that stream afterwards; the matching output stream goes to
                // KeepAliveThread.
                TradingReader receiver = new TradingReader(frame, input, socket.getReceiveBufferSize());
                receiver.thread = new java.lang.Thread(receiver);
                receiver.thread.start();
                new KeepAliveThread(frame, output, 50000).tradeapp();
                GcThread table = new GcThread();
                table.worker = new java.lang.Thread(table);
                table.worker.start();
                frame.showPanel();
                frame.openDataWindow();
                frame.openMarketWatch();
            }else if(result[0].equalsIgnoreCase("L2")){
                if( clients != null){
                    JOptionPane.showMessageDialog(clients, "Could not Sign you in, because Account is Locked.");
                    clients.tradeapp();
                }else{
                    showMessage("Could not Sign you in, because Account is Locked.");
                }
                this.AES();
            }else if (result[0].equalsIgnoreCase("~LOGINFAIL")) {
                if( clients != null){
                    // A reason containing Version Mis asks whether to download the update.
                    // Otherwise, Invalid ID in the reason reports a wrong user id and any other
                    // reason reports a wrong password. With no login frame this branch shows
                    // nothing.
                    if(result[1].indexOf("Version Mis") < 0){
                        java.lang.String message = "Could not Sign you in, because of ";
                        if( result[1].indexOf("Invalid ID") < 0){
                            message = message+"Invalid Password.";
                        }else{
                            message = message+"Incorrect User ID.";
                        }
                        JOptionPane.showMessageDialog(clients, message);
                        clients.tradeapp();
                        clients.userIdField.grabFocus();
                    }
                    else{
                        java.lang.String message = "You need to download the Updated Trade Application. You cannot log in without it.\n"
                                + "To download NOW press 'Ok'\n"
                                + "To download LATER press 'Cancel'\n";
                        int response = JOptionPane.showConfirmDialog(frame.desktop
                                , message
                                , ""
                                , JOptionPane.OK_CANCEL_OPTION
                                );
                        // 0 is JOptionPane.OK_OPTION. OK adds a DownloadFrame for Vtrade.jarName
                        // from this host to the desktop; Cancel resets the login frame.
                        if(response == 0){
                            java.lang.String[] options1 = new java.lang.String[]{Vtrade.jarName};
                                DownloadFrame divider = new DownloadFrame(frame,
                                        options1, hostName,
                                        clients);
                                frame.desktop.add(divider);
                        }else{
                            clients.tradeapp();
                        }
                    }
                }
                // Each failure branch closes the socket, so a retry starts from a new connection.
                this.AES();
            }
            else if(result[0].equalsIgnoreCase("L4")){
                
                    if( clients != null){
                        JOptionPane.showMessageDialog(clients, "Could not Sign you in, because of Invalid Password.");
                        clients.tradeapp();
                        clients.passwordField.grabFocus();
                    }else{
                        showMessage("Could not Sign you in, because of Invalid Password.");
                    }
                    this.AES();
            }
            else if(result[0].equalsIgnoreCase("L5")){
                if( clients != null){
                    JOptionPane.showMessageDialog(clients, "Could not Sign you in, because of trying to Login from Unauthorised Location.");
                    clients.tradeapp();
                }else{
                    showMessage("Could not Sign you in, because of trying to Login from Unauthorised Location.");
                }
                this.AES();
            }
            else if(result[0].equalsIgnoreCase("L6")){
                if( clients != null){
                    JOptionPane.showMessageDialog(clients, "You dont have rights to use this Application.");
                    clients.tradeapp();
                }else{
                    showMessage("You dont have rights to use this Application.");
                }
                this.AES();
            }
        } catch (Exception e) {
            // Certificate and keystore errors, matched by substring or by exact text, get two
            // dialogs asking for a new certificate; a missing certificate file gets its own pair
            // of dialogs.
            if (e.toString().indexOf("CertificateException") > 0 || e.toString().indexOf("CertificateExpiredException") > 0
                    || e.toString().indexOf("security.cert") > 0 || e.toString().equalsIgnoreCase("javax.net.ssl.SSLHandshakeException: java.security.cert.CertificateException: Untrusted Server Certificate Chain") ||
                    e.toString().equalsIgnoreCase("javax.net.ssl.SSLHandshakeException: java.security.cert.CertificateException: Couldn't find trusted certificate") 
                    || java.lang.String.valueOf(e.getMessage()).trim().equalsIgnoreCase("sun.security.validator.ValidatorException: No trusted certificate found")
                    || e.toString().equalsIgnoreCase("java.io.IOException: Keystore was tampered with, or password was incorrect")) {
                JOptionPane.showMessageDialog(frame.desktop, "Certificate file is expired.");
                JOptionPane.showMessageDialog(frame.desktop, "Please click on Start button to download new Certificate.");
                java.lang.String[] certFiles = {"tradeXsCert"};
            } else if(e.toString().equalsIgnoreCase("java.io.FileNotFoundException: tradeXsCert (The system cannot find the file specified)")){
                JOptionPane.showMessageDialog(frame.desktop, "Certificate file not found.");
                JOptionPane.showMessageDialog(frame.desktop, "Please click on Start button to download new Certificate.");
                java.lang.String[] certFiles = {"tradeXsCert"};
            } else {                    
                // These texts count as a dropped connection rather than a login error: nothing is
                // shown, and run() moves on to the next host.
                if(e.toString().equalsIgnoreCase("java.net.SocketException: Software caused connection abort: recv failed")
                        || e.toString().equalsIgnoreCase("javax.net.ssl.SSLException: Received close_notify during handshake")
                        || e.toString().equalsIgnoreCase("Received close_notify during handshake")){
                    return false;
                }
                java.lang.String message = e.getMessage();
                // A null message, or one of five characters or fewer, is not shown; the login
                // frame is still reset.
                if( message != null && message.length() > 5){
                    JOptionPane.showMessageDialog(frame.desktop, message);
                }
                if(clients!=null){
                    clients.tradeapp();
                }
            }

        }
        return true;
    }
    
    private void showMessage(java.lang.String s){
        // Nothing is shown when no window titled Message Window is open; the text gets a leading
        // space.
        MessageWindowFrame d = (MessageWindowFrame) frame.find("Message Window");
        if( d != null){
            d.tradeapp(" " + s,new java.awt.Color(225,00,00),new java.awt.Color(36,83,125));
        }
    }

    /**
     * Closes the current socket; any error, including a null socket, is ignored.
     */
    public final void AES() {
        try {
            socket.close();
        } catch (Exception e) {
        }
    }
}
