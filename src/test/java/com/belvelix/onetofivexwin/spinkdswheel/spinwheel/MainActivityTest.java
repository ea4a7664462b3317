/*
 * Builds MainActivity with the static selectedTab set to 1 and checks that it opens on
 * SpinFragment. The test then checks that tab clicks replace the fragment in the container and
 * switch which tab titles are shown, and that back asks for confirmation. A second instance built
 * afterwards, with the static state left by the first, must still switch tabs.
 */
package com.belvelix.onetofivexwin.spinkdswheel.spinwheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.account.AccountFragment;
import app.account.SpinFragment;
import app.account.WithdrawFragment;
import app.transaction.ViewIds;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnSpinTabSwapsTabsAndAsksBeforeExit() {
        // The static tab index is set before building because it decides which fragment the
        // activity shows first.
        MainActivity.selectedTab = 1;
        // MainActivity is built here without the splash screen running, so the static auth field
        // is filled beforehand.
        SplashActivity.firebaseAuth = FirebaseAuth.getInstance();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer) instanceof SpinFragment);

        main.findViewById(ViewIds.tabShop).performClick();
        // Idling lets the fragment transaction commit before the container is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer) instanceof WithdrawFragment);
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.tabShopTitle).getVisibility());
        assertEquals(View.GONE, main.findViewById(ViewIds.tabHomeTitle).getVisibility());

        main.findViewById(ViewIds.tabProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer) instanceof AccountFragment);
        assertEquals(View.GONE, main.findViewById(ViewIds.tabShopTitle).getVisibility());

        // Back shows an exit confirmation dialog instead of finishing.
        main.onBackPressed();
        assertEquals("Are you sure you want to exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        reopened.findViewById(ViewIds.tabProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reopened.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer) instanceof AccountFragment);
    }
}
