/*
 * Works out the operating system family from the lower-cased os.name property by substring checks
 * and caches it in platform; a name matching no check leaves null and is checked again on the next
 * call.
 */
package tradeapp;

public final class OsDetector {
	public static OsType getPlatform() {
		if (platform == null) {
			String operSys = System.getProperty("os.name").toLowerCase();
			if (operSys.contains("win")) {
				platform = OsType.WINDOWS;
			} else if (operSys.contains("nix") || operSys.contains("nux") || operSys.contains("aix")) {
				platform = OsType.LINUX;
			} else if (operSys.contains("mac")) {
				platform = OsType.MAC;
			} else if (operSys.contains("sunos")) {
				platform = OsType.SOLARIS;
			}
		}
		return platform;
	}

    private static OsType platform = null;
}
