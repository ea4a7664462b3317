/*
 * Builds a contact screen: it scales the layout's margins, paddings and text sizes through
 * LayoutScale, sets up two toolbars, checks a name, email and message form, and runs a
 * self-scrolling horizontal carousel over the shared static ContactData.winners list. A form that
 * passes the checks is handed to an external mail app through a mailto intent, and then the fields
 * are cleared and a thank-you toast appears. onCreate fixes the order: the layout is inflated
 * before any findViewById, and recyclerView is looked up before setupCarousel uses it. Back leaves
 * this screen and starts MainActivity.
 */
package com.belvelix.onetofivexwin.spinkdswheel.spinwheel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.transaction.ColorIds;
import app.transaction.ContactData;
import app.transaction.LayoutIds;
import app.transaction.StyleIds;
import app.transaction.ViewIds;
import app.ui.list.EndlessScrollListener;
import app.ui.list.LayoutScale;
import app.ui.list.WinnerAdapter;

import java.util.Collections;

public class ContactUs extends AppCompatActivity {
    /**
     * The form views, the button and the link view are looked up in onCreate and read by the send
     * listener; adapter is created in setupCarousel and read again by the scroll listener.
     */
    private EditText nameInput;
    private EditText emailInput;
    private EditText messageInput;
    private Button sendButton;
    private RecyclerView recyclerView;
    private WinnerAdapter adapter;
    private TextView linkView;

    /**
     * Sizes every element in pixels from LayoutScale.scale, so text sizes use COMPLEX_UNIT_PX to
     * stop the scaled value being treated as sp. Each cast must match the parent's real
     * LayoutParams type (RelativeLayout for the carousel, LinearLayout for the rest), or a
     * ClassCastException is thrown. It works only after setContentView.
     */
    private void adjustLayoutMargins() {
        // Carousel
        ((RelativeLayout.LayoutParams) findViewById(ViewIds.carousel).getLayoutParams()).setMargins(0, LayoutScale.scale(
                20), 0, 0);

        // Contact Card
        ((LinearLayout.LayoutParams) findViewById(ViewIds.contactCard).getLayoutParams()).setMargins(
                LayoutScale.scale(10),
                0,
                LayoutScale.scale(10),
                0
        );

        // Name
        ((LinearLayout.LayoutParams) findViewById(ViewIds.nameInput).getLayoutParams()).setMargins(
                0,
                LayoutScale.scale(10),
                0,
                0
        );
        // The name, email and message inputs each get the same scaled padding,
        // LayoutScale.scale(10), on all four sides, plus a scaled top margin that spaces them down
        // the card.
        int namePadding = LayoutScale.scale(10);
        findViewById(ViewIds.nameInput).setPadding(namePadding, namePadding, namePadding, namePadding);

        // Email
        ((LinearLayout.LayoutParams) findViewById(ViewIds.emailInput).getLayoutParams()).setMargins(
                0,
                LayoutScale.scale(10),
                0,
                0
        );
        int emailPadding = LayoutScale.scale(10);
        findViewById(ViewIds.emailInput).setPadding(emailPadding, emailPadding, emailPadding, emailPadding);

        // Message
        ((LinearLayout.LayoutParams) findViewById(ViewIds.messageInput).getLayoutParams()).setMargins(
                0,
                LayoutScale.scale(10),
                0,
                0
        );
        int messagePadding = LayoutScale.scale(10);
        findViewById(ViewIds.messageInput).setPadding(messagePadding, messagePadding, messagePadding, messagePadding);

        // Send Form
        ((LinearLayout.LayoutParams) findViewById(ViewIds.sendForm).getLayoutParams()).setMargins(
                0,
                LayoutScale.scale(10),
                0,
                0
        );

        // Button
        int buttonWidth = LayoutScale.scale(0);
        ((LinearLayout.LayoutParams) findViewById(ViewIds.sendButton).getLayoutParams()).width = buttonWidth;
        ((LinearLayout.LayoutParams) findViewById(ViewIds.sendButton).getLayoutParams()).setMargins(
                LayoutScale.scale(80),
                0,
                LayoutScale.scale(80),
                0
        );

        // Though named buttonHeight, this value sets the spacer's height; the send button only
        // gets its width and side margins above.
        int buttonHeight = LayoutScale.scale(0);
        ((LinearLayout.LayoutParams) findViewById(ViewIds.spacer).getLayoutParams()).height = buttonHeight;
        ((LinearLayout.LayoutParams) findViewById(ViewIds.spacer).getLayoutParams()).setMargins(
                LayoutScale.scale(10),
                0,
                LayoutScale.scale(10),
                0
        );

        // Contact Us
        ((LinearLayout.LayoutParams) findViewById(ViewIds.contactHeading).getLayoutParams()).setMargins(
                0,
                LayoutScale.scale(10),
                0,
                0
        );
        ((TextView) findViewById(ViewIds.contactHeading)).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                LayoutScale.scale(15)
        );

