/*
 * Drives the profile tab under Robolectric through the Google sign-in flow. Each test starts
 * signed out, clicks the sign-in card, answers the captured sign-in intent with a picked account
 * or a cancellation, and checks what the fragment shows, stores and toasts. Setup runs the splash
 * screen first so its start-up work is done, sets a balance of 120, and drains the activities
 * started so far. The main looper is idled after each answer because the fragment's callbacks are
 * posted to it.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.transaction.ViewIds;

import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.MainActivity;
import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.Preference;
import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.SplashActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    MainActivity main;

    @Before
    public void openTheProfileTab() {
        // Gives every media player a 200 ms duration with no preparation delay, so sounds the
        // screens play can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // Signing out first makes the sign-in card visible, which startSignIn asserts.
        FirebaseAuth.getInstance().signOut();
        // The splash screen runs before MainActivity so its start-up work is in place, and idling
        // the looper lets its posted work finish.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Preference.setBalance(120);
        // Set before buildActivity so the new activity starts with this tab value.
        MainActivity.selectedTab = 1;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(ViewIds.tabProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every intent started so far, so getNextStartedActivity in the tests returns only
        // the intents the tests themselves cause.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the splash screen's notification request
        }
    }

    /**
     * Clicks the sign-in card and returns the intent it started, after checking that it is a
     * Google sign-in request and that a loading dialog is showing. Tests answer this intent
     * through receiveResult.
     */
    Intent startSignIn() {
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.P1).getVisibility());
        main.findViewById(ViewIds.P1).performClick();
        Intent signIn = shadowOf(main).getNextStartedActivity();
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signIn.getAction());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return signIn;
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void aPickedAccountIsSignedInAndShownAndTheCardsLeadOn() {
        // The account to return travels as GoogleSignIn extras on the result intent.
        Intent picked = new Intent().putExtra(GoogleSignIn.EXTRA_NAME, "Test User")
                .putExtra(GoogleSignIn.EXTRA_EMAIL, "test@example.com").putExtra(GoogleSignIn.EXTRA_PHOTO, "file:///photo.png");
        shadowOf(main).receiveResult(startSignIn(), Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Test User", text(ViewIds.I));
        assertEquals("test@example.com", text(ViewIds.q3));
        // The balance shown is the 120 set in setup, as text.
        assertEquals("120", text(ViewIds.i));
        assertEquals("file:///photo.png", Preference.getUserPhoto());
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.I1).getVisibility());
        assertEquals(View.GONE, main.findViewById(ViewIds.P1).getVisibility());
        // Success closes the loading dialog that startSignIn found showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Each card starts an activity. u opens the privacy page, v opens the store listing for
        // this package, and w shares a fixed text through a chooser.
        main.findViewById(ViewIds.u).performClick();
        assertEquals(Uri.parse("https://spinwheel.example/privacy"), shadowOf(main).getNextStartedActivity().getData());
        main.findViewById(ViewIds.v).performClick();
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), shadowOf(main).getNextStartedActivity().getData());
        main.findViewById(ViewIds.w).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("Are you looking to earn Money online?"));

        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // so clicking x reaches its failure path and toasts.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(ViewIds.x).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAccountWithoutAPhotoIsShownWithThePlaceholder() {
        Intent picked = new Intent().putExtra(GoogleSignIn.EXTRA_NAME, "Test User").putExtra(GoogleSignIn.EXTRA_EMAIL, "test@example.com");
        shadowOf(main).receiveResult(startSignIn(), Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Test User", text(ViewIds.I));
        assertEquals("", Preference.getUserPhoto());
        assertEquals(View.GONE, main.findViewById(ViewIds.P1).getVisibility());
    }

    @Test
    public void aCancelledPickOrARejectedCredentialToastsAndClosesTheLoadingDialog() throws Exception {
        // A cancelled pick with no data makes the fragment toast a code followed by a colon and an
        // empty message, close the dialog, and keep the sign-in card visible.
        shadowOf(main).receiveResult(startSignIn(), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("12501: ", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.P1).getVisibility());

        // an id token that Google sign-in never issued, as Firebase sees an expired one
        startSignIn();
        // The constructor is reached by reflection and setAccessible, taking an id token, name,
        // email and photo URI. Here the photo is null and the token is one Firebase rejects.
        Constructor<GoogleSignInAccount> account = GoogleSignInAccount.class.getDeclaredConstructor(String.class, String.class, String.class, Uri.class);
        account.setAccessible(true);
        // Calling the fragment's method directly runs the Firebase step alone, without a sign-in
        // result.
        Method firebaseSignIn = AccountFragment.class.getDeclaredMethod("FirebaseAuthWithGoogle", GoogleSignInAccount.class);
        firebaseSignIn.setAccessible(true);
        firebaseSignIn.invoke(main.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer),
                account.newInstance("expired", "Test User", "test@example.com", null));
        shadowOf(Looper.getMainLooper()).idle();

        // A rejected credential toasts its own message, closes the dialog, and leaves the sign-in
        // card visible for another try.
        assertEquals("Sorry auth failed.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.P1).getVisibility());
    }
}
