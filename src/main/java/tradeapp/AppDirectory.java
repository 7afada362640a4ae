package tradeapp;

import java.io.File;

/**
 * The program's data folder (settings under inf/, messages under messages/). The system property
 * tradeapp.home points it elsewhere; by default it is .tradeapp in the user's home folder.
 */
final class AppDirectory {
    static String get() {
        File dir = new File(System.getProperty("tradeapp.home", System.getProperty("user.home") + File.separator + ".tradeapp"));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
