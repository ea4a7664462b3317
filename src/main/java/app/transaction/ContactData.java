/*
 * Static helpers shared across screens: a network check that also records its result through
 * Preference, a fixed notice for when there is no network, and a helper that shows a dialog from a
 * layout and passes it back so the caller can find and wire its views. It also holds the shared
 * winners list.
 */
package app.transaction;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import app.account.SpinFragment;

import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.Preference;

import java.util.ArrayList;

/** The winners that SplashActivity reads and ContactUs shows, and the shared dialogs. */
public abstract class ContactData {

    /**
     * Static and mutable, so every screen shares one list for the life of the process. It starts
     * empty, and nothing here fills it.
     */
    public static ArrayList winners = new ArrayList();

    public interface DialogCallback {
        void onShow(AlertDialog dialog);
    }

    /** Checks the network and stores the result as the network state, "on" or "off". */
    public static boolean isNetworkAvailable(Context context) {
        boolean available = SpinFragment.isNetworkAvailable(context);
        // The result is stored on every call, so the stored state always matches the latest check.
        Preference.setNetworkState(available ? "on" : "off");
        return available;
    }

    public static void showNoNetworkDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Info")
                .setMessage("Internet not available, Cross check your internet connectivity and try again")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("Ok", null)
                .show();
    }

    /** Shows an AlertDialog of the given layout, then hands it to the callback. */
    public static void showDialog(Activity activity, int layoutId, DialogCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(layoutId).create();
        dialog.show();
        // The callback runs after show, so the dialog's layout is already in place when the
        // callback looks up its views.
        callback.onShow(dialog);
    }
}
