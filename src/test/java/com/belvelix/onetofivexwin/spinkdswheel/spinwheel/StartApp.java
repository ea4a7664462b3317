/*
 * Resolves the launcher activity from the manifest, builds it with its launch intent and runs
 * three seconds of main-looper time. It then drains every activity start the launcher made and
 * prints the last one that names a component.
 */
package com.belvelix.onetofivexwin.spinkdswheel.spinwheel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as its host does: the manifest's launcher activity under Robolectric, with its
 * timer and the database's answers let run, and prints the screen it moves on to. Run it with
 * README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The launch intent comes from the package manager, so the activity built is whatever the
        // manifest declares as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass fails with ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = null;
        // The loop drains the whole start queue but keeps only intents with a component, so
        // action-only starts such as permission requests are skipped. The last matching start
        // wins.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null) {
                next = started;
            }
        }
        System.out.println(launcher.getSimpleName() + " moved on to "
                + (next == null ? "nothing" : next.getComponent().getShortClassName().replaceFirst("^\\.", "")));
    }
}
