/*
 * Tests the wallet tab under Robolectric: choosing a payment option, the checks the submit button
 * makes, and a full withdrawal that zeroes the balance, shows the request, and writes it to the
 * Firebase database under the device id. Setup signs out, fixes the device's ANDROID_ID, runs the
 * splash screen, sets a balance of 250, and opens the shop tab. signIn signs in to Firebase
 * directly, without going through the profile tab.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import app.transaction.DrawableIds;
import app.transaction.ViewIds;

import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.MainActivity;
import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.PermissionActivityTest;
import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.Preference;
import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.SplashActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WithdrawFragmentTest {

    MainActivity main;

    @Before
    public void openTheWalletTab() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
        FirebaseAuth.getInstance().signOut();
        // A fixed ANDROID_ID makes the device id the same on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Preference.setBalance(250);
        MainActivity.selectedTab = 1;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(ViewIds.tabShop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes an id token from the sign-in result built from the extras, signs in to Firebase with
     * it, and stores the user name that the request later shows.
     */
    static void signIn() {
        Intent picked = new Intent().putExtra(GoogleSignIn.EXTRA_NAME, "Test User").putExtra(GoogleSignIn.EXTRA_EMAIL, "test@example.com");
        String idToken = GoogleSignIn.getSignedInAccountFromIntent(picked).getResult().getIdToken();
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken, null));
        Preference.setUsername("Test User");
    }

    /**
     * Fills the UPI field, clicks submit, and idles the looper so posted callbacks and dialogs
     * settle before the asserts.
     */
    void submit(String upi) {
        ((EditText) main.findViewById(ViewIds.upiInput)).setText(upi);
        main.findViewById(ViewIds.submitButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the UPI field's error text, or null when none is set.
     */
    String error() {
        CharSequence error = ((EditText) main.findViewById(ViewIds.upiInput)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void aSignedInUserWithdrawsTheWholeBalance() {
        assertEquals("250", ((TextView) main.findViewById(ViewIds.balanceText)).getText().toString());
        main.findViewById(ViewIds.gpayOption).performClick();
        assertEquals("Enter GPay Number/UPI ID", ((EditText) main.findViewById(ViewIds.upiInput)).getHint().toString());
        // The chosen option gets the selected background and the other option the unselected one,
        // told apart by the drawable resource each was created from.
        assertEquals(DrawableIds.optionSelected, shadowOf(main.findViewById(ViewIds.gpayOption).getBackground()).getCreatedFromResId());
        assertEquals(DrawableIds.optionUnselected, shadowOf(main.findViewById(ViewIds.phonePeOption).getBackground()).getCreatedFromResId());

        signIn();
        submit("test.user@okaxis");
        // The whole balance of 250 is withdrawn, leaving 0. The request shows amount, UPI ID and
        // name, and its status is Pending.
        assertEquals(0, Preference.getBalance());
        assertEquals("0", ((TextView) main.findViewById(ViewIds.balanceText)).getText().toString());
        assertTrue(PermissionActivityTest.shows(main, "Amount :- Rs.250"));
        assertTrue(PermissionActivityTest.shows(main, "Upi Id :- test.user@okaxis"));
        assertTrue(PermissionActivityTest.shows(main, "Name :- Test User"));
        assertEquals("Pending", Preference.getStatus());

        // A one-element array lets the anonymous listener hand its result back to the test.
        Map[] stored = new Map[1];
        FirebaseDatabase.getInstance().getReference("users").child(Preference.getSavedDeviceId()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Takes the first child under the device's node, the one withdrawal record, as a
                // map of its fields.
                stored[0] = (Map) snapshot.getChildren().iterator().next().getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Fields are stored as strings, so the amount reads back as "250", not a number.
        assertEquals("250", stored[0].get("amount"));
        assertEquals("test.user@okaxis", stored[0].get("upi"));
        assertEquals("Test User", stored[0].get("name"));
        assertEquals("Pending", stored[0].get("status"));

        // A fresh MainActivity on the shop tab shows the stored request again, so the request
        // survives a restart.
        MainActivity.selectedTab = 1;
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        restarted.findViewById(ViewIds.tabShop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PermissionActivityTest.shows(restarted, "Amount :- Rs.250"));
    }

    @Test
    public void submitRefusesSignedOutEmptyInvalidAndUnderTheLimit() {
        // Signed out, submit only toasts, before any UPI checks run.
        submit("test.user@okaxis");
        assertEquals("Please Login First", ShadowToast.getTextOfLatestToast());

        signIn();
        // Once signed in, an empty ID and a malformed ID each set an error on the field.
        submit("");
        assertEquals("Please enter UPI ID", error());
        submit("not-a-upi-id");
        assertEquals("Invalid UPI ID", error());

        // A balance of 50 is below the 100 minimum, so the request is refused and the balance is
        // kept.
        Preference.setBalance(50);
        submit("test.user@okaxis");
        assertTrue(PermissionActivityTest.shows(main, "Withdraw Limit is Minimum Rs.100"));
        assertEquals(50, Preference.getBalance());
    }

    @Test
    public void upiIdsNeedAHandleAndAProvider() {
        // Refused cases: no @, a one-character handle, a two-letter provider, a provider starting
        // with a digit, and null. Dots, digits and hyphens are accepted in the handle.
        assertTrue(WithdrawFragment.isValidUpi("test.user@okaxis"));
        assertTrue(WithdrawFragment.isValidUpi("98765-43210@ybl"));
        assertFalse(WithdrawFragment.isValidUpi("test.user"));
        assertFalse(WithdrawFragment.isValidUpi("a@okaxis"));
        assertFalse(WithdrawFragment.isValidUpi("test.user@ok"));
        assertFalse(WithdrawFragment.isValidUpi("test.user@1bank"));
        assertFalse(WithdrawFragment.isValidUpi(null));
    }
}
