package app.transaction;

/** Style ids. */
public abstract class StyleIds {
    /** Style ID. */
    public static int style7f120000 = 2131886080;
    /** Style ID. */
    public static int style7f120001 = 2131886081;
    /** Style ID. */
    public static int style7f120002 = 2131886082;
    /** Style ID. */
    public static int style7f120020 = 2131886112;
    /** Style ID. */
    public static int style7f120041 = 2131886145;
    /** Style ID. */
    public static int style7f1200c8 = 2131886280;
}
