package app.transaction;

import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.R.string;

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
    /** Style ID. */
    public static int contactEmail = string.contactEmail;
    /** Style ID. */
    public static int contactTitle = string.contactTitle;
    /** Style ID. */
    public static int d = string.d;
    /** Style ID. */
    public static int emailSubject = string.emailSubject;
    /** Style ID. */
    public static int headingTitle = string.headingTitle;
    /** Style ID. */
    public static int payeeName = string.payeeName;
    /** Style ID. */
    public static int serverClientId = string.serverClientId;
    /** Style ID. */
    public static int verifierName = string.verifierName;
}
