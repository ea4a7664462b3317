package app.transaction;

/** Theme ids. */
public abstract class ThemeIds {
    /** Theme ID. */
    public static int theme7f130132 = 2131951922;
}
