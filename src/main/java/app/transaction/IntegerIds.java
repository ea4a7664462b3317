package app.transaction;

/** Integer ids. */
public abstract class IntegerIds {
    /** Integer ID. */
    public static int integer7f090003 = 2131296259;
}
