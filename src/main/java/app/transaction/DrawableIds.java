package app.transaction;

import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.R.drawable;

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
    /** Drawable ID. */
    public static int a = drawable.a;
    /** Drawable ID. */
    public static int b = drawable.b;
    /** Drawable ID. */
    public static int homeIcon = drawable.home_icon;
    /** Drawable ID. */
    public static int homeIconSelected = drawable.home_icon_selected;
    /** Drawable ID. */
    public static int homeTabBackground = drawable.home_tab_background;
    /** Drawable ID. */
    public static int iconHomeActive = drawable.icon_home_active;
    /** Drawable ID. */
    public static int iconProfileActive = drawable.icon_profile_active;
    /** Drawable ID. */
    public static int iconShopActive = drawable.icon_shop_active;
    /** Drawable ID. */
    public static int l = drawable.l;
    /** Drawable ID. */
    public static int optionDefault = drawable.option_default;
    /** Drawable ID. */
    public static int optionSelected = drawable.option_selected;
    /** Drawable ID. */
    public static int optionUnselected = drawable.option_unselected;
    /** Drawable ID. */
    public static int profileIcon = drawable.profile_icon;
    /** Drawable ID. */
    public static int profileIconSelected = drawable.profile_icon_selected;
    /** Drawable ID. */
    public static int profileTabBackground = drawable.profile_tab_background;
    /** Drawable ID. */
    public static int shopIcon = drawable.shop_icon;
    /** Drawable ID. */
    public static int shopIconSelected = drawable.shop_icon_selected;
    /** Drawable ID. */
    public static int shopTabBackground = drawable.shop_tab_background;
    /** Drawable ID. */
    public static int tabShopSelected = drawable.tab_shop_selected;
}
