/*
 * Tests buying the 50 spin pack over UPI under Robolectric. A click on the pack option opens a
 * dialog describing the pack. A click on its buy button starts a chooser intent wrapping a upi:
 * payment URI, and the test answers that intent with a result code and a response string, then
 * checks what is added, shown and stored. A request is started only when some app can handle the
 * chooser, which installUpiApp arranges.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import app.transaction.ViewIds;

import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.MainActivity;
import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.PermissionActivityTest;
import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.Preference;
import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuySpinsTest {

    MainActivity main;

    @Before
    public void startWithTheStoredSettings() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity.selectedTab = 1;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the splash screen's notification request
        }
    }

    void installUpiApp() {
        // Registers an activity with an intent filter for ACTION_CHOOSER in the default category,
        // so the package manager resolves the chooser intent and the fragment finds a UPI app.
        ComponentName upiApp = new ComponentName("test.upi.app", "test.upi.app.PayActivity");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(upiApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(upiApp, filter);
    }

    /** Buys the 50 pack and returns the request to the UPI app. */
    Intent buyFifty() {
        main.findViewById(ViewIds.option50Layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(ViewIds.buy50Layout).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The response goes in the "response" extra as a query-style string of txnId, responseCode,
     * Status and txnRef. A null response sends no data intent, as in the cancelled case.
     */
    void answer(Intent request, int resultCode, String response) {
        shadowOf(main).receiveResult(request, resultCode, response == null ? null : new Intent().putExtra("response", response));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDialogShowsTheSettingsAndASuccessAnswerAddsThePack() {
        main.findViewById(ViewIds.option50Layout).performClick();
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog shows pack size, discount, discounted price and list price. 15% off 250 is
        // 212.5, shown as 212.
        assertEquals("5 Spin", SpinFragmentTest.text(dialog, ViewIds.buy50SpinsText));
        assertEquals("15% Discount", SpinFragmentTest.text(dialog, ViewIds.buy50DiscountText));
        assertEquals("₹ 212", SpinFragmentTest.text(dialog, ViewIds.buy50PriceText));
        assertEquals("₹ 250", SpinFragmentTest.text(dialog, ViewIds.buy50ListPriceText));

        installUpiApp();
        Intent request = buyFifty();
        assertEquals(Intent.ACTION_CHOOSER, request.getAction());
        // The payment details are query parameters of the wrapped URI: payee address pa, payee
        // name pn, amount am (the discounted 212) and currency cu.
        Uri pay = ((Intent) request.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("upi", pay.getScheme());
        assertEquals("spinwheel@upi", pay.getQueryParameter("pa"));
        assertEquals("Spin Wheel", pay.getQueryParameter("pn"));
        assertEquals("212", pay.getQueryParameter("am"));
        assertEquals("INR", pay.getQueryParameter("cu"));

        // Status=SUCCESS in the response adds the 5 spins to the 50 pack count and shows a success
        // message.
        answer(request, Activity.RESULT_OK, "txnId=7&responseCode=00&Status=SUCCESS&txnRef=42");
        assertEquals(5, Preference.getSpin50());
        assertTrue(PermissionActivityTest.shows(main, "Spin Add successfully!!!"));
    }

    @Test
    public void withoutAUpiAppNothingIsRequested() {
        // With no app handling the chooser, nothing is started, so the next started activity is
        // null and a toast asks for a UPI app.
        assertNull(buyFifty());
        assertEquals("No UPI app found, please install one to continue", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledOrFailedAnswersAddNothingAndAFailureMovesToTheSecondPayee() {
        installUpiApp();
        // A cancelled answer shows its message and leaves the stored payee unchanged.
        answer(buyFifty(), Activity.RESULT_CANCELED, null);
        assertTrue(PermissionActivityTest.shows(main, "Payment cancelled by user."));
        assertEquals("spinwheel@upi", Preference.getUpi());

        // A FAILURE status switches the stored payee to the second one, so the next purchase goes
        // to a different UPI ID, and it adds no spins.
        answer(buyFifty(), Activity.RESULT_OK, "txnId=8&responseCode=ZD&Status=FAILURE&txnRef=43");
        assertTrue(PermissionActivityTest.shows(main, "Transaction failed.Please try again"));
        assertEquals("spinwheel.pay@upi", Preference.getUpi());
        assertEquals(0, Preference.getSpin50());
        assertFalse(PermissionActivityTest.shows(main, "Spin Add successfully!!!"));
    }
}
