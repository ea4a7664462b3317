package app.transaction;

/** Drawable ids. */
public abstract class DrawableIds {
    /** Drawable ID. */
    public static int drawable7f080087 = 2131230855;
    /** Drawable ID. */
    public static int drawable7f080088 = 2131230856;
    /** Drawable ID. */
    public static int drawable7f0800a5 = 2131230885;
    /** Drawable ID. */
    public static int drawable7f0800a6 = 2131230886;
    /** Drawable ID. */
    public static int drawable7f0800ce = 2131230926;
    /** Drawable ID. */
    public static int drawable7f0800cf = 2131230927;
    /** Drawable ID. */
    public static int drawable7f080117 = 2131230999;
    /** Drawable ID. */
    public static int drawable7f080118 = 2131231000;
    /** Drawable ID. */
    public static int drawable7f08011a = 2131231002;
    /** Drawable ID. */
    public static int drawable7f08011b = 2131231003;
    /** Drawable ID. */
    public static int drawable7f08011c = 2131231004;
    /** Drawable ID. */
    public static int drawable7f080123 = 2131231011;
    /** Drawable ID. */
    public static int drawable7f080125 = 2131231013;
    /** Drawable ID. */
    public static int drawable7f080128 = 2131231016;
}
