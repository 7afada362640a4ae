package tradeapp;

import javax.swing.JTextField;
import javax.swing.text.Document;

public final class confirmPin extends JTextField
{

    public confirmPin()
    {
    }

    // The requested width is ignored; the field is always 10 columns wide.
    public confirmPin(int columns)
    {
        super(10);
    }

    /**
     * Every instance, from either constructor, uses a lblnewPin document as its model.
     */
    protected final Document createDefaultModel()
    {
        return new lblnewPin();
    }
}
