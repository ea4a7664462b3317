/*
 * Shows a consent screen that records the device's ANDROID_ID and lets the user continue only
 * after ticking a policy checkbox. If the stored isFirstOpen flag is already true, it starts
 * MainActivity straight away but still finishes its own setup, so this activity stays under
 * MainActivity in the back stack. Otherwise ticking the box sets the static policyAccepted flag
 * and enables the accept button. Pressing the button with a network connection opens LoginActivity
 * and sets isFirstOpen, so later launches skip ahead to MainActivity. Preference must already hold
 * its prefs and editor, which the application's onCreate sets before any activity runs.
 */
package com.belvelix.onetofivexwin.spinkdswheel.spinwheel;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import app.alert.Alerter;
import app.alert.AlertType;
import app.transaction.ContactData;
import app.transaction.IntegerIds;
import app.transaction.LayoutIds;
import app.transaction.ViewIds;
import app.ui.list.LayoutScale;

public class PermissionActivity extends AppCompatActivity {

    /**
     * Static, so it is shared across the process and outlives this activity. It tracks the
     * checkbox: true when it is ticked, false when it is cleared, and only this file writes it.
     */
    public static boolean policyAccepted;
    Button acceptButton;
    CheckBox policyCheckBox;

    /**
     * Edits the layout params of views that are already inflated, so it must run after
     * setContentView. Each cast expects a specific parent type: body, header and title in a
     * LinearLayout, policy_layout in a RelativeLayout, and bottom_layout in a FrameLayout.
     * Changing a parent type in the layout file throws ClassCastException here.
     */
    private void applyScaledLayout() {
        TextView tvTermsLabel = findViewById(ViewIds.permission_title);
        // COMPLEX_UNIT_PX uses the scaled number as raw pixels, with no density conversion on top.
        tvTermsLabel.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(20));

        int scaledBodyWeight = LayoutScale.scale(50);
        LinearLayout.LayoutParams lpBody = (LinearLayout.LayoutParams) findViewById(ViewIds.permission_body).getLayoutParams();
        // Weights are relative, so the scaled 50, 20 and 40 count only in proportion to each other
        // and to sibling weights.
        lpBody.weight = scaledBodyWeight;
        lpBody.setMargins(LayoutScale.scale(30), LayoutScale.scale(20), LayoutScale.scale(30), LayoutScale.scale(80));

        int scaledTopBarWeight = LayoutScale.scale(20);
        LinearLayout.LayoutParams lpTopBar = (LinearLayout.LayoutParams) findViewById(ViewIds.permission_header).getLayoutParams();
        lpTopBar.weight = scaledTopBarWeight;

        int scaledTitleWeight = LayoutScale.scale(40);
        LinearLayout.LayoutParams lpTitle = (LinearLayout.LayoutParams) findViewById(ViewIds.permission_title).getLayoutParams();
        lpTitle.weight = scaledTitleWeight;
        lpTitle.setMargins(0, 0, 0, LayoutScale.scale(10));

        int scaledPadding = LayoutScale.scale(20);
        RelativeLayout.LayoutParams lpPolicy = (RelativeLayout.LayoutParams) findViewById(ViewIds.policy_layout).getLayoutParams();
        lpPolicy.setMargins(LayoutScale.scale(20), 0, LayoutScale.scale(20), 0);

        LinearLayout.LayoutParams lpPolicyCheck = (LinearLayout.LayoutParams) findViewById(ViewIds.policy_checkbox).getLayoutParams();

        ((TextView) findViewById(ViewIds.policy_checkbox)).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(12));
        ((TextView) findViewById(ViewIds.policy_text)).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(15));

        ((TextView) findViewById(ViewIds.first_heading)).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(16));
        ((TextView) findViewById(ViewIds.first_detail)).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(12));
        ((TextView) findViewById(ViewIds.second_heading)).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(16));
        ((TextView) findViewById(ViewIds.second_detail)).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(12));
        ((TextView) findViewById(ViewIds.third_detail)).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(12));

        // The divider height and the bottom area's height and side padding are set straight on the
        // live params. This runs in onCreate before the first layout pass, so no setLayoutParams
        // call is needed for them to take effect.
        int scaledDivider = LayoutScale.scale(1);
        ((LinearLayout.LayoutParams) findViewById(ViewIds.divider).getLayoutParams()).height = scaledDivider;

        int scaledAdHeight = LayoutScale.scale(120);
        ((FrameLayout.LayoutParams) findViewById(ViewIds.bottom_layout).getLayoutParams()).height = scaledAdHeight;
        findViewById(ViewIds.bottom_layout).setPadding(
                LayoutScale.scale(16), 0,
                LayoutScale.scale(16), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_permission);
        applyScaledLayout();

        // Rewritten on every creation, so the stored id always matches the current device.
        Preference.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        // isFirstOpen reads false until this screen's accept path stores true. After that, every
        // later launch forwards to MainActivity from here.
        if (Preference.isFirstOpen()) {
            try {
                Intent intent = new Intent(PermissionActivity.this, MainActivity.class);
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        policyCheckBox = findViewById(ViewIds.policy_checkbox);
        acceptButton = findViewById(ViewIds.accept_button);

        // The button starts disabled each time. Only the checkbox listener below turns it on.
        acceptButton.setEnabled(false);

        // Keeps the button enabled exactly while the box is ticked. Clearing the box also shows a
        // 2000 ms warning at the bottom of the screen in the app font.
        policyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    policyAccepted = true;
                    acceptButton.setEnabled(true);
                } else {
                    policyAccepted = false;
                    acceptButton.setEnabled(false);

                    Alerter.Companion.show(PermissionActivity.this, "Privacy Policy", "Agree the Privacy Policy in check box in.", AlertType.WARNING, Gravity.BOTTOM, 2000L, ResourcesCompat.getFont(PermissionActivity.this, IntegerIds.app_font));
                }
            }
        });

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before the checkbox, so with no network the no-network
                // dialog shows even when the box is ticked.
                if (ContactData.isNetworkAvailable(PermissionActivity.this)) {
                    if (policyCheckBox.isChecked()) {
                        Intent intent = new Intent(PermissionActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // Set after LoginActivity is started. This activity is not finished, so
                        // Back returns here.
                        Preference.setFirstOpen(true);
                    } else {
                        Alerter.Companion.show(PermissionActivity.this, "Privacy Policy", "Agree the Privacy Policy in check box in.", AlertType.WARNING, Gravity.BOTTOM, 2000L, ResourcesCompat.getFont(PermissionActivity.this, IntegerIds.app_font));
                    }
                } else {
                    ContactData.showNoNetworkDialog(PermissionActivity.this);
                }
            }
        });
    }
}
