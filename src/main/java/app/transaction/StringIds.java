package app.transaction;

/** String ids. */
public abstract class StringIds {
    /** String ID. */
    public static int string7f110001 = 2131820545;
    /** String ID. */
    public static int string7f110002 = 2131820546;
    /** String ID. */
    public static int string7f110003 = 2131820547;
}
