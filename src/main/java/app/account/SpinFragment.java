/*
 * Runs a paid spin-wheel game screen: the player picks one of four spin tiers (20, 50, 100, 500),
 * spends one stored spin of that tier, and the wheel animates to a slice that comes from a preset
 * outcome order kept in preferences, not from a random draw per spin. Slice value 0 counts as a
 * loss and any other value multiplies the tier price into the coin balance. When a tier has no
 * spins left, a pricing dialog launches a UPI payment intent. onActivityResult passes the reply to
 * handleUpiResponse, which sets paymentStatus, and showPaymentResult then credits spin counters.
 * Counters, balance and outcome position all live in Preference, which every step reads and
 * writes.
 */
package app.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import app.alert.AlertType;
import app.alert.Alerter;
import app.transaction.ContactData;
import app.transaction.DrawableIds;
import app.transaction.IntegerIds;
import app.transaction.LayoutIds;
import app.transaction.StringIds;
import app.transaction.StyleIds;
import app.transaction.ViewIds;

import app.ui.list.IntArrayPrefs;
import app.ui.list.LayoutScale;
import app.ui.list.SpinConfig;
import app.ui.list.SpinSlice;

import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.ContactUs;
import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.MainActivity;
import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.Preference;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

public class SpinFragment extends Fragment {

    /**
     * Inflated layout root, set in onCreateView; almost every method finds views and the Context
     * through it, so nothing here may run before onCreateView.
     */
    View rootView;
    private int pendingMode = 1;
    private int[] selectedSlots; // The final selected slots for this spin
    /**
     * Tier bought in the pricing dialog: 1, 2, 3 or 4 for the 20, 50, 100 and 500 packages.
     * showPaymentResult reads it to decide which spin counter to credit after a successful
     * payment.
     */
    int selectedOption = 1;
    /**
     * Outcome order chosen once at random from SpinConfig.orderOptions on the first run and saved
     * with IntArrayPrefs; later runs read the saved copy, not this field.
     */
    int[] pickedOrder;
    /**
     * Price of the package being bought, parsed from the Preference price string when a buy button
     * is tapped.
     */
    int selectedAmount = 100;
    /**
     * Tier chosen for the next spin, or 0 when none is chosen. The spin button refuses to start
     * while it is 0, and showWin/showLoss reset it to 0 after each result, so every spin needs a
     * fresh tier tap.
     */
    int selectedPrice = 0;
    /**
     * Timestamp-based id stored by startPayment and sent as the UPI transaction reference.
     */
    String transactionId = "";
    /**
     * Result text set by handleUpiResponse; showPaymentResult credits spins only when it contains
     * "payment successfull", which only the success branch writes.
     */
    String paymentStatus = "";
    /**
     * Payment deep link built by startPayment and read by launchUpiPayment, so startPayment must
     * run first.
     */
    Uri paymentUri = null;

    // UI Elements
    ImageView wheelImage;
    RelativeLayout contactLayout;
    TextView spinsLeftButton;
    LinearLayout twentyOption, hundredOption, fiftyOption, fiveHundredOption, topUpLayout;
    AppCompatButton spinButton;
    TextView coinsText, twentyLeftText, fiftyLeftText, hundredLeftText, fiveHundredLeftText;
    TextView marqueeText;

    // Sounds
    MediaPlayer spinSound, winSound, lossSound;

    // State
    boolean spinning = false;
    /**
     * Index into activeSlices and selectedSlots for the current spin. loadSpinSlices copies it
     * from Preference position1 and advanceSpinPosition moves it on and saves it back.
     */
    private int spinPosition = 0;

    /**
     * Filled by loadSpinSlices in the same order as selectedSlots, so
     * activeSlices.get(spinPosition) is the slice the current spin lands on.
     */
    private ArrayList<SpinSlice> activeSlices = new ArrayList<>(); // Slices currently on wheel
    /**
     * Built once per view by buildSlices as six 60-degree arcs; loadSpinSlices looks up slices
     * here by value.
     */
    private ArrayList<SpinSlice> allSlices = new ArrayList<>(); // All 0-360 slices, reused

    /**
     * Target angle of the last spin animation. It grows past 360 and is only reduced modulo 360
     * when the next spin starts.
     */
    private int wheelRotation = 0;
    /**
     * Angle the next animation starts from, always in 0..359, equal to where the previous spin
     * left the wheel.
     */
    private int startRotation = 0;

    /**
     * Slice values in clockwise arc order: index 0 covers 0-60 degrees with value 4, index 4
     * covers 240-300 with value 0 (the losing slice). Each value occurs once, so each value maps
     * to one arc.
     */
    private int[] sliceOrder = {4, 3, 2, 1,0, 5};


    /**
     * Refreshes the four "Spin Left" labels and then the coin balance text from Preference. It is
     * called after payments and around each spin so the screen follows the stored counters.
     */
    private void refreshCoinsText() { //display balance

        // Only NumberFormatException is caught. If the label refresh throws it, the balance text
        // is left as it was.
        try {
            refreshSpinLabels();

            int currentBalance = Preference.getBalance();
            coinsText.setText(String.valueOf(currentBalance));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds the four tier boxes and the top-up box and attaches their listeners. A tier tap either
     * selects that tier for the next spin or, when that tier has no spins left, opens the pricing
     * dialog instead.
     */
    private void setupOptionClicks() { //option click


        twentyOption = rootView.findViewById(ViewIds.option20Layout);
        fiftyOption =  rootView.findViewById(ViewIds.option50Layout);
        hundredOption =  rootView.findViewById(ViewIds.option100Layout);
        fiveHundredOption =  rootView.findViewById(ViewIds.option500Layout);
        topUpLayout =  rootView.findViewById(ViewIds.topUpLayout);

        twentyOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the wheel turns, so the tier and its highlight cannot
                // change until the result is shown.
                if (spinning) {
                    return;
                }
                // With zero spins left in this tier, nothing is selected and selectedPrice keeps
                // its old value, so the spin button still needs a tier that has spins.
                if (Preference.getSpin20() == 0) {
                    showPricingDialog();
                } else {
                    selectedPrice = 20;
                    highlightOption(twentyOption, fiftyOption, hundredOption, fiveHundredOption);
                }
            }
        });

