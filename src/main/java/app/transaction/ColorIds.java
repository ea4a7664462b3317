package app.transaction;

/** Color ids. */
public abstract class ColorIds {
    /** Color ID. */
    public static int color7f06007a = 2131099770;
}
