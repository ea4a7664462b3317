/*
 * Opens ContactUs after running the splash screen once, then checks the winners carousel, the
 * contact form, back navigation and teardown. Choreographer frames are paused so the carousel
 * moves only as the main looper's clock is advanced. The send helper fills the three fields,
 * clears old errors and clicks send. It returns the first field error it finds, asserting that
 * field has focus, or null when the form went through.
 */
package com.belvelix.onetofivexwin.spinkdswheel.spinwheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.transaction.ContactData;
import app.transaction.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    ActivityController<ContactUs> controller;
    ContactUs contact;

    @Before
    public void openContactUs() {
        // With frames paused, frame callbacks run only as main-looper time advances, which the
        // idleFor loops below control.
        ShadowChoreographer.setPaused(true);
        // The static winners list is emptied so each test starts the carousel from the same data.
        ContactData.winners.clear();
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller = Robolectric.buildActivity(ContactUs.class).setup();
        contact = controller.get();
        // getNextStartedActivity removes each intent it returns, so the empty loop drains
        // everything queued before the test begins.
        while (shadowOf(contact).getNextStartedActivity() != null) {
            // the splash screen's notification request
        }
    }

    EditText field(int id) {
        return contact.findViewById(id);
    }

    String send(String name, String email, String message) {
        field(ViewIds.nameInput).setText(name);
        field(ViewIds.emailInput).setText(email);
        field(ViewIds.messageInput).setText(message);
        // Old errors are cleared first so an error left from an earlier call is not read as this
        // one's.
        for (int id : new int[]{ViewIds.nameInput, ViewIds.emailInput, ViewIds.messageInput}) {
            field(id).setError(null);
        }
        contact.findViewById(ViewIds.sendButton).performClick();
        // Fields are checked in form order, and the first one with an error must also hold focus.
        for (int id : new int[]{ViewIds.nameInput, ViewIds.emailInput, ViewIds.messageInput}) {
            if (field(id).getError() != null) {
                assertTrue(field(id).hasFocus());
                return field(id).getError().toString();
            }
        }
        return null;
    }

    @Test
    public void theCarouselShowsTheWinnersScrollsAndLoadsMoreAndAGoodFormIsSent() {
        RecyclerView carousel = contact.findViewById(ViewIds.carousel);
        assertEquals(4, carousel.getAdapter().getItemCount());
        // Twenty 100 ms steps advance two seconds in small increments, so each scheduled carousel
        // step gets to run.
        for (int tick = 0; tick < 20; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(PermissionActivityTest.shows(contact, "Verified By Spin Wheel"));
        assertTrue(carousel.computeHorizontalScrollOffset() > 0);
        assertTrue(carousel.getAdapter().getItemCount() > 4);

        // Registering an activity that accepts SENDTO with the mailto scheme gives the send intent
        // somewhere to resolve.
        ComponentName mail = new ComponentName("test.mail", "test.mail.ComposeActivity");
        shadowOf(contact.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(contact.getPackageManager()).addIntentFilterForActivity(mail, filter);

        assertNull(send("Asha", "asha@example.com", "When is my withdrawal paid?"));
        Intent sent = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("support@spinwheel.example", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Spin Wheel support", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail body is the message, a blank line, then the name.
        assertEquals("When is my withdrawal paid?\n\nAsha", sent.getStringExtra(Intent.EXTRA_TEXT));
        // A successful send empties the form.
        assertEquals("", field(ViewIds.nameInput).getText().toString());
        assertEquals("ThankYou for Email!,we will touch you soon.", ShadowToast.getTextOfLatestToast());

        contact.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
        assertTrue(contact.isFinishing());
        controller.pause().stop().destroy();
        // Ten seconds after destroy nothing is left scheduled on the main looper, which shows the
        // carousel's repeating work stopped with the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void theFormChecksNameThenEmailThenMessage() {
        // A name of a single space counts as missing. The order checked is name, then email, then
        // email format, then message.
        assertEquals("Please enter name", send(" ", "", ""));
        assertEquals("Please enter email", send("Asha", "", ""));
        assertEquals("Enter a valid email", send("Asha", "asha@", "Hello"));
        assertEquals("Please enter message", send("Asha", "asha@example.com", " "));
        // None of the rejected forms started an activity.
        assertNull(shadowOf(contact).getNextStartedActivity());
    }
}
