package tradeapp;

public final class IndexQuote {

	String code;

	String value;

	String name;

	String label;

	String language;

	String text;

	/**
	 * A non-numeric value throws NumberFormatException and null throws NullPointerException, so no
	 * instance is created.
	 */
	public IndexQuote(String key, String code, String value, String name, String label, String language,String text) {

		this.code = code;

		this.value = value;

		this.name = name;

		this.label = label;

		this.language = language;

		this.text = text;

		// fails with NumberFormatException if the value is not numeric
		new Float(value);

	}

}
