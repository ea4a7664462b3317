package app.transaction;

import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.R.anim;

/** Attr ids. */
public abstract class AttrIds {
    /** Attribute ID. */
    public static int attr7f01000c = 2130771980;
    /** Attribute ID. */
    public static int attr7f01002a = 2130772010;
    /** Attribute ID. */
    public static int attr7f01002f = 2130772015;
    /** Attribute ID. */
    public static int image_anim = anim.image_anim;
    /** Attribute ID. */
    public static int text_anim = anim.text_anim;
    /** Attribute ID. */
    public static int view_anim = anim.view_anim;
}
