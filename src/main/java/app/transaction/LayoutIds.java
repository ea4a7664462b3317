package app.transaction;

import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.R.layout;

/** Layout ids. */
public abstract class LayoutIds {
	/** Layout ID. */
	public static int layout7f0d001c = 2131558428;
	/** Layout ID. */
	public static int layout7f0d001d = 2131558429;
	/** Layout ID. */
	public static int layout7f0d001e = 2131558430;
	/** Layout ID. */
	public static int layout7f0d001f = 2131558431;
	/** Layout ID. */
	public static int layout7f0d0020 = 2131558432;
	/** Layout ID. */
	public static int transactionItem = 2131558435;
	/** Layout ID. */
	public static int layout7f0d0034 = 2131558452;
	/** Layout ID. */
	public static int layout7f0d0035 = 2131558453;
	/** Layout ID. */
	public static int layout7f0d0036 = 2131558454;
	/** Layout ID. */
	public static int layout7f0d0037 = 2131558455;
	/** Layout ID. */
	public static int layout7f0d0038 = 2131558456;
	/** Layout ID. */
	public static int layout7f0d0039 = 2131558457;
	/** Layout ID. */
	public static int layout7f0d003a = 2131558458;
	/** Layout ID. */
	public static int layout7f0d003c = 2131558460;
	/** Layout ID. */
	public static int activityContactUs = layout.activity_contact_us;
	/** Layout ID. */
	public static int activityLogin = layout.activity_login;
	/** Layout ID. */
	public static int activityMain = layout.activity_main;
	/** Layout ID. */
	public static int activity_permission = layout.activity_permission;
	/** Layout ID. */
	public static int activity_splash = layout.activity_splash;
	/** Layout ID. */
	public static int dialogBuySpins = layout.dialog_buy_spins;
	/** Layout ID. */
	public static int dialogLoss = layout.dialog_loss;
	/** Layout ID. */
	public static int dialogSpinsLeft = layout.dialog_spins_left;
	/** Layout ID. */
	public static int dialogWin = layout.dialog_win;
	/** Layout ID. */
	public static int fragmentSpin = layout.fragment_spin;
	/** Layout ID. */
	public static int fragmentWithdraw = layout.fragment_withdraw;
	/** Layout ID. */
	public static int m = layout.m;
	/** Layout ID. */
	public static int winnerItem = layout.winner_item;
}
