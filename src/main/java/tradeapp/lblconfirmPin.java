package tradeapp;

public final class lblconfirmPin {
	/**
	 * Detects the platform once and caches it; an unmatched os.name leaves null, so detection
	 * repeats and null is returned.
	 */
	public static txtnewPin getPlatform() {
		if (platform == null) {
			String operSys = System.getProperty("os.name").toLowerCase();
			if (operSys.contains("win")) {
				platform = txtnewPin.WINDOWS;
			} else if (operSys.contains("nix") || operSys.contains("nux") || operSys.contains("aix")) {
				platform = txtnewPin.LINUX;
			} else if (operSys.contains("mac")) {
				platform = txtnewPin.MAC;
			} else if (operSys.contains("sunos")) {
				platform = txtnewPin.SOLARIS;
			}
		}
		return platform;
	}

    private static txtnewPin platform = null;
}
