/*
 * Launch screen that initialises Firebase, records the screen size and device id, and seeds
 * first-run counters. It starts live database listeners that copy remote settings into Preference
 * and fill ContactData.winners. It also enables analytics and messaging auto-init, asks for
 * notification permission on Android 13 and later, fetches an FCM token, and plays entrance
 * animations. After 2000 ms it opens PermissionActivity if a network is available, or else shows a
 * non-cancellable dialog whose button restarts the app. Nothing here removes the listeners, so
 * later remote changes keep rewriting stored values after the splash is left.
 */
package com.belvelix.onetofivexwin.spinkdswheel.spinwheel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.transaction.AttrIds;
import app.transaction.ContactData;
import app.transaction.LayoutIds;
import app.transaction.ViewIds;
import app.ui.list.LayoutScale;
import app.ui.list.Winner;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;

public class SplashActivity extends AppCompatActivity {

    /**
     * Static, and holds the last "status" read from this device's user node.
     */
    public static String userStatus;
    View headerView, titleView, bodyView, buttonView, footerView, bannerView;
    ImageView logoImage;
    TextView tagline;
    Animation viewAnimation, textAnimation, imageAnimation;
    public static FirebaseAuth firebaseAuth;
    /**
     * Reassigned by each loader, so it ends up holding only the last reference, the users/<id>
     * node. The listeners stay attached either way.
     */
    DatabaseReference myRef;

    /**
     * post defers the read until after the first layout pass; read directly in onCreate, getWidth
     * and getHeight would return 0. Example: a landscape root of 2400x1080 is stored as width 1080
     * and height 2400.
     */
    private void measureScreen() {
        final View view = findViewById(ViewIds.splash_root);
        view.post(new Runnable() {
            @Override
            public void run() {
                LayoutScale.screenWidth = findViewById(ViewIds.splash_root).getWidth();
                LayoutScale.screenHeight = findViewById(ViewIds.splash_root).getHeight();
                // Store the sizes as portrait: the shorter side is the width
                if (LayoutScale.screenWidth > LayoutScale.screenHeight) {
                    int t = LayoutScale.screenWidth;
                    LayoutScale.screenWidth = LayoutScale.screenHeight;
                    LayoutScale.screenHeight = t;
                }
                Log.d("DEMO_HEIGHT", "splash  screen height portrait: " + LayoutScale.screenHeight);
                Log.d("DEMO_HEIGHT", "splash  screen width portrait: " + LayoutScale.screenWidth);
            }
        });
    }

