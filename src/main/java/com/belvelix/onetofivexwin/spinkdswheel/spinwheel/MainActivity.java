/*
 * Runs the main screen: a three-tab bar (home, shop, profile) that swaps SpinFragment,
 * WithdrawFragment or AccountFragment into one fragment container. onCreate inflates the layout,
 * scales the tab bar, starts AppMetrica with activity auto-tracking, stores the tab views in
 * public static fields, and shows SpinFragment with home selected. Each tab's click listener swaps
 * the fragment, resets the other two tabs to their plain look, highlights itself with a short
 * scale animation and records itself in the static selectedTab. That value also makes a repeat tap
 * on the current tab do nothing. Back asks for confirmation before closing the app.
 */
package com.belvelix.onetofivexwin.spinkdswheel.spinwheel;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.account.AccountFragment;
import app.account.SpinFragment;
import app.account.WithdrawFragment;
import app.transaction.DrawableIds;
import app.transaction.LayoutIds;
import app.transaction.ViewIds;
import app.ui.list.LayoutScale;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class MainActivity extends AppCompatActivity {
    /**
     * These static fields are reassigned in every onCreate, so they point at the views of the most
     * recently created MainActivity.
     */
    public static LinearLayout tabHome;
    public static LinearLayout tabShop;
    public static LinearLayout tabProfile;
    public static LinearLayout tabBar;
    public static ImageView iconHome;
    public static ImageView iconShop;
    public static ImageView iconProfile;
    public static TextView titleHome;
    public static TextView titleShop;
    public static TextView titleProfile;
    /**
     * Selected tab: 1 is home, 2 is shop, 4 is profile; no tab uses 3. Each onCreate resets it to
     * home, the tab it shows.
     */
    public static int selectedTab = 1;

    /**
     * Applies the same scaled values to each of the three tabs: icon height 20, tab height 50,
     * horizontal padding 5, title text size 18 in pixels and a left title margin of 10. The bar
     * itself gets padding of 20 horizontally and 10 vertically. This needs the inflated layout,
     * and each cast must match the parent's real LayoutParams type.
     */
    private void adjustTabLayouts() {
        // TabBar attributes
        RelativeLayout.LayoutParams tabBarLayoutParams = ((RelativeLayout.LayoutParams) findViewById(ViewIds.tabBar).getLayoutParams());
        findViewById(ViewIds.tabBar).setPadding(LayoutScale.scale(20), LayoutScale.scale(10), LayoutScale.scale(20), LayoutScale.scale(10));


        // Tab Home attributes
        int tabHomeIconSize = LayoutScale.scale(20);
        ((LinearLayout.LayoutParams) findViewById(ViewIds.tabHomeIcon).getLayoutParams()).height = tabHomeIconSize;

        int tabHomeHeight = LayoutScale.scale(50);
        ((LinearLayout.LayoutParams) findViewById(ViewIds.tabHome).getLayoutParams()).height = tabHomeHeight;
        findViewById(ViewIds.tabHome).setPadding(LayoutScale.scale(5), 0, LayoutScale.scale(5), 0);

        LinearLayout.LayoutParams titleHomeLayoutParams = ((LinearLayout.LayoutParams) findViewById(ViewIds.tabHomeTitle).getLayoutParams());
        ((TextView) findViewById(ViewIds.tabHomeTitle)).setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(18));
        titleHomeLayoutParams.setMargins(LayoutScale.scale(10), 0, 0, 0);

        // Tab Shop attributes
        int tabShopIconSize = LayoutScale.scale(20);
        ((LinearLayout.LayoutParams) findViewById(ViewIds.tabShopIcon).getLayoutParams()).height = tabShopIconSize;

        int tabShopHeight = LayoutScale.scale(50);
        ((LinearLayout.LayoutParams) findViewById(ViewIds.tabShop).getLayoutParams()).height = tabShopHeight;
        findViewById(ViewIds.tabShop).setPadding(LayoutScale.scale(5), 0, LayoutScale.scale(5), 0);

        LinearLayout.LayoutParams titleShopLayoutParams = ((LinearLayout.LayoutParams) findViewById(ViewIds.tabShopTitle).getLayoutParams());
        ((TextView) findViewById(ViewIds.tabShopTitle)).setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(18));
        titleShopLayoutParams.setMargins(LayoutScale.scale(10), 0, 0, 0);

        // Tab Profile attributes
        int tabProfileIconSize = LayoutScale.scale(20);
        ((LinearLayout.LayoutParams) findViewById(ViewIds.tabProfileIcon).getLayoutParams()).height = tabProfileIconSize;

        int tabProfileHeight = LayoutScale.scale(50);
        ((LinearLayout.LayoutParams) findViewById(ViewIds.tabProfile).getLayoutParams()).height = tabProfileHeight;

        findViewById(ViewIds.tabProfile).setPadding(LayoutScale.scale(5), 0, LayoutScale.scale(5), 0);

        LinearLayout.LayoutParams titleProfileLayoutParams = ((LinearLayout.LayoutParams) findViewById(ViewIds.tabProfileTitle).getLayoutParams());
        ((TextView) findViewById(ViewIds.tabProfileTitle)).setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(18));
        titleProfileLayoutParams.setMargins(LayoutScale.scale(10), 0, 0, 0);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly. The dialog cannot be
        // cancelled; Yes runs finishAffinity to close this activity and the ones below it in the
        // task, and No, which has no listener, only dismisses the dialog.
        new AlertDialog.Builder(MainActivity.this)
                .setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        (dialog, id) -> finishAffinity())
                .setNegativeButton("No",null)
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activityMain);

        // Adjust layout
        adjustTabLayouts();

        //initialize Yandex Metrica SDK
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build();
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(getApplicationContext(), config);

        // Passing the Application lets the SDK track the app's activity sessions automatically,
        // not only this activity's.
        YandexMetrica.enableActivityAutoTracking(this.getApplication());

        // View initialization
        tabBar = findViewById(ViewIds.tabBar);

        tabHome = findViewById(ViewIds.tabHome);
        tabShop = findViewById(ViewIds.tabShop);
        tabProfile = findViewById(ViewIds.tabProfile);

        iconHome = findViewById(ViewIds.tabHomeIcon);
        iconShop = findViewById(ViewIds.tabShopIcon);
        iconProfile = findViewById(ViewIds.tabProfileIcon);

        titleHome = findViewById(ViewIds.tabHomeTitle);
        titleShop = findViewById(ViewIds.tabShopTitle);
        titleProfile = findViewById(ViewIds.tabProfileTitle);

        // Default fragment
        selectedTab = 1;
        // Matches selectedTab = 1: SpinFragment is placed in the container by class with no
        // arguments, and the FragmentManager creates the instance. Allowing reordering lets it
        // optimize the transaction.
        getSupportFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .replace(ViewIds.fragmentContainer, SpinFragment.class, null)
                .commit();

        //initialize function
        tabHome.setOnClickListener(view -> {
            // This guard makes a tap on the tab that is already selected do nothing. Coming from
            // profile, selectedTab is 4, so tapping home swaps fragments and animates; tapping
            // home again finds 1 and does nothing, so the fragment is not recreated.
            if (selectedTab != 1) {
                getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).replace(ViewIds.fragmentContainer, SpinFragment.class, null).commit();

                // The other two tabs are reset first (titles hidden, plain icons, transparent
                // backgrounds) so that only this tab looks selected afterwards.
                titleShop.setVisibility(View.GONE);
                titleProfile.setVisibility(View.GONE);
                iconShop.setImageResource(DrawableIds.shopIcon);
                iconProfile.setImageResource(DrawableIds.profileIcon);

                tabShop.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                tabProfile.setBackgroundColor(getResources().getColor(android.R.color.transparent));

                titleHome.setVisibility(View.VISIBLE);
                iconHome.setImageResource(DrawableIds.homeIconSelected);
                tabHome.setBackgroundResource(DrawableIds.homeTabBackground);
                // Scales only horizontally, from 80% to full width over 200 ms. The X pivot of 0.0
                // is the left edge, so the home tab grows to the right.
                Animation scaleAnimation = new ScaleAnimation(
                        0.8f, 1.0f,
                        1.0f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f
                );
                scaleAnimation.setDuration(200);
                scaleAnimation.setFillAfter(true); // Maintain the final state after the animation
                tabHome.startAnimation(scaleAnimation);

                selectedTab = 1;
            }
        });

        //initialize function
        tabShop.setOnClickListener(view -> {
            if (selectedTab != 2) {
                MainActivity.this.getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).replace(ViewIds.fragmentContainer, WithdrawFragment.class, null).commit();

                titleHome.setVisibility(View.GONE);
                titleProfile.setVisibility(View.GONE);
                iconHome.setImageResource(DrawableIds.homeIcon);
                iconProfile.setImageResource(DrawableIds.profileIcon);

                tabHome.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                tabProfile.setBackgroundColor(getResources().getColor(android.R.color.transparent));

                titleShop.setVisibility(View.VISIBLE);
                iconShop.setImageResource(DrawableIds.shopIconSelected);
                tabShop.setBackgroundResource(DrawableIds.shopTabBackground);

                // An X pivot of 1.0 anchors the right edge, so this tab grows leftward from 80% to
                // full width.
                Animation scaleAnimation = new ScaleAnimation(
                        0.8f, 1.0f,
                        1.0f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f
                );
                scaleAnimation.setDuration(200);
                scaleAnimation.setFillAfter(true); // Maintain the final state after the animation

                tabShop.startAnimation(scaleAnimation);

                selectedTab = 2;
            }
        });

        //initialize function
        tabProfile.setOnClickListener(view -> {
            // Profile is recorded as 4, so this guard compares against 4, not 3.
            if (selectedTab != 4) {
                MainActivity.this.getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).replace(ViewIds.fragmentContainer, AccountFragment.class, null).commit();

                titleHome.setVisibility(View.GONE);
                titleShop.setVisibility(View.GONE);
                iconHome.setImageResource(DrawableIds.homeIcon);
                iconShop.setImageResource(DrawableIds.shopIcon);

                tabHome.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                tabShop.setBackgroundColor(getResources().getColor(android.R.color.transparent));

                titleProfile.setVisibility(View.VISIBLE);
                iconProfile.setImageResource(DrawableIds.profileIconSelected);
                tabProfile.setBackgroundResource(DrawableIds.profileTabBackground);
                Animation scaleAnimation = new ScaleAnimation(
                        0.8f, 1.0f,
                        1.0f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f
                );
                scaleAnimation.setDuration(200);
                scaleAnimation.setFillAfter(true); // Maintain the final state after the animation
                tabProfile.startAnimation(scaleAnimation);
                // The home and shop guards compare this 4 against 1 or 2, so a tap on either of
                // them goes ahead.
                selectedTab = 4;
            }
        });
    }
}
