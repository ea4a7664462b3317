package app.transaction;

import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.R.color;

/** Color ids. */
public abstract class ColorIds {
    /** Color ID. */
    public static int color7f06007a = 2131099770;
    /** Color ID. */
    public static int titleText = color.titleText;
}