        // Elements
        ((LinearLayout.LayoutParams) findViewById(ViewIds.contactSubheading).getLayoutParams()).setMargins(
                0,
                LayoutScale.scale(10),
                0,
                0
        );
        ((TextView) findViewById(ViewIds.contactSubheading)).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                LayoutScale.scale(15)
        );

        // Elements
        ((LinearLayout.LayoutParams) findViewById(ViewIds.contactNote).getLayoutParams()).setMargins(
                0,
                LayoutScale.scale(10),
                0,
                0
        );
        ((TextView) findViewById(ViewIds.contactNote)).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                LayoutScale.scale(15)
        );

        // Elements
        ((LinearLayout.LayoutParams) findViewById(ViewIds.contactLink).getLayoutParams()).setMargins(
                0,
                0,
                0,
                LayoutScale.scale(10)
        );
        ((TextView) findViewById(ViewIds.contactLink)).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                LayoutScale.scale(15)
        );
    }

    /**
     * Attaches a horizontal LinearLayoutManager, starts auto-scrolling, adds endless loading, then
     * shuffles the shared list and binds it through a new WinnerAdapter. Any exception in these
     * steps is printed and swallowed, so the screen still opens with whatever part was already set
     * up.
     */
    public void setupCarousel() {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);

            // Keeps the carousel scrolling on its own
            Handler handler = new Handler(Looper.getMainLooper());
            // Each run scrolls 10 px and reposts itself 100 ms later, so the carousel drifts about
            // 100 px per second on the main thread, until the screen is destroyed.
            handler.post(new Runnable() {
                public void run() {
                    // The runnable is queued on the main looper, and onCreate is itself running
                    // there, so this first scroll happens only after onCreate returns, when the
                    // adapter assigned below is already set.
                    recyclerView.smoothScrollBy(10, 0);
                    // The scroll comes before this check, so a run already queued when the
                    // activity is destroyed still scrolls once; it just does not post again.
                    if (!isDestroyed()) {
                        handler.postDelayed(this, 100);
                    }
                }
            });

            // The page number passed in is ignored; each call appends the list's current entries
            // to that same list and refreshes the whole adapter, so the carousel keeps going past
            // its original end.
            recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page) {
                    // Add more data to the end of the list
                    ContactData.winners.addAll(ContactData.winners);
                    adapter.notifyDataSetChanged();
                }
            });

            // Shuffles the static list in place before it reaches the adapter, so the order
            // differs per visit and the new order stays in ContactData.winners for any other code
            // that reads it.
            Collections.shuffle(ContactData.winners);

            adapter = new WinnerAdapter(this, ContactData.winners);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            // Handle the exception
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity by default, and a MainActivity is then
        // started with a plain explicit intent.
        super.onBackPressed();

        Intent toMain = new Intent(this, MainActivity.class);
        startActivity(toMain);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activityContactUs);

        // Set layout
        adjustLayoutMargins();

        // recyclerView must be assigned before setupCarousel runs at the end of onCreate, because
        // that method uses it directly.
        recyclerView = findViewById(ViewIds.carousel);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        toolbar.setTitle(getResources().getString(StyleIds.contactTitle));
        toolbar.setTitleTextColor(
                getResources().getColor(ColorIds.titleText)
        );

        setSupportActionBar(toolbar);

        Toolbar toolbarHeading = findViewById(ViewIds.headingToolbar);
        toolbarHeading.setTitle(getResources().getString(StyleIds.headingTitle));
        toolbarHeading.setTitleTextColor(
                getResources().getColor(ColorIds.titleText)
        );

        // The second setSupportActionBar call makes the heading toolbar the action bar; the first
        // toolbar keeps only the title and color set on it.
        setSupportActionBar(toolbarHeading);

        nameInput = findViewById(ViewIds.nameInput);
        emailInput = findViewById(ViewIds.emailInput);
        messageInput = findViewById(ViewIds.messageInput);
        sendButton = findViewById(ViewIds.sendButton);
        linkView = findViewById(ViewIds.contactLink);


        // LinkMovementMethod makes the link spans in this text clickable; without it they are
        // drawn but ignore taps.
        linkView.setMovementMethod(LinkMovementMethod.getInstance());

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameInput.getText().toString().trim();
                String email = emailInput.getText().toString().trim();
                String message = messageInput.getText().toString().trim();

                // The checks stop at the first failure, which gets an inline error and focus. With
                // name Ann, email ann@ and message hi, the name passes, but the email is non-empty
                // and fails Patterns.EMAIL_ADDRESS, so only the email field is flagged and nothing
                // is sent.
                if (TextUtils.isEmpty(name)) {
                    nameInput.setError("Please enter name");
                    nameInput.requestFocus();
                } else if (TextUtils.isEmpty(email)) {
                    emailInput.setError("Please enter email");
                    emailInput.requestFocus();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    emailInput.setError("Enter a valid email");
                    emailInput.requestFocus();
                } else if (TextUtils.isEmpty(message)) {
                    messageInput.setError("Please enter message");
                    messageInput.requestFocus();
                } else {

                    String[] recipients = {getResources().getString(StyleIds.contactEmail)};
                    // ACTION_SENDTO with a bare mailto: URI targets mail apps. EXTRA_EMAIL must be
                    // a String array. The body is the message, a blank line, then the name, for
                    // example hi, blank line, Ann.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, recipients);
                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(StyleIds.emailSubject));
                    intent.putExtra(Intent.EXTRA_TEXT, message + "\n\n" + name);

                    // When no app resolves the intent, nothing is launched, yet the steps below
                    // still clear the fields and show the thank-you toast.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }

                    nameInput.setText("");
                    emailInput.setText("");
                    messageInput.setText("");
                    Toast.makeText(ContactUs.this, "ThankYou for Email!,we will touch you soon.", Toast.LENGTH_LONG).show();

                }

            }
        });

        setupCarousel();
    }
}
