package app.transaction;

/** Attr ids. */
public abstract class AttrIds {
    /** Attribute ID. */
    public static int attr7f01000c = 2130771980;
    /** Attribute ID. */
    public static int attr7f01002a = 2130772010;
    /** Attribute ID. */
    public static int attr7f01002f = 2130772015;
}
