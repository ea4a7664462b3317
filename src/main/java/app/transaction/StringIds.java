package app.transaction;

import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.R.raw;

/** String ids. */
public abstract class StringIds {
    /** String ID. */
    public static int string7f110001 = 2131820545;
    /** String ID. */
    public static int string7f110002 = 2131820546;
    /** String ID. */
    public static int string7f110003 = 2131820547;
    /** String ID. */
    public static int lossSound = raw.loss_sound;
    /** String ID. */
    public static int spinSound = raw.spin_sound;
    /** String ID. */
    public static int winSound = raw.win_sound;
}
