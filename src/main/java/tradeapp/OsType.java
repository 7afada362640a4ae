package tradeapp;

/**
 * Reordering these constants changes their ordinal() and compareTo results.
 */
public enum OsType {
	/**
	 * This element represents an operating system family.
	 */
	WINDOWS,  

	/**
	 * This element represents an operating system family.
	 */
	LINUX,  

	/**
	 * This element represents an operating system family.
	 */
	MAC,  

	/**
	 * This element represents an operating system family.
	 */
	SOLARIS
}
