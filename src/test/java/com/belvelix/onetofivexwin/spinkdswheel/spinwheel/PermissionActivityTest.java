/*
 * Checks PermissionActivity's accept flow. The button is enabled only while the policy box is
 * checked, and accepting opens LoginActivity and sets isFirstOpen. After that, a later launch goes
 * straight to MainActivity. With no network, accepting shows a dialog, starts nothing and leaves
 * isFirstOpen false. The shows and networkDown helpers are public static because the login and
 * contact tests use them too.
 */
package com.belvelix.onetofivexwin.spinkdswheel.spinwheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import app.transaction.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    /**
     * Searches every view under the window's decor view for the text, returning true if any match.
     */
    public static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Setting the active network info to null makes the connectivity service report no active
     * network.
     */
    public static void networkDown() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    @Test
    public void acceptWaitsForTheBoxOpensLoginAndIsRemembered() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        Button accept = permission.findViewById(ViewIds.accept_button);
        CheckBox box = permission.findViewById(ViewIds.policy_checkbox);
        assertFalse(accept.isEnabled());
        // On a first launch the activity starts nothing by itself.
        assertNull(shadowOf(permission).getNextStartedActivity());

        box.setChecked(true);
        assertTrue(accept.isEnabled());
        // Unchecking the box disables the button again, so the enabled state tracks the box both
        // ways.
        box.setChecked(false);
        assertFalse(accept.isEnabled());
        assertTrue(shows(permission, "Agree the Privacy Policy in check box in."));

        box.setChecked(true);
        accept.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(permission).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Preference.isFirstOpen());

        // A new instance starts MainActivity at once, because accepting stored the state it reads.
        PermissionActivity later = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void acceptWithoutNetworkShowsTheNoNetworkDialog() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // The network goes down after creation but before the click, so only the accept-time check
        // sees it missing.
        networkDown();
        ((CheckBox) permission.findViewById(ViewIds.policy_checkbox)).setChecked(true);
        permission.findViewById(ViewIds.accept_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(permission).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(Preference.isFirstOpen());
    }
}