    private void requestNotificationPermission() {
        // Notification permission became a runtime request only in API 33, so older versions skip
        // the request. Request code 100 identifies it in the result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 100);
            }
        }
    }

    /**
     * Only the fact that a token arrived is logged; the token itself is neither stored nor
     * printed. A failed fetch reaches both listeners, so it is logged twice.
     */
    private void fetchFcmToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("FirebaseMessaging", "Fetching FCM registration token failed", task.getException());
                            return;
                        }
                        Log.d("FirebaseMessaging", "onComplete: token received");
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d("FirebaseMessaging", "onFailure: "+e.getMessage());
                    }
                });
    }

    private void loadSpinSettings() {
        myRef = FirebaseDatabase.getInstance().getReference("__Spin_Wheel__");
        // addValueEventListener fires once with the current data and again on every change under
        // this node. Each time, it rewrites all 21 keys with a synchronous commit on the main
        // thread.
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // toString turns numeric database values into text, so a stored 20 is saved as
                // "20".
                Preference.setPriceSpin20(snapshot.child("spin_20").getValue().toString());
                Preference.setPriceSpin50(snapshot.child("spin_50").getValue().toString());
                Preference.setPriceSpin100(snapshot.child("spin_100").getValue().toString());
                Preference.setPriceSpin500(snapshot.child("spin_500").getValue().toString());
                Preference.setDiscountSpin20(snapshot.child("spin_20_discount").getValue().toString());
                Preference.setDiscountSpin50(snapshot.child("spin_50_discount").getValue().toString());
                Preference.setDiscountSpin100(snapshot.child("spin_100_discount").getValue().toString());
                Preference.setDiscountSpin500(snapshot.child("spin_500_discount").getValue().toString());
                Preference.setSpin20Price(snapshot.child("spin_20_price").getValue().toString());
                Preference.setSpin50Price(snapshot.child("spin_50_price").getValue().toString());
                Preference.setSpin100Price(snapshot.child("spin_100_price").getValue().toString());
                Preference.setSpin500Price(snapshot.child("spin_500_price").getValue().toString());
                Preference.setSpin20PriceDiscount(snapshot.child("spin_20_price_dis").getValue().toString());
                Preference.setSpin50PriceDiscount(snapshot.child("spin_50_price_dis").getValue().toString());
                Preference.setSpin100PriceDiscount(snapshot.child("spin_100_price_dis").getValue().toString());
                Preference.setSpin500PriceDiscount(snapshot.child("spin_500_price_dis").getValue().toString());
                Preference.setUpi(snapshot.child("UPI").getValue().toString());
                Preference.setUpi2(snapshot.child("UPI2").getValue().toString());
                Preference.setPolicy(snapshot.child("Policy").getValue().toString());
                Preference.setWithdrawLimit(snapshot.child("Withdraw_limit").getValue().toString());
                Preference.setAppCode(snapshot.child("AppCode").getValue().toString());
            }
        });
    }

    private void loadUsers() {
        myRef = FirebaseDatabase.getInstance().getReference("User");
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The list is cleared and rebuilt on every change, so it mirrors the User node
                // exactly. Each child is expected to have both a name and an amount.
                ContactData.winners.clear();
                for (DataSnapshot ds : snapshot.getChildren()) {
                    String name = ds.child("name").getValue().toString();
                    String amount = ds.child("amount").getValue().toString();
                    Winner winner = new Winner();
                    winner.setName(name);
                    winner.setAmount(amount);
                    ContactData.winners.add(winner);
                }
            }
        });

        // The path depends on the device id stored earlier in onCreate, so setDeviceId must run
        // before loadUsers.
        myRef = FirebaseDatabase.getInstance().getReference("users").child(Preference.getSavedDeviceId());
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                try {
                    // Every child of the node is scanned. If several carry a status, the last one
                    // read is what remains stored.
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        if (ds.exists()) {
                            userStatus = ds.child("status").getValue(String.class);
                            Preference.setStatus(userStatus);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Runs its body only while isFirstTime is true, which is its default. The flag is cleared
     * first, then the balance is set to 0 and five Spin_20 spins are granted, so this happens once
     * per install.
     */
    public void initDefaults() {
        if (Preference.isFirstTime()) {
            Preference.setFirstTime(false);

            Preference.setBalance(0);
            Preference.setSpin20(5);
            Preference.setSpin50(0);
            Preference.setSpin100(0);
            Preference.setSpin500(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_splash);
        // Firebase must be initialised before the Auth, Database and Messaging instances below are
        // requested.
        FirebaseApp.initializeApp(this);
        measureScreen();
        firebaseAuth = FirebaseAuth.getInstance();

        Preference.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        // Forces the light theme for the whole app, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Defaults are seeded before the listeners start, so remote values arriving later are not
        // overwritten by them.
        initDefaults();
        loadSpinSettings();
        loadUsers();

        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        requestNotificationPermission();
        fetchFcmToken();


        headerView = findViewById(ViewIds.splash_header);
        titleView = findViewById(ViewIds.splash_title);
        bodyView = findViewById(ViewIds.splash_body);
        buttonView = findViewById(ViewIds.splash_button);
        footerView = findViewById(ViewIds.splash_footer);
        bannerView = findViewById(ViewIds.splash_banner);

        logoImage = findViewById(ViewIds.splash_logo);
        tagline = findViewById(ViewIds.splash_tagline);

        // One viewAnimation object is shared by all six views, so they animate in step.
        viewAnimation = AnimationUtils.loadAnimation(SplashActivity.this, AttrIds.view_anim);
        textAnimation = AnimationUtils.loadAnimation(SplashActivity.this, AttrIds.text_anim);
        imageAnimation = AnimationUtils.loadAnimation(SplashActivity.this, AttrIds.image_anim);

        headerView.setAnimation(viewAnimation);
        titleView.setAnimation(viewAnimation);
        bodyView.setAnimation(viewAnimation);
        buttonView.setAnimation(viewAnimation);
        footerView.setAnimation(viewAnimation);
        bannerView.setAnimation(viewAnimation);

        logoImage.setAnimation(imageAnimation);
        tagline.setAnimation(textAnimation);

        // The no-argument Handler binds to this thread's looper, the main thread. The 2000 ms
        // delay does not wait for database data, so PermissionActivity can open before the remote
        // settings are stored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ContactData.isNetworkAvailable(SplashActivity.this)) {
                    Intent intent = new Intent(SplashActivity.this, PermissionActivity.class);
                    startActivity(intent);
                } else {
                    new AlertDialog.Builder(SplashActivity.this)
                            .setTitle("Info")
                            .setMessage("Internet not available, Cross check your internet connectivity and try again")
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // finishAffinity closes every activity in this task, and the
                                    // launch intent then starts the app's entry activity again,
                                    // which repeats the splash and the network check.
                                    Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());
                                    finishAffinity();
                                    startActivity(mStartActivity);
                                }
                            })
                            .show();
                }
            }
        }, 2000);

    }
}
