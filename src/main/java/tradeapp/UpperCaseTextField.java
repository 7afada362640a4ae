package tradeapp;

import javax.swing.JTextField;
import javax.swing.text.Document;

public final class UpperCaseTextField extends JTextField
{

    public UpperCaseTextField()
    {
    }

    // The requested width is ignored; the field is always 10 columns wide.
    public UpperCaseTextField(int columns)
    {
        super(10);
    }

    /**
     * Every instance, from either constructor, uses an UpperCaseDocument as its model.
     */
    protected final Document createDefaultModel()
    {
        return new UpperCaseDocument();
    }
}
