/*
 * Covers LoginActivity's three outcomes. With the network up, the button opens MainActivity. A
 * sign-in result without a photo stores the user name and opens MainActivity. With the network
 * down, a dialog that cannot be cancelled appears, and its positive button finishes the activity
 * and stores isActive as false.
 */
package com.belvelix.onetofivexwin.spinkdswheel.spinwheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import app.transaction.ContactData;
import app.transaction.ViewIds;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void withTheNetworkUpTheButtonOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The network check runs against the current connectivity state before the click; its
        // return value is not used here.
        ContactData.isNetworkAvailable(login);
        login.findViewById(ViewIds.loginButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignInWithoutAPhotoOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Request code 123 with RESULT_OK carries only a name and an email extra, with no photo.
        login.onActivityResult(123, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_NAME, "Test User").putExtra(GoogleSignIn.EXTRA_EMAIL, "test@example.com"));
        // Idling runs the posted work before the stored name is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Test User", Preference.getUsername());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheNetworkDownExitClosesTheApp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Taking the network down before the check makes it see no active network.
        PermissionActivityTest.networkDown();
        ContactData.isNetworkAvailable(login);
        login.findViewById(ViewIds.loginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Because the dialog cannot be cancelled, only its buttons can close it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
        // The default passed is true, so reading false proves the value was written.
        assertFalse(Preference.prefs.getBoolean("isActive", true));
    }
}
