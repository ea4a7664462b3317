/*
 * Runs the splash screen on a first launch. After the posted work runs, the default balance, spin
 * counts, prices, withdraw limit and payment id are stored. A permission request is the only
 * activity started at that point. PermissionActivity follows only after two more seconds of looper
 * time.
 */
package com.belvelix.onetofivexwin.spinkdswheel.spinwheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstRunStoresSettingsAndFreeSpinsThenOpensPermissionAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs the posted tasks without moving the clock forward, so the delayed switch has
        // not happened yet.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, Preference.getBalance());
        assertEquals(5, Preference.getSpin20());
        assertEquals("5", Preference.getPriceSpin20());
        assertEquals("90", Preference.getSpin20Price());
        assertEquals("100", Preference.getSpin20PriceDiscount());
        assertEquals("100", Preference.getWithdrawLimit());
        assertEquals("spinwheel@upi", Preference.getUpi());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // A null result here confirms the permission request was the only thing started before the
        // delay.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing two seconds of looper time lets the delayed task start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
    }
}
