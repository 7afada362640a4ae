package tradeapp;

/**
 * Checked exception without additional state.
 */
public final class AppException extends Exception {
}