        // Same rule as the 20 tier: select only when spins remain, otherwise offer to buy.
        fiftyOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spinning) {
                    return;
                }
                if (Preference.getSpin50() != 0) {
                    selectedPrice = 50;
                    highlightOption(fiftyOption, twentyOption, hundredOption, fiveHundredOption);
                } else {
                    showPricingDialog();
                }
            }
        });

        hundredOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spinning) {
                    return;
                }
                if (Preference.getSpin100() != 0) {
                    selectedPrice = 100;
                    highlightOption(hundredOption, fiftyOption, twentyOption, fiveHundredOption);
                } else {
                    showPricingDialog();
                }
            }
        });

        fiveHundredOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spinning) {
                    return;
                }
                if (Preference.getSpin500() != 0) {
                    selectedPrice = 500;
                    highlightOption(fiveHundredOption, fiftyOption, twentyOption, hundredOption);
                } else {
                    showPricingDialog();
                }
            }
        });

        topUpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps this fragment for WithdrawFragment on the back stack and then restyles
                // MainActivity's static tab views to show the shop tab as selected. These static
                // fields must already be set by MainActivity.
                getParentFragmentManager().beginTransaction().replace(ViewIds.fragmentContainer, new WithdrawFragment()).addToBackStack(null).commit();
                MainActivity.titleHome.setVisibility(View.GONE);
                MainActivity.titleProfile.setVisibility(View.GONE);
                MainActivity.iconHome.setImageResource(DrawableIds.iconHomeActive);
                MainActivity.iconProfile.setImageResource(DrawableIds.iconProfileActive);
                MainActivity.tabHome.setBackgroundColor(rootView.getContext().getResources().getColor(android.R.color.transparent));
                MainActivity.tabProfile.setBackgroundColor(rootView.getContext().getResources().getColor(android.R.color.transparent));
                MainActivity.titleShop.setVisibility(View.VISIBLE);
                MainActivity.iconShop.setImageResource(DrawableIds.iconShopActive);
                MainActivity.tabShop.setBackgroundResource(DrawableIds.tabShopSelected);

                // Grows the shop tab horizontally from 80% to full width, anchored at its right
                // edge (pivot x 1.0, y 0), and fillAfter keeps the final size.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1f, 1f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 1.0f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0);
                scaleAnimation.setDuration(200);
                scaleAnimation.setFillAfter(true);
                MainActivity.tabShop.startAnimation(scaleAnimation);
                // Keeps MainActivity's tab index in step with the visual change; 2 is the shop tab
                // in this switch.
                MainActivity.selectedTab = 2;
            }
        });


    }

    /**
     * Text is built from the live Preference counters, for example 3 spins gives "3 Spin Left".
     */
    private void refreshSpinLabels() {
        twentyLeftText.setText(Preference.getSpin20() + " Spin Left");
        fiftyLeftText.setText(Preference.getSpin50() + " Spin Left");
        hundredLeftText.setText(Preference.getSpin100() + " Spin Left");
        fiveHundredLeftText.setText(Preference.getSpin500() + " Spin Left");
    }
    /**
     * Splits 360 degrees evenly over sliceOrder: 360 / 6 = 60, so the arcs are 0-60, 60-120 and so
     * on up to 300-360, each tagged with the value at the same index. Integer division means a
     * length that does not divide 360 would leave a gap before 360. The list is appended to
     * without clearing.
     */
    private void buildSlices() {
        // Build full wheel slice positions (0 - 360 degrees)
        int sliceWidth = 360 / sliceOrder.length; // 60 degrees for 6 slices
        int start = 0;
        for (int i = 0; i < sliceOrder.length; i++) {
            int end = start + sliceWidth;
            SpinSlice slice = new SpinSlice(start, end, sliceOrder[i]);
            allSlices.add(slice);

            start = end;
        }

        // Print slices
        for (int i = 0; i < allSlices.size(); i++){
            System.out.println("DDD..."+allSlices.get(i).getStart()+"-"+allSlices.get(i).getEnd());
        }

    }
    /**
     * Uses the older NetworkInfo API and needs the network-state permission. It returns false when
     * the system service is missing or there is no active network, and true only when that network
     * reports connected and available.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null &&
                    activeNetwork.isConnected() &&
                    activeNetwork.isConnectedOrConnecting()&&
                    activeNetwork.isAvailable();
        }
        return false;
    }
    /**
     * Opens the deep link in paymentUri through a "Pay with" chooser and expects a reply in
     * onActivityResult under UPI_PAYMENT_REQUEST_CODE. When offline it shows the shared no-network
     * dialog, and when no app can handle the link it shows a toast, so no result arrives in either
     * case.
     */
    private void launchUpiPayment() {
        if (isNetworkAvailable(rootView.getContext())) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(paymentUri);
            Intent chooser = Intent.createChooser(intent, "Pay with");
            // Checks that some app resolves the chooser before launching, so
            // startActivityForResult is only called when it can succeed.
            if (chooser.resolveActivity(rootView.getContext().getPackageManager()) != null) {
                startActivityForResult(chooser, UPI_PAYMENT_REQUEST_CODE);
            } else {
                Toast.makeText(rootView.getContext(), "No UPI app found, please install one to continue", Toast.LENGTH_SHORT).show();
            }

        }else{
            ContactData.showNoNetworkDialog((Activity) rootView.getContext());
        }
    }
    private void startPayment(String paymentAmount) {
        // Pattern yyyyMMddHHmmssSS yields a 16-digit id from the current time. Two calls within
        // the same hundredth of a second would give the same id.
        SimpleDateFormat idFormatter = new SimpleDateFormat("yyyyMMddHHmmssSS");
        Date now = new Date();
        transactionId = idFormatter.format(now);
        String payeeUpi =  Preference.getUpi();
        String payeeName = rootView.getContext().getResources().getString(StyleIds.payeeName);
        String transactionRef = transactionId;
        String transactionNote = "" + payeeName;
        String totalAmount = "" + paymentAmount;

        Uri.Builder uriBuilder = new Uri.Builder();
        // Standard UPI link fields: pa payee address, pn payee name, tr transaction reference, tn
        // note, am amount, cu currency fixed to INR. The mc field is sent empty and the note is
        // just the payee name.
        uriBuilder.scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", payeeUpi)
                .appendQueryParameter("pn", "" + payeeName)
                .appendQueryParameter("mc", "")
                .appendQueryParameter("tr", "" + transactionRef)
                .appendQueryParameter("tn", "" + transactionNote)
                .appendQueryParameter("am", "" + totalAmount)
                .appendQueryParameter("cu", "INR");

        // The link must be stored before launchUpiPayment runs, because that method reads it from
        // the field.
        paymentUri = uriBuilder.build();
        launchUpiPayment();




    }



    /**
     * Sizes and pads every view of the buy-spins dialog from fixed design values passed through
     * LayoutScale.scale. Each cast must match the view's real parent in the dialog layout, or a
     * ClassCastException is thrown. The four package blocks repeat the same pattern, and the 100
     * block also has a row of four images.
     */
    private void sizePricingDialog(final AlertDialog alert) {

        // findViewById runs on the shown dialog, so this must be called from the onShow callback
        // after the layout exists; otherwise the lookup returns null.
        LinearLayout.LayoutParams dialogParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.pricingDialogRoot).getLayoutParams();
        int pd = 10;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.pricingDialogRoot).setPadding(pd, pd, pd, pd);

        TextView pgt1 = (TextView) alert.findViewById(ViewIds.pricingTitle);
        pgt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(18));

        float imageSize = 30;
        imageSize = LayoutScale.scale(imageSize);
        // In this dialog closeButton sits in a RelativeLayout, unlike the spins-left dialog where
        // the same id sits in a LinearLayout.
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) alert.findViewById(ViewIds.closeButton).getLayoutParams();
        closeParams.width = (int) imageSize;

        pd = 5;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.closeButton).setPadding(pd, pd, pd, pd);

        LinearLayout.LayoutParams optionParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.pricingTopRow).getLayoutParams();
        pd = 10;
        pd = LayoutScale.scale(pd);
        optionParams.setMargins(pd, pd, pd, 0);

        float buttonWidth = 0;
        buttonWidth = LayoutScale.scale(buttonWidth);
        // Same sizing sequence for each package block: box width and right margin, header padding,
        // title size, square image, discount text, price row, list price text, strike line, final
        // price.
        LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy20Layout).getLayoutParams();
        buttonParams.width = (int) buttonWidth;
        pd = 10;
        pd = LayoutScale.scale(pd);
        buttonParams.setMargins(0, 0, pd, 0);

        FrameLayout.LayoutParams topUpParams = (FrameLayout.LayoutParams) alert.findViewById(ViewIds.buy20Header).getLayoutParams();
        pd = 10;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.buy20Header).setPadding(pd, pd, pd, pd);

        TextView topUpText = (TextView) alert.findViewById(ViewIds.buy20SpinsText);
        topUpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(18));

        imageSize = 80;
        imageSize = LayoutScale.scale(imageSize);
        buttonParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy20Image).getLayoutParams();
        buttonParams.height = (int) imageSize;
        buttonParams.width = (int) imageSize;

        pd = 5;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.buy20Image).setPadding(pd, pd, pd, pd);

        TextView fee1Text = (TextView) alert.findViewById(ViewIds.buy20DiscountText);
        fee1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(12));

        optionParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy20PriceRow).getLayoutParams();

        pd = 5;
        pd = LayoutScale.scale(pd);
        optionParams.setMargins(0, pd, 0, 0);


        FrameLayout.LayoutParams feeParams = (FrameLayout.LayoutParams) alert.findViewById(ViewIds.buy20ListPriceText).getLayoutParams();
        pd = 5;
        pd = LayoutScale.scale(pd);
        feeParams.setMargins(0, pd, 0, pd);
        TextView fee2Text = (TextView) alert.findViewById(ViewIds.buy20ListPriceText);
        fee2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));

        // The strike line is a scaled 1-unit-tall view inset 40 scaled units on each side over the
        // list price.
        float lineWidth = 1;
        lineWidth = LayoutScale.scale(lineWidth);
        feeParams = (FrameLayout.LayoutParams) alert.findViewById(ViewIds.buy20StrikeLine).getLayoutParams();
        feeParams.height = (int) lineWidth;

        pd = 40;
        pd = LayoutScale.scale(pd);
        feeParams.setMargins(pd, 0, pd, 0);

        optionParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy20PriceText).getLayoutParams();
        pd = 5;
        pd = LayoutScale.scale(pd);
        optionParams.setMargins(0, 0, 0, pd);
        TextView priceText = (TextView) alert.findViewById(ViewIds.buy20PriceText);
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(16));


        buttonWidth = 0;
        buttonWidth = LayoutScale.scale(buttonWidth);
        buttonParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy50Layout).getLayoutParams();
        buttonParams.width = (int) buttonWidth;
        pd = 10;
        pd = LayoutScale.scale(pd);
        buttonParams.setMargins(0, 0, pd, 0);

        topUpParams = (FrameLayout.LayoutParams) alert.findViewById(ViewIds.buy50Header).getLayoutParams();
        pd = 10;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.buy50Header).setPadding(pd, pd, pd, pd);

        topUpText = (TextView) alert.findViewById(ViewIds.buy50SpinsText);
        topUpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(18));

        imageSize = 80;
        imageSize = LayoutScale.scale(imageSize);
        buttonParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy50Image).getLayoutParams();
        buttonParams.height = (int) imageSize;
        buttonParams.width = (int) imageSize;

        pd = 5;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.buy50Image).setPadding(pd, pd, pd, pd);

        fee1Text = (TextView) alert.findViewById(ViewIds.buy50DiscountText);
        fee1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(12));

        optionParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy50PriceRow).getLayoutParams();

        pd = 5;
        pd = LayoutScale.scale(pd);
        optionParams.setMargins(0, pd, 0, 0);

        feeParams = (FrameLayout.LayoutParams) alert.findViewById(ViewIds.buy50ListPriceText).getLayoutParams();
        pd = 5;
        pd = LayoutScale.scale(pd);
        feeParams.setMargins(0, pd, 0, pd);

        fee2Text = (TextView) alert.findViewById(ViewIds.buy50ListPriceText);
        fee2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));

        lineWidth = 1;
        lineWidth = LayoutScale.scale(lineWidth);
        feeParams = (FrameLayout.LayoutParams) alert.findViewById(ViewIds.buy50StrikeLine).getLayoutParams();
        feeParams.height = (int) lineWidth;

        pd = 40;
        pd = LayoutScale.scale(pd);
        feeParams.setMargins(pd, 0, pd, 0);

        optionParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy50PriceText).getLayoutParams();
        pd = 5;
        pd = LayoutScale.scale(pd);
        optionParams.setMargins(0, 0, 0, pd);

        priceText = (TextView) alert.findViewById(ViewIds.buy50PriceText);
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(16));

        dialogParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.pricingBottomRow).getLayoutParams();

        pd = 10;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.pricingDialogRoot).setPadding(pd, pd, pd, pd);

        buttonWidth = 0;
        buttonWidth = LayoutScale.scale(buttonWidth);
        buttonParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy100Layout).getLayoutParams();
        buttonParams.width = (int) buttonWidth;
        pd = 10;
        pd = LayoutScale.scale(pd);
        buttonParams.setMargins(0, 0, pd, 0);

        topUpParams = (FrameLayout.LayoutParams) alert.findViewById(ViewIds.buy100Header).getLayoutParams();
        pd = 10;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.buy100Header).setPadding(pd, pd, pd, pd);

        topUpText = (TextView) alert.findViewById(ViewIds.buy100SpinsText);
        topUpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(17));

        imageSize = 30;
        imageSize = LayoutScale.scale(imageSize);
        buttonParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy100LeftImage).getLayoutParams();
        buttonParams.width = (int) imageSize;
        // Height keeps the 30:80 image ratio with integer math: a scaled width of 30 gives 80, and
        // a width of 45 gives 45 * 80 / 30 = 120.
        buttonParams.height = buttonParams.width * 80 / 30;
        pd = 5;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.buy100LeftImage).setPadding(pd, pd, pd, pd);

        // These negative margins are raw pixels, not scaled, so the images overlap their
        // neighbours by the same few pixels on every screen.
        buttonParams.setMargins(0, 0, -5, 0);

        imageSize = 80;
        imageSize = LayoutScale.scale(imageSize);
        buttonParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy100CenterLeftImage).getLayoutParams();
        buttonParams.width = (int) imageSize;
        // Keeps an 80:60 ratio: width 80 gives height 60, and width 120 gives 90.
        buttonParams.height = buttonParams.width * 60 / 80;

        buttonParams.setMargins(0, 0, -7, 0);

        imageSize = 80;
        imageSize = LayoutScale.scale(imageSize);
        buttonParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy100CenterRightImage).getLayoutParams();
        buttonParams.width = (int) imageSize;
        buttonParams.height = buttonParams.width * 60 / 80;

        buttonParams.setMargins(-7, 0, 0, 0);

        imageSize = 30;
        imageSize = LayoutScale.scale(imageSize);
        buttonParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy100RightImage).getLayoutParams();
        buttonParams.width = (int) imageSize;
        buttonParams.height = buttonParams.width * 80 / 30;
        pd = 5;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.buy100RightImage).setPadding(pd, pd, pd, pd);

        buttonParams.setMargins(-5, 0, 0, 0);

        fee1Text = (TextView) alert.findViewById(ViewIds.buy100DiscountText);
        fee1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(12));

        optionParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy100PriceRow).getLayoutParams();

        pd = 5;
        pd = LayoutScale.scale(pd);
        optionParams.setMargins(0, pd, 0, 0);

        feeParams = (FrameLayout.LayoutParams) alert.findViewById(ViewIds.buy100ListPriceText).getLayoutParams();
        pd = 5;
        pd = LayoutScale.scale(pd);
        feeParams.setMargins(0, pd, 0, pd);

        fee2Text = (TextView) alert.findViewById(ViewIds.buy100ListPriceText);
        fee2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));

        lineWidth = 1;
        lineWidth = LayoutScale.scale(lineWidth);
        feeParams = (FrameLayout.LayoutParams) alert.findViewById(ViewIds.buy100StrikeLine).getLayoutParams();
        feeParams.height = (int) lineWidth;

        pd = 40;
        pd = LayoutScale.scale(pd);
        feeParams.setMargins(pd, 0, pd, 0);

        optionParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy100PriceText).getLayoutParams();
        pd = 5;
        pd = LayoutScale.scale(pd);
        optionParams.setMargins(0, 0, 0, pd);

        priceText = (TextView) alert.findViewById(ViewIds.buy100PriceText);
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(16));

        buttonWidth = 0;
        buttonWidth = LayoutScale.scale(buttonWidth);
        buttonParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy500Layout).getLayoutParams();
        buttonParams.width = (int) buttonWidth;
        pd = 10;
        pd = LayoutScale.scale(pd);
        buttonParams.setMargins(0, 0, pd, 0);

        topUpParams = (FrameLayout.LayoutParams) alert.findViewById(ViewIds.buy500Header).getLayoutParams();
        pd = 10;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.buy500Header).setPadding(pd, pd, pd, pd);

        topUpText = (TextView) alert.findViewById(ViewIds.buy500SpinsText);
        topUpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(18));

        imageSize = 80;
        imageSize = LayoutScale.scale(imageSize);
        buttonParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy500Image).getLayoutParams();
        buttonParams.height = (int) imageSize;
        buttonParams.width = (int) imageSize;

        pd = 5;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.buy500Image).setPadding(pd, pd, pd, pd);

        fee1Text = (TextView) alert.findViewById(ViewIds.buy500DiscountText);
        fee1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(12));

        optionParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy500PriceRow).getLayoutParams();

        pd = 5;
        pd = LayoutScale.scale(pd);
        optionParams.setMargins(0, pd, 0, 0);

        feeParams = (FrameLayout.LayoutParams) alert.findViewById(ViewIds.buy500ListPriceText).getLayoutParams();
        pd = 5;
        pd = LayoutScale.scale(pd);
        feeParams.setMargins(0, pd, 0, pd);

        fee2Text = (TextView) alert.findViewById(ViewIds.buy500ListPriceText);
        fee2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));

        lineWidth = 1;
        lineWidth = LayoutScale.scale(lineWidth);
        feeParams = (FrameLayout.LayoutParams) alert.findViewById(ViewIds.buy500StrikeLine).getLayoutParams();
        feeParams.height = (int) lineWidth;

        pd = 40;
        pd = LayoutScale.scale(pd);
        feeParams.setMargins(pd, 0, pd, 0);

        optionParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.buy500PriceText).getLayoutParams();
        pd = 5;
        pd = LayoutScale.scale(pd);
        optionParams.setMargins(0, 0, 0, pd);

        priceText = (TextView) alert.findViewById(ViewIds.buy500PriceText);
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(16));

    }

    /**
     * Sizes the spins-left dialog: header margins, a title row with icon and close button, then
     * two rows of two tier boxes each holding an icon and a count label. The casts assume every
     * listed view has a LinearLayout parent.
     */
    private void sizeSpinsLeftDialog(final AlertDialog alert) {

        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.spinsLeftHeader).getLayoutParams();

        int pd = 10;
        pd = LayoutScale.scale(pd);
        contentParams.setMargins(pd, 0, pd, 0);

        LinearLayout.LayoutParams optionParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.spinsLeftTitleRow).getLayoutParams();

        pd = 10;
        pd = LayoutScale.scale(pd);
        optionParams.setMargins(0, pd, 0, 0);

        float imageSize = 50;
        imageSize = LayoutScale.scale(imageSize);
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.spinsLeftIcon).getLayoutParams();
        imageParams.height = (int) imageSize;
        imageParams.width = (int) imageSize;

        contentParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.spinsLeftTitle).getLayoutParams();
        float boxWidth = 0;
        boxWidth = LayoutScale.scale(boxWidth);
        contentParams.width = (int) boxWidth;

        TextView langText = (TextView) alert.findViewById(ViewIds.spinsLeftTitle);
        langText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(20));

        imageSize = 50;
        imageSize = LayoutScale.scale(imageSize);
        // In this dialog closeButton is sized as a square inside a LinearLayout with scaled
        // padding, so its params are LinearLayout params here.
        LinearLayout.LayoutParams cancelParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.closeButton).getLayoutParams();
        cancelParams.height = (int) imageSize;
        cancelParams.width = (int) imageSize;

        pd = 10;
        pd = LayoutScale.scale(pd);
        cancelParams.setMargins(0, 0, pd, 0);

        pd = 10;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.closeButton).setPadding(pd, pd, pd, pd);

        optionParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.spinsLeftRow1).getLayoutParams();

        pd = 10;
        pd = LayoutScale.scale(pd);
        optionParams.setMargins(pd, 0, pd, 0);

        contentParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.spinsLeft20Box).getLayoutParams();
        boxWidth = 0;
        boxWidth = LayoutScale.scale(boxWidth);
        contentParams.width = (int) boxWidth;

        imageSize = 50;
        imageSize = LayoutScale.scale(imageSize);
        imageParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.spinsLeft20Icon).getLayoutParams();
        imageParams.height = (int) imageSize;
        imageParams.width = (int) imageSize;

        pd = 5;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.spinsLeft20Icon).setPadding(pd, pd, pd, pd);

        langText = (TextView) alert.findViewById(ViewIds.spinsLeft20Text);
        langText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(16));

        contentParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.spinsLeft50Box).getLayoutParams();
        boxWidth = 0;
        boxWidth = LayoutScale.scale(boxWidth);
        contentParams.width = (int) boxWidth;

        imageSize = 50;
        imageSize = LayoutScale.scale(imageSize);
        imageParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.spinsLeft50Icon).getLayoutParams();
        imageParams.height = (int) imageSize;
        imageParams.width = (int) imageSize;

        pd = 5;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.spinsLeft50Icon).setPadding(pd, pd, pd, pd);

        langText = (TextView) alert.findViewById(ViewIds.spinsLeft50Text);
        langText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(16));

        optionParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.spinsLeftRow2).getLayoutParams();

        pd = 10;
        pd = LayoutScale.scale(pd);
        int topPd = 20;
        topPd = LayoutScale.scale(topPd);
        // Only the second row gets a bottom margin, a scaled 20, which spaces the last row from
        // the dialog edge.
        optionParams.setMargins(pd, 0, pd, topPd);

        contentParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.spinsLeft100Box).getLayoutParams();
        boxWidth = 0;
        boxWidth = LayoutScale.scale(boxWidth);
        contentParams.width = (int) boxWidth;

        imageSize = 50;
        imageSize = LayoutScale.scale(imageSize);
        imageParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.spinsLeft100Icon).getLayoutParams();
        imageParams.height = (int) imageSize;
        imageParams.width = (int) imageSize;

        pd = 5;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.spinsLeft100Icon).setPadding(pd, pd, pd, pd);

        langText = (TextView) alert.findViewById(ViewIds.spinsLeft100Text);
        langText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(16));

        contentParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.spinsLeft500Box).getLayoutParams();
        boxWidth = 0;
        boxWidth = LayoutScale.scale(boxWidth);
        contentParams.width = (int) boxWidth;

        imageSize = 50;
        imageSize = LayoutScale.scale(imageSize);
        imageParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.spinsLeft500Icon).getLayoutParams();
        imageParams.height = (int) imageSize;
        imageParams.width = (int) imageSize;

        pd = 5;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.spinsLeft500Icon).setPadding(pd, pd, pd, pd);

        langText = (TextView) alert.findViewById(ViewIds.spinsLeft500Text);
        langText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(16));

    }

    /**
     * Sizes the loss dialog; it uses the same view ids for amountText and okButton as the win
     * dialog, so both layouts must keep those ids under LinearLayout parents.
     */
    private void sizeLossDialog(final AlertDialog alert) {

        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.lossDialogRoot).getLayoutParams();

        int pd = 20;
        pd = LayoutScale.scale(pd);
        contentParams.setMargins(pd, 0, pd, 0);

        pd = 10;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.lossDialogRoot).setPadding(pd, pd, pd, pd);

        float imageHeight = 200;
        imageHeight = LayoutScale.scale(imageHeight);
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.lossImage).getLayoutParams();
        imageParams.height = (int) imageHeight;
        pd = 50;
        pd = LayoutScale.scale(pd);
        imageParams.setMargins(pd, 0, pd, 0);

        pd = 20;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.lossImage).setPadding(pd, pd, pd, pd);

        float imageSize = 30;
        imageSize = LayoutScale.scale(imageSize);
        imageParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.lossCoinIcon).getLayoutParams();
        imageParams.height = (int) imageSize;
        imageParams.width = (int) imageSize;

        // amountText gets a left margin so the amount sits apart from the coin icon before it.
        contentParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.amountText).getLayoutParams();

        pd = 10;
        pd = LayoutScale.scale(pd);
        contentParams.setMargins(pd, 0, 0, 0);

        TextView textView = (TextView) alert.findViewById(ViewIds.amountText);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(22));

        textView = (TextView) alert.findViewById(ViewIds.lossTitle);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(22));

        contentParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.lossMessage).getLayoutParams();

        pd = 10;
        pd = LayoutScale.scale(pd);
        contentParams.setMargins(0, pd, 0, 0);

        textView = (TextView) alert.findViewById(ViewIds.lossMessage);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));

        contentParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.lossButtonRow).getLayoutParams();

        pd = 10;
        pd = LayoutScale.scale(pd);
        contentParams.setMargins(0, pd, 0, 0);

        float buttonWidth = 0;
        buttonWidth = LayoutScale.scale(buttonWidth);
        // The OK button uses only vertical padding, so its width comes from the params set here
        // and the text stays centred by the layout.
        LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.okButton).getLayoutParams();
        buttonParams.width = (int) buttonWidth;

        pd = 5;
        pd = LayoutScale.scale(pd);
        buttonParams.setMargins(pd, 0, 0, 0);

        pd = 14;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.okButton).setPadding(0, pd, 0, pd);

        textView = (TextView) alert.findViewById(ViewIds.okButton);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(18));

    }

    /**
     * Gives the first box the selected background and the other three the default one. Callers
     * pass the tapped box first and the rest in any order.
     */
    private void highlightOption(LinearLayout selectedOption, LinearLayout otherOption1, LinearLayout otherOption2, LinearLayout otherOption3) {

        selectedOption.setBackground(getResources().getDrawable(DrawableIds.optionSelected));
        otherOption1.setBackground(getResources().getDrawable(DrawableIds.optionDefault));
        otherOption2.setBackground(getResources().getDrawable(DrawableIds.optionDefault));
        otherOption3.setBackground(getResources().getDrawable(DrawableIds.optionDefault));
    }
    /**
     * Clears the highlight on all four boxes after a result, matching selectedPrice being reset to
     * 0 at the same point.
     */
    private void resetOptions(LinearLayout option1, LinearLayout option2, LinearLayout option3, LinearLayout option4) {

        option1.setBackground(getResources().getDrawable(DrawableIds.optionDefault));
        option2.setBackground(getResources().getDrawable(DrawableIds.optionDefault));
        option3.setBackground(getResources().getDrawable(DrawableIds.optionDefault));
        option4.setBackground(getResources().getDrawable(DrawableIds.optionDefault));
    }

    /**
     * Shows the buy-spins dialog through ContactData.showDialog and fills it in the onShow
     * callback, where the dialog's views exist. Each of the four package buttons starts a UPI
     * payment for its price and records which tier is being bought.
     */
    private void showPricingDialog() {

        ContactData.showDialog((Activity) rootView.getContext(), LayoutIds.dialogBuySpins, new ContactData.DialogCallback() {

            @Override
            public void onShow(final AlertDialog dialog) {

                // Sizing runs before text is filled, on the same dialog instance passed to the
                // callback.
                sizePricingDialog(dialog);

                TextView spinText = (TextView) dialog.findViewById(ViewIds.buy500SpinsText);
                spinText.setText(Preference.getPriceSpin500() + " Spin");

                spinText = (TextView) dialog.findViewById(ViewIds.buy100SpinsText);
                // The 100 package label shows three bonus spins; showPaymentResult grants them as
                // three extra 20-tier spins.
                spinText.setText(Preference.getPriceSpin100() + " Spin + 3 Spin");

                spinText = (TextView) dialog.findViewById(ViewIds.buy50SpinsText);
                spinText.setText(Preference.getPriceSpin50() + " Spin");

                spinText = (TextView) dialog.findViewById(ViewIds.buy20SpinsText);
                spinText.setText(Preference.getPriceSpin20() + " Spin");

                TextView disText = (TextView) dialog.findViewById(ViewIds.buy20DiscountText);
                disText.setText(Preference.getDiscountSpin20() + "% Discount");

                disText = (TextView) dialog.findViewById(ViewIds.buy50DiscountText);
                disText.setText(Preference.getDiscountSpin50() + "% Discount");

                disText = (TextView) dialog.findViewById(ViewIds.buy100DiscountText);
                disText.setText(Preference.getDiscountSpin100() + "% Discount");


                disText = (TextView) dialog.findViewById(ViewIds.buy500DiscountText);
                disText.setText(Preference.getDiscountSpin500() + "% Discount");


                // These prices are the amounts actually charged: the buy handlers pass the same
                // Preference strings to startPayment.
                TextView amountText = (TextView) dialog.findViewById(ViewIds.buy20PriceText);
                amountText.setText("₹ " + Preference.getSpin20Price());

                amountText = (TextView) dialog.findViewById(ViewIds.buy50PriceText);
                amountText.setText("₹ " + Preference.getSpin50Price());

                amountText = (TextView) dialog.findViewById(ViewIds.buy100PriceText);
                amountText.setText("₹ " + Preference.getSpin100Price());

                amountText = (TextView) dialog.findViewById(ViewIds.buy500PriceText);
                amountText.setText("₹ " + Preference.getSpin500Price());



                // The second price per package comes from the ...PriceDiscount values and is laid
                // out with the strike line sized in sizePricingDialog.
                amountText = (TextView) dialog.findViewById(ViewIds.buy20ListPriceText);
                amountText.setText("₹ " + Preference.getSpin20PriceDiscount());


                amountText = (TextView) dialog.findViewById(ViewIds.buy50ListPriceText);
                amountText.setText("₹ " + Preference.getSpin50PriceDiscount());

                amountText = (TextView) dialog.findViewById(ViewIds.buy100ListPriceText);
                amountText.setText("₹ " + Preference.getSpin100PriceDiscount());

                amountText = (TextView) dialog.findViewById(ViewIds.buy500ListPriceText);
                amountText.setText("₹ " + Preference.getSpin500PriceDiscount());


                ((LinearLayout) dialog.findViewById(ViewIds.buy20Layout)).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Network is checked before the tier is recorded, so an offline tap leaves
                        // selectedOption and selectedAmount unchanged and keeps the dialog open.
                        if (isNetworkAvailable(rootView.getContext())) {
                            selectedOption = 1;
                            String spin20Price =  Preference.getSpin20Price();
                            // A price string that is not a plain integer makes parseInt throw
                            // here, before the payment link is built.
                            selectedAmount = Integer.parseInt(spin20Price);
                            startPayment(spin20Price);
                            dialog.dismiss();
                        } else {
                            ContactData.showNoNetworkDialog((Activity) rootView.getContext());
                        }
                    }

                });

                ((LinearLayout) dialog.findViewById(ViewIds.buy50Layout)).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (isNetworkAvailable(rootView.getContext())) {
                            selectedOption = 2;
                            String spin50Price =  Preference.getSpin50Price();
                            selectedAmount = Integer.parseInt(spin50Price);
                            startPayment(spin50Price);
                            dialog.dismiss();
                        } else {
                            ContactData.showNoNetworkDialog((Activity) rootView.getContext());
                        }
                    }

                });

                ((LinearLayout) dialog.findViewById(ViewIds.buy100Layout)).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (isNetworkAvailable(rootView.getContext())) {
                            selectedOption = 3;
                            String spin100Price =  Preference.getSpin100Price();
                            selectedAmount = Integer.parseInt(spin100Price);
                            startPayment(spin100Price);
                            dialog.dismiss();
                        } else {
                            ContactData.showNoNetworkDialog((Activity) rootView.getContext());
                        }

                    }

                });

                ((LinearLayout) dialog.findViewById(ViewIds.buy500Layout)).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (isNetworkAvailable(rootView.getContext())) {
                            selectedOption = 4;
                            String spin500Price =  Preference.getSpin500Price();
                            selectedAmount = Integer.parseInt(spin500Price);
                            startPayment(spin500Price);
                            dialog.dismiss();
                        } else {
                            ContactData.showNoNetworkDialog((Activity) rootView.getContext());
                        }

                    }

                });

                ((ImageView) dialog.findViewById(ViewIds.closeButton)).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Closing only dismisses the dialog; no tier is selected and no payment
                        // starts.
                        dialog.dismiss();
                    }

                });

            }

        });

    }

    /**
     * Applies scaled sizes, margins and text sizes to the main screen: header, top bar, spins-left
     * button, contact button, top-up button, balance row, wheel, four tier boxes and spin button.
     * It reads views through rootView, so onCreateView runs it right after inflating.
     */
    private void sizeMainLayout() {

        LinearLayout.LayoutParams marqueeParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.headerLayout).getLayoutParams();
        // Margins are scaled at call time: 10 on the sides, 25 on top, none below.
        marqueeParams.setMargins(LayoutScale.scale(10), LayoutScale.scale(25), LayoutScale.scale(10), 0);

        RelativeLayout.LayoutParams coinParams = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.topBarLayout).getLayoutParams();
        int coinMargin = 10;
        coinMargin = LayoutScale.scale(coinMargin);
        coinParams.setMargins(coinMargin, 0, coinMargin, 0);

        float imageWidth = 100;
        imageWidth = LayoutScale.scale(imageWidth);
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.spinsLeftButton).getLayoutParams();
        imageParams.width = (int) imageWidth;
        // Keeps a 100:40 shape: width 100 gives height 40, and width 250 gives 250 * 40 / 100 =
        // 100.
        imageParams.height = imageParams.width * 40 / 100;

        TextView priceText = (TextView) rootView.findViewById(ViewIds.spinsLeftButton);
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));

        int cp = 10;
        cp = LayoutScale.scale(cp);
        rootView.findViewById(ViewIds.spinsLeftButton).setPadding(cp, cp, cp, cp);

        LinearLayout.LayoutParams contactParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.contactLayout).getLayoutParams();

        cp = 10;
        cp = LayoutScale.scale(cp);
        rootView.findViewById(ViewIds.contactLayout).setPadding(cp, cp, cp, cp);

        float callSize = 20;
        callSize = LayoutScale.scale(callSize);
        RelativeLayout.LayoutParams callParams = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.contactIcon).getLayoutParams();
        callParams.height = (int) callSize;
        callParams.width = (int) callSize;

        priceText = (TextView) rootView.findViewById(ViewIds.marqueeText);
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));

        imageWidth = 110;
        imageWidth = LayoutScale.scale(imageWidth);
        imageParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.topUpLayout).getLayoutParams();
        imageParams.width = (int) imageWidth;
        // Keeps a 110:40 shape with integer division: width 110 gives 40, and width 275 gives 275
        // * 40 / 110 = 100.
        imageParams.height = imageParams.width * 40 / 110;

        imageParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.topUpLayout).getLayoutParams();
        cp = 5;
        cp = LayoutScale.scale(cp);
        rootView.findViewById(ViewIds.topUpLayout).setPadding(cp, cp, cp, cp);

        float iconSize = 30;
        iconSize = LayoutScale.scale(iconSize);
        imageParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.balanceIcon).getLayoutParams();
        imageParams.height = (int) iconSize;
        imageParams.width = (int) iconSize;

        cp = 5;
        cp = LayoutScale.scale(cp);
        rootView.findViewById(ViewIds.balanceIcon).setPadding(cp, cp, cp, cp);

        priceText = (TextView) rootView.findViewById(ViewIds.balanceText);
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));

        iconSize = 30;
        iconSize = LayoutScale.scale(iconSize);
        imageParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.addBalanceIcon).getLayoutParams();
        imageParams.height = (int) iconSize;
        imageParams.width = (int) iconSize;

        cp = 5;
        cp = LayoutScale.scale(cp);
        rootView.findViewById(ViewIds.addBalanceIcon).setPadding(cp, cp, cp, cp);

        LinearLayout.LayoutParams wheelParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.wheelContainer).getLayoutParams();
        int sc = 20;
        sc = LayoutScale.scale(sc);
        wheelParams.setMargins(0, sc, 0, 0);

        // The wheel image is kept square at a scaled 354, and the centre image is a scaled 60
        // square on top of it.
        float imageSize = 354;
        imageSize = LayoutScale.scale(imageSize);
        RelativeLayout.LayoutParams spinParams = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.wheelImage).getLayoutParams();
        spinParams.width = (int) imageSize;
        spinParams.height = (int) imageSize;

        imageSize = 60;
        imageSize = LayoutScale.scale(imageSize);
        spinParams = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.wheelCenterImage).getLayoutParams();
        spinParams.height = (int) imageSize;
        spinParams.width = (int) imageSize;

        LinearLayout.LayoutParams optionParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.optionsLayout).getLayoutParams();

        sc = 10;
        sc = LayoutScale.scale(sc);
        int cc = 50;
        cc = LayoutScale.scale(cc);
        int sw = 20;
        sw = LayoutScale.scale(sw);
        // The options row gets 10 on the sides, 50 above and 20 below, each scaled separately.
        optionParams.setMargins(sc, cc, sc, sw);

        float boxWidth = 0;
        boxWidth = LayoutScale.scale(boxWidth);
        contactParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option20Layout).getLayoutParams();
        contactParams.width = (int) boxWidth;

        cp = 10;
        cp = LayoutScale.scale(cp);
        rootView.findViewById(ViewIds.option20Layout).setPadding(cp, cp, cp, cp);

        priceText = (TextView) rootView.findViewById(ViewIds.spins20Text);
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(11));

        contactParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option20Content).getLayoutParams();

        sc = 5;
        sc = LayoutScale.scale(sc);
        contactParams.setMargins(sc, sc, sc, sc);

        contactParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option20Row).getLayoutParams();

        sc = 5;
        sc = LayoutScale.scale(sc);
        cc = 5;
        cc = LayoutScale.scale(cc);
        contactParams.setMargins(0, sc, 0, cc);

        callSize = 20;
        callSize = LayoutScale.scale(callSize);
        imageParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option20Icon).getLayoutParams();
        imageParams.height = (int) callSize;
        imageParams.width = (int) callSize;

        contactParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option20Label).getLayoutParams();

        sc = 5;
        sc = LayoutScale.scale(sc);
        contactParams.setMargins(sc, 0, 0, 0);

        TextView callText = (TextView) rootView.findViewById(ViewIds.option20Label);
        callText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(13));

        boxWidth = 0;
        boxWidth = LayoutScale.scale(boxWidth);
        contactParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option50Layout).getLayoutParams();
        contactParams.width = (int) boxWidth;

        sc = 10;
        sc = LayoutScale.scale(sc);
        cc = 10;
        cc = LayoutScale.scale(cc);
        contactParams.setMargins(cc, 0, cc, 0);

        cp = 10;
        cp = LayoutScale.scale(cp);
        rootView.findViewById(ViewIds.option50Layout).setPadding(cp, cp, cp, cp);

        priceText = (TextView) rootView.findViewById(ViewIds.spins50Text);
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(11));

        contactParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option50Content).getLayoutParams();

        sc = 5;
        sc = LayoutScale.scale(sc);
        contactParams.setMargins(sc, sc, sc, sc);

        contactParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option50Row).getLayoutParams();

        sc = 5;
        sc = LayoutScale.scale(sc);
        cc = 5;
        cc = LayoutScale.scale(cc);
        contactParams.setMargins(0, sc, 0, cc);

        callSize = 20;
        callSize = LayoutScale.scale(callSize);
        imageParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option50Icon).getLayoutParams();
        imageParams.height = (int) callSize;
        imageParams.width = (int) callSize;

        contactParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option50Label).getLayoutParams();

        sc = 5;
        sc = LayoutScale.scale(sc);
        contactParams.setMargins(sc, 0, 0, 0);

        callText = (TextView) rootView.findViewById(ViewIds.option50Label);
        callText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(13));

        boxWidth = 0;
        boxWidth = LayoutScale.scale(boxWidth);
        contactParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option100Layout).getLayoutParams();
        contactParams.width = (int) boxWidth;

        cp = 10;
        cp = LayoutScale.scale(cp);
        rootView.findViewById(ViewIds.option100Layout).setPadding(cp, cp, cp, cp);

        priceText = (TextView) rootView.findViewById(ViewIds.spins100Text);
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(11));

        contactParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option100Content).getLayoutParams();

        sc = 5;
        sc = LayoutScale.scale(sc);
        contactParams.setMargins(sc, sc, sc, sc);

        contactParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option100Row).getLayoutParams();

        sc = 5;
        sc = LayoutScale.scale(sc);
        cc = 5;
        cc = LayoutScale.scale(cc);
        contactParams.setMargins(0, sc, 0, cc);

        callSize = 20;
        callSize = LayoutScale.scale(callSize);
        imageParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option100Icon).getLayoutParams();
        imageParams.height = (int) callSize;
        imageParams.width = (int) callSize;

        contactParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option100Label).getLayoutParams();

        sc = 5;
        sc = LayoutScale.scale(sc);
        contactParams.setMargins(sc, 0, 0, 0);

        callText = (TextView) rootView.findViewById(ViewIds.option100Label);
        callText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(13));

        boxWidth = 0;
        boxWidth = LayoutScale.scale(boxWidth);
        contactParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option500Layout).getLayoutParams();
        contactParams.width = (int) boxWidth;

        sc = 10;
        sc = LayoutScale.scale(sc);
        contactParams.setMargins(sc, 0, 0, 0);

        cp = 10;
        cp = LayoutScale.scale(cp);
        rootView.findViewById(ViewIds.option500Layout).setPadding(cp, cp, cp, cp);

        priceText = (TextView) rootView.findViewById(ViewIds.spins500Text);
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(11));

        contactParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option500Content).getLayoutParams();

        sc = 5;
        sc = LayoutScale.scale(sc);
        contactParams.setMargins(sc, sc, sc, sc);

        contactParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option500Row).getLayoutParams();

        sc = 5;
        sc = LayoutScale.scale(sc);
        cc = 5;
        cc = LayoutScale.scale(cc);
        contactParams.setMargins(0, sc, 0, cc);

        callSize = 20;
        callSize = LayoutScale.scale(callSize);
        imageParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.option500Icon).getLayoutParams();
        imageParams.height = (int) callSize;
        imageParams.width = (int) callSize;

        callText = (TextView) rootView.findViewById(ViewIds.option500Label);
        callText.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(13));

        // The spin button is inset a scaled 80 on both sides and 25 from the options above.
        wheelParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.spinButton).getLayoutParams();

        sc = 80;
        sc = LayoutScale.scale(sc);
        cc = 25;
        cc = LayoutScale.scale(cc);
        wheelParams.setMargins(sc, cc, sc, 0);
    }

    /**
     * Same sizing as sizeLossDialog, applied to the win dialog's own root, image, icon, title and
     * message ids plus the shared amountText and okButton ids.
     */
    private void sizeWinDialog(final AlertDialog alert) {

        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.winDialogRoot).getLayoutParams();

        int pd = 20;
        pd = LayoutScale.scale(pd);
        contentParams.setMargins(pd, 0, pd, 0);

        pd = 10;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.winDialogRoot).setPadding(pd, pd, pd, pd);

        float imageHeight = 200;
        imageHeight = LayoutScale.scale(imageHeight);
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.winImage).getLayoutParams();
        imageParams.height = (int) imageHeight;
        pd = 50;
        pd = LayoutScale.scale(pd);
        imageParams.setMargins(pd, 0, pd, 0);

        pd = 20;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.winImage).setPadding(pd, pd, pd, pd);

        float imageSize = 30;
        imageSize = LayoutScale.scale(imageSize);
        imageParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.winCoinIcon).getLayoutParams();
        imageParams.height = (int) imageSize;
        imageParams.width = (int) imageSize;

        contentParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.amountText).getLayoutParams();

        pd = 10;
        pd = LayoutScale.scale(pd);
        contentParams.setMargins(pd, 0, 0, 0);

        TextView textView = (TextView) alert.findViewById(ViewIds.amountText);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(22));

        textView = (TextView) alert.findViewById(ViewIds.winTitle);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(22));

        contentParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.winMessage).getLayoutParams();

        pd = 10;
        pd = LayoutScale.scale(pd);
        contentParams.setMargins(0, pd, 0, 0);

        textView = (TextView) alert.findViewById(ViewIds.winMessage);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));

        contentParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.winButtonRow).getLayoutParams();

        pd = 10;
        pd = LayoutScale.scale(pd);
        contentParams.setMargins(0, pd, 0, 0);

        float buttonWidth = 0;
        buttonWidth = LayoutScale.scale(buttonWidth);
        LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) alert.findViewById(ViewIds.okButton).getLayoutParams();
        buttonParams.width = (int) buttonWidth;

        pd = 5;
        pd = LayoutScale.scale(pd);
        buttonParams.setMargins(pd, 0, 0, 0);

        pd = 14;
        pd = LayoutScale.scale(pd);
        alert.findViewById(ViewIds.okButton).setPadding(0, pd, 0, pd);

        textView = (TextView) alert.findViewById(ViewIds.okButton);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(18));
    }

    /**
     * Moves the saved outcome position on after a spin. On reaching the last index it wraps to 0,
     * and in the first array phase it also switches selectedArray1 to 2. Example with 10 slots:
     * positions 0..8 advance by one and position 9 resets to 0.
     */
    public  void advanceSpinPosition() {
        // Writes the first-run flag straight to the "PREFERENCE" store so the random outcome order
        // is not chosen again on the next load.
        rootView.getContext().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun_Array", false).apply();
        if (Preference.getSelectedArray1() == 1) {

            // The end test reads the stored position, while the increment uses the field; the two
            // agree because loadSpinSlices copies the stored value into spinPosition before every
            // spin.
            if (Preference.getPosition1() >= selectedSlots.length - 1) {
                Preference.putInt("selectedArray1", 2);
                Preference.putInt("position1", 0);

            } else {
                spinPosition++;
                Preference.putInt("position1", spinPosition);
                Log.d("__500__", "__Main__: " + spinPosition);

            }

        } else {
            // Phase 2 wraps to 0 without changing the phase, so from here the same order repeats.
            if (Preference.getPosition1() >= selectedSlots.length - 1) {
                Preference.putInt("position1", 0);
            } else {
                Preference.putInt("position1", ++spinPosition);
            }
        }


    }

    /**
     * Prepares the outcome list for a spin. On the first run it picks and saves a random order
     * from SpinConfig. It then builds selectedSlots with SpinConfig.selectSlots from the saved
     * order and the combined start and end values, reloads spinPosition, and rebuilds activeSlices
     * so each index maps to the wheel arc carrying that slot's value.
     */
    public  void loadSpinSlices() {

        // The flag is cleared before the order is saved, so even a failed save does not lead to a
        // second random pick.
        if (Preference.isFirstRunArray()) {
            Preference.setFirstRunArray(false);
            Random rand = new Random();
            int randomIndex = rand.nextInt(SpinConfig.orderOptions.length);
            pickedOrder = SpinConfig.orderOptions[randomIndex];
            IntArrayPrefs.saveIntArray(rootView.getContext(), pickedOrder);
        }
        // Both branches build selectedSlots the same way; only the first also logs the saved
        // array.
        if (Preference.getSelectedArray1() == 1) {
            selectedSlots = SpinConfig.selectSlots(IntArrayPrefs.loadIntArray(rootView.getContext()), SpinConfig.combineValues(SpinConfig.startValues, SpinConfig.endValues));
            Log.d("hello_array", "setSelectedValue: " + IntArrayPrefs.loadIntArray(rootView.getContext()).toString());

        } else {
            selectedSlots = SpinConfig.selectSlots(IntArrayPrefs.loadIntArray(rootView.getContext()), SpinConfig.combineValues(SpinConfig.startValues, SpinConfig.endValues));
        }

        spinPosition = Preference.getPosition1();

        // Cleared before refilling, so repeated spins do not stack entries. A slot value that
        // matches no arc adds nothing, which would shift later indexes.
        activeSlices.clear();
        for (int i = 0; i < selectedSlots.length; i++) {
            for (SpinSlice slice : allSlices) {
                if (slice.getValue() == selectedSlots[i])
                    activeSlices.add(slice);
            }

        }


    }

    /**
     * Shows the loss dialog for the chosen tier. The amount shown is selectedPrice minus the slice
     * value: with tier 100 and value 0 the text is "RS. 100". The balance is not changed here,
     * because the stake was paid as a spin, not as coins.
     */
    public  void showLoss(int value) {

        int loss = value - selectedPrice;
        loss = loss * -1;
        // The price is cleared at once, and again in the OK handler, so the next spin requires a
        // new tier tap.
        selectedPrice = 0;
        String lossText = String.valueOf(loss);
        resetOptions(hundredOption, fiftyOption, twentyOption, fiveHundredOption);

        ContactData.showDialog((Activity) rootView.getContext(), LayoutIds.dialogLoss, new ContactData.DialogCallback() {

            @Override
            public void onShow(final AlertDialog dialog) {

                sizeLossDialog(dialog);
                TextView textView = (TextView) dialog.findViewById(ViewIds.amountText);
                textView.setText("RS. " + lossText);

                ((TextView) dialog.findViewById(ViewIds.okButton)).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The spin button, disabled when the spin started, is only re-enabled once
                        // the player confirms the dialog.
                        selectedPrice = 0;
                        spinButton.setEnabled(true);
                        dialog.dismiss();
                    }

                });

            }

        });

        // Sound starts right after the dialog is requested and plays alongside it.
        lossSound.start();

    }

    /**
     * Pays selectedPrice times the slice value into the balance before showing the dialog: tier 50
     * with value 3 adds 150 and shows "RS. 150". It must run before selectedPrice is reset, which
     * is why onAnimationEnd calls it first.
     */
    public  void showWin(int value) {

        int win = selectedPrice * value;
        String winText = String.valueOf(win);
        resetOptions(hundredOption, fiftyOption, twentyOption, fiveHundredOption);
        // The balance is stored at once, so the refresh in onAnimationEnd already shows the new
        // total while the dialog is open.
        Preference.setBalance(Preference.getBalance() + win);

        ContactData.showDialog((Activity) rootView.getContext(), LayoutIds.dialogWin, new ContactData.DialogCallback() {

            @Override
            public void onShow(final AlertDialog dialog) {

                sizeWinDialog(dialog);
                TextView textView = (TextView) dialog.findViewById(ViewIds.amountText);
                textView.setText("RS. " + winText);

                ((TextView) dialog.findViewById(ViewIds.okButton)).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        selectedPrice = 0;
                        spinButton.setEnabled(true);
                        dialog.dismiss();
                    }

                });

            }

        });

        winSound.start();

    }

    /**
     * Request code that ties the UPI chooser launch to onActivityResult; both sides read this
     * field.
     */
    private int UPI_PAYMENT_REQUEST_CODE = 7;

    /**
     * Turns the payment app's reply into a one-item list for handleUpiResponse. A missing reply or
     * any result code other than RESULT_OK or 11 is passed on as "nothing", which the parser
     * treats as a cancellation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == UPI_PAYMENT_REQUEST_CODE) {

            if ((Activity.RESULT_OK == resultCode) || (resultCode == 11)) {
                if (data != null) {
                    // The reply text is read from the "response" extra; it may be null, and
                    // handleUpiResponse replaces a null with "discard".
                    String upiResult = data.getStringExtra("response");
                    Log.e("UPI", "onActivityResult: " + upiResult);
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add(upiResult);
                    handleUpiResponse(dataList);
                } else {
                    Log.e("UPI", "onActivityResult: Return data is null");
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("nothing");
                    handleUpiResponse(dataList);
                }
            } else {
                //when user simply back without payment
                Log.e("UPI", "onActivityResult: Return data is null");
                ArrayList<String> dataList = new ArrayList<>();
                dataList.add("nothing");
                handleUpiResponse(dataList);
            }
        }


    }

    /**
     * Credits purchased spins when paymentStatus marks success, then refreshes the labels and
     * shows a success alert; any other status shows a failure alert and credits nothing. It relies
     * on selectedOption still holding the tier chosen in the pricing dialog.
     */
    public void showPaymentResult() {

        try {
            if (paymentStatus.contains("payment successfull")) {
                int amount = selectedAmount;
                SimpleDateFormat curFormater = new SimpleDateFormat("MMMM dd, yyyy");
                SimpleDateFormat dataInitial = new SimpleDateFormat("dd/MM/yyyy");
                Date date = dataInitial.parse("01/01/2023");
                String dataFormated = curFormater.format(date);
                String orderId = UUID.randomUUID().toString();
                String transactionId = UUID.randomUUID().toString();
                if (amount >= 100 && amount < 200) {

                    String depositAmount = String.valueOf(amount);

                    double no = Double.parseDouble(depositAmount);

                } else if (amount >= 200 && amount <= 499) {

                    String depositAmount = String.valueOf(amount);

                    double no = Double.parseDouble(depositAmount);


                } else if (amount >= 500) {

                    String depositAmount = String.valueOf(amount);

                    double no = Double.parseDouble(depositAmount);


                }

                // Adds the package's spin count from Preference to the matching counter, for
                // example 5 existing 20-tier spins plus a package of 10 gives 15.
                if (selectedOption == 1) {

                    Preference.setSpin20(Preference.getSpin20() + Integer.parseInt(Preference.getPriceSpin20()));

                } else if (selectedOption == 2) {
                    Preference.setSpin50(Preference.getSpin50() + Integer.parseInt(Preference.getPriceSpin50()));

                } else if (selectedOption == 3) {

                    // The 100 package also adds three 20-tier spins, matching the "+ 3 Spin" label
                    // in the pricing dialog.
                    Preference.setSpin100(Preference.getSpin100() + Integer.parseInt(Preference.getPriceSpin100()));
                    Preference.setSpin20(Preference.getSpin20() + 3);


                } else if (selectedOption == 4) {
                    Preference.setSpin500(Preference.getSpin500() + Integer.parseInt(Preference.getPriceSpin500()));

                }
                // Refreshes the labels so the new counters show before the alert appears.
                refreshCoinsText();
                Alerter.Companion.show((Activity) rootView.getContext(), "Hurray success \uD83D\uDE0D", "Spin Add successfully!!!", AlertType.SUCCESS, Gravity.BOTTOM, 5000, ResourcesCompat.getFont(rootView.getContext(), IntegerIds.alertColor));
            } else {
                Alerter.Companion.show((Activity) rootView.getContext(), "Failed \u2639 ", "Please Try Again\u2639\ufe0f\u2639\ufe0f!!", AlertType.ERROR, Gravity.BOTTOM, 2000, ResourcesCompat.getFont(rootView.getContext(), IntegerIds.alertColor));
            }
        } catch (ParseException e) {

            e.printStackTrace();
        }

    }
    /**
     * Parses a UPI reply of key=value pairs joined by "&", sets paymentStatus and then calls
     * showPaymentResult to credit or reject. Nothing happens while offline apart from a toast, so
     * a payment made without a connection at reply time is not credited.
     */
    public void handleUpiResponse(ArrayList<String> dataList) {

        if (isNetworkAvailable(rootView.getContext())) {
            String resultString = dataList.get(0);
            Log.e("__UPI__", "upiPaymentDataOperation: " + resultString);
            // A null reply becomes "discard", which has no "=" and so is handled as a
            // cancellation.
            if (null == resultString) {
                resultString = "discard";
            }
            String status = "";
            String approvalRefNo = "";
            // For example "txnId=A1&Status=SUCCESS&txnRef=77" gives status "success" and
            // approvalRefNo "77". Keys are compared case-insensitively and the status value is
            // lowercased.
            String response[] = resultString.split("&");
            String paymentCancel = "";
            for (int i = 0; i < response.length; i++) {
                String equalStr[] = response[i].split("=");
                // Any piece without "=" marks the reply as cancelled; the "nothing" placeholder is
                // a single such piece. The success test below is checked first, so a reply with
                // status success still succeeds.
                if (equalStr.length < 2) {
                    paymentStatus = "Payment cancelled by user.";
                    paymentCancel = "Payment cancelled by user.";
                } else {
                    if (equalStr[0].toLowerCase().equals("Status".toLowerCase())) {
                        status = equalStr[1].toLowerCase();
                    } else if (equalStr[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || equalStr[0].toLowerCase().equals("txnRef".toLowerCase())) {
                        approvalRefNo = equalStr[1];
                    }
                }
            }

            // Only an exact lowercased status of "success" counts; anything else, such as
            // "failure" or "submitted", falls through to the cancel or failure branch.
            if (status.equals("success")) {
                //Success Transaction
                Alerter.Companion.show((Activity) rootView.getContext(), "Hurray success \uD83D\uDE0D", "Spin Add successfully!!!", AlertType.SUCCESS, Gravity.BOTTOM, 5000, ResourcesCompat.getFont(rootView.getContext(), IntegerIds.alertColor));

                Log.e("__UPI__", "payment successfull: " + approvalRefNo);
                paymentStatus = "payment successfull: " + approvalRefNo;
                refreshCoinsText();


            } else if ("Payment cancelled by user.".equals(paymentCancel)) {
                // A cancelled reply shows an error alert; its paymentStatus text does not contain
                // the success marker, so no spins are credited.
                Alerter.Companion.show((Activity) rootView.getContext(), "Failed \u2639 ", "Payment cancelled by user.", AlertType.ERROR, Gravity.BOTTOM, 2000, ResourcesCompat.getFont(rootView.getContext(), IntegerIds.alertColor));

                Log.e("__UPI__", "Cancelled by user: " + approvalRefNo);
                paymentStatus = "payment Cancelled by user: : " + approvalRefNo;
            } else {
                // On failure the stored payee id is replaced by the second id from Preference, so
                // the next startPayment pays that id.
                Preference.setUpi(Preference.getUpi2());
                Alerter.Companion.show((Activity) rootView.getContext(), "Failed \u2639 ", "Transaction failed.Please try again", AlertType.ERROR, Gravity.BOTTOM, 2000, ResourcesCompat.getFont(rootView.getContext(), IntegerIds.alertColor));
                Log.e("__UPI__", "failed payment: " + approvalRefNo);
                paymentStatus = "payment failed payment: " + approvalRefNo;

            }

            // Runs after paymentStatus is set on every branch, so crediting and the final alert
            // both follow from this parse.
            showPaymentResult();
        } else {

            Log.e("UPI", "Internet issue: ");
            Toast.makeText(rootView.getContext(), "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Builds the screen. The order matters: inflate, size the layout, create sounds, find views,
     * refresh labels (which need the TextViews), bind tier clicks, build the wheel slices (needed
     * by loadSpinSlices), then attach the contact, spin and spins-left listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragmentSpin,container, false);

        // The screen is locked to portrait, so the fixed sizes above are never recomputed for a
        // rotated layout.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        sizeMainLayout();


        // Three players are created per view. The spin sound is released and recreated before each
        // spin, while the win and loss players are reused.
        spinSound = MediaPlayer.create(rootView.getContext(), StringIds.spinSound);
        winSound = MediaPlayer.create(rootView.getContext(), StringIds.winSound);
        lossSound = MediaPlayer.create(rootView.getContext(), StringIds.lossSound);

        // Setup Views
        wheelImage = rootView.findViewById(ViewIds.wheelImage);
        contactLayout =  rootView.findViewById(ViewIds.contactLayout);

        marqueeText = (TextView) rootView.findViewById(ViewIds.marqueeText);
        // Selecting the TextView is what lets a marquee-ellipsized label scroll.
        marqueeText.setSelected(true);

        coinsText =rootView.findViewById(ViewIds.balanceText);
        twentyLeftText =rootView.findViewById(ViewIds.spins20Text);
        fiftyLeftText =rootView.findViewById(ViewIds.spins50Text);
        hundredLeftText =rootView.findViewById(ViewIds.spins100Text);
        spinsLeftButton =rootView.findViewById(ViewIds.spinsLeftButton);
        fiveHundredLeftText =rootView.findViewById(ViewIds.spins500Text);

        // Initial UI updates
        refreshCoinsText();
        // The labels are already refreshed inside refreshCoinsText; both calls need the spin
        // TextViews found just above.
        refreshSpinLabels();
        setupOptionClicks();

        // Must run before the first spin, since loadSpinSlices matches slot values against
        // allSlices.
        buildSlices();

        // Opens the ContactUs activity only when online; otherwise it shows the shared no-network
        // dialog.
        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable(rootView.getContext())) {
                    rootView.getContext().startActivity(new Intent(rootView.getContext(), ContactUs.class));
                } else {
                    ContactData.showNoNetworkDialog((Activity) rootView.getContext());
                }
            }
        });

        spinButton =  rootView.findViewById(ViewIds.spinButton);
        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No tier chosen, or the previous result already cleared it: the spin is refused
                // with a toast and no spin is spent.
                if (selectedPrice == 0) {
                    Toast.makeText(rootView.getContext(), "Please Select Amount", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Marks the spin as running and disables the button; the button is re-enabled only
                // by the OK button of the result dialog.
                spinning = true;
                spinButton.setEnabled(false);

                refreshCoinsText();
                // A stopped MediaPlayer cannot start again without preparing, and onAnimationEnd
                // stops it, so a fresh player is made for every spin.
                spinSound.release();
                spinSound = MediaPlayer.create(rootView.getContext(), StringIds.spinSound);
                spinSound.start();
                // Reloads the outcome list and position from Preference right before they are used
                // to choose the target angle.
                loadSpinSlices();
                // Reduces the last target to 0..359 so the new animation starts where the wheel
                // visibly rests; for example 7200 becomes 0.
                startRotation = wheelRotation % 360;
                // The expression reduces to the slice start plus 6960. Since 6960 = 19 × 360 +
                // 120, the wheel turns 19 full times and rests at start + 120 modulo 360: for the
                // arc at 240, the target is 7200, resting at 0.
                wheelRotation = activeSlices.get(spinPosition).getEnd()
                        - (activeSlices.get(spinPosition).getEnd() - activeSlices.get(spinPosition).getStart())
                        + 6960; // extra rotation so the wheel turns many times before stopping


                // Rotates around the image centre (pivot 0.5, 0.5) for 5 seconds and slows down
                // towards the end; fillAfter keeps the wheel at the final angle after the
                // animation ends.
                RotateAnimation rotateAnimation = new RotateAnimation(startRotation, wheelRotation, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(5000);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setInterpolator(new DecelerateInterpolator());

                rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Tab switching, top-up and contact are disabled during the spin so the
                        // fragment cannot be replaced before onAnimationEnd runs.
                        MainActivity.tabShop.setEnabled(false);
                        MainActivity.tabProfile.setEnabled(false);
                        topUpLayout.setEnabled(false);
                        contactLayout.setEnabled(false);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Reads the landed slice before advanceSpinPosition moves the index, so
                        // the result always matches the animated target.
                        if (activeSlices.get(spinPosition).getValue() == 0) {
                            showLoss(activeSlices.get(spinPosition).getValue());
                        } else {
                            showWin(activeSlices.get(spinPosition).getValue());
                        }

                        // The spinning flag clears here, but the spin button stays disabled until
                        // the result dialog is confirmed.
                        spinning = false;

                        refreshCoinsText();
                        // The position advances only after the result is shown, so the next spin's
                        // loadSpinSlices reads the following slot.
                        advanceSpinPosition();

                        // Stopping ends the spin sound together with the animation; the player is
                        // recreated on the next spin.
                        spinSound.stop();

                        MainActivity.tabShop.setEnabled(true);
                        MainActivity.tabProfile.setEnabled(true);
                        topUpLayout.setEnabled(true);
                        contactLayout.setEnabled(true);

                    }

                });

                // Starts the animation; the code below runs at once, so the spin is taken off the
                // counter while the wheel is still turning.
                wheelImage.startAnimation(rotateAnimation);

                // Deduct spin
                if (selectedPrice == 20) {
                    // One spin of the chosen tier is spent per tap, for example 3 left in the 100
                    // tier becomes 2; the labels show it on the next refresh.
                    Preference.setSpin20(Preference.getSpin20() - 1);
                } else if (selectedPrice == 50) {
                    Preference.setSpin50(Preference.getSpin50() - 1);
                } else if (selectedPrice == 100) {
                    Preference.setSpin100(Preference.getSpin100() - 1);
                } else if (selectedPrice == 500) {
                    Preference.setSpin500(Preference.getSpin500() - 1);
                }
            }
        });


        // Shows a dialog with the current counts of all four tiers, read from Preference each time
        // it opens.
        spinsLeftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ContactData.showDialog((Activity)rootView.getContext(), LayoutIds.dialogSpinsLeft, new ContactData.DialogCallback() {

                    @Override
                    public void onShow(final AlertDialog dialog) {

                        // Sizing runs inside onShow, once the dialog's views exist, and before the
                        // counts are written into them.
                        sizeSpinsLeftDialog(dialog);


                        TextView spinText = (TextView) dialog.findViewById(ViewIds.spinsLeft20Text);
                        int spins20 = Preference.getSpin20();
                        spinText.setText(spins20 + " Spin Left");

                        spinText = (TextView) dialog.findViewById(ViewIds.spinsLeft50Text);
                        int spin50 = Preference.getSpin50();
                        spinText.setText(spin50 + " Spin Left");

                        spinText = (TextView) dialog.findViewById(ViewIds.spinsLeft100Text);
                        int spins100 = Preference.getSpin100();
                        spinText.setText(spins100 + " Spin Left");

                        spinText = (TextView) dialog.findViewById(ViewIds.spinsLeft500Text);
                        int spins500 = Preference.getSpin500();
                        spinText.setText(spins500 + " Spin Left");

                        ((ImageView) dialog.findViewById(ViewIds.closeButton)).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }

                        });

                    }

                });

            }

        });

        // The same view is kept in rootView, which all handlers above use for lookups and Context.
        return rootView;
    }
}
