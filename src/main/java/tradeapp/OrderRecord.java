/*
 * Plain holder of thirteen strings and one flag, all set by the constructor; OrderSubmitListener
 * stores symbol, price, volume and account in first to fourth.
 */
package tradeapp;

public final class OrderRecord
{

    public OrderRecord(String s, String s1, String s2, String s3, String s4, 
            String s5, String s6, String s7, String s8, String s9, 
            String s10, String s11, String s12, boolean flag)
    {
        first = s;
        second = s1;
        third = s2;
        fourth = s3;
        fifth = s4;
        sixth = s5;
        seventh = s6;
        // Arguments s7 to s10 land out of name order: s7 goes to ninth, s8 to tenth, s9 to
        // eleventh and s10 to eighth.
        ninth = s7;
        tenth = s8;
        eleventh = s9;
        eighth = s10;
        crypto = s11;
        Cipher = s12;
        _cipher = flag;
    }

    String first;
    String second;
    String third;
    String fourth;
    String fifth;
    String sixth;
    String seventh;
    String eighth;
    String ninth;
    String tenth;
    String eleventh;
    String crypto;
    String Cipher;
    boolean _cipher;
}
