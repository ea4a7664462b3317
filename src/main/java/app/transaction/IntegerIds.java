package app.transaction;

import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.R.font;

/** Integer ids. */
public abstract class IntegerIds {
    /** Integer ID. */
    public static int integer7f090003 = 2131296259;
    /** Integer ID. */
    public static int alertColor = font.alert_color;
    /** Integer ID. */
    public static int alertFont = font.alert_font;
    /** Integer ID. */
    public static int app_font = font.app_font;
}
