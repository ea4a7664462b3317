/*
 * Shows the stored balance, lets the user pick a payment app and enter a UPI ID, and on submit
 * withdraws the whole balance when it meets a minimum limit. onCreateView builds everything. It
 * inflates and rescales the layout, loads saved transactions from SharedPreferences into the
 * transactions list, and binds that list to the RecyclerView through a fresh adapter. A successful
 * submit lowers the balance in Preference, appends a Transaction, writes a matching Withdrawal
 * record to Firebase Realtime Database, then saves the list as JSON and reloads it. All helpers
 * read rootView, so they work only after onCreateView has assigned it.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.transaction.DrawableIds;
import app.transaction.IntegerIds;
import app.transaction.LayoutIds;
import app.transaction.Transaction;
import app.transaction.TransactionAdapter;
import app.transaction.ViewIds;

import app.ui.list.LayoutScale;
import app.ui.list.Withdrawal;

import com.google.gson.reflect.TypeToken;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.Preference;
import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.SplashActivity;

import app.alert.AlertType;
import app.alert.Alerter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Pattern;

public class WithdrawFragment extends Fragment {

    TextView balanceText;
    RecyclerView recyclerView;
    TransactionAdapter adapter;
    /**
     * Raw list of Transaction objects shared with the adapter. loadTransactions replaces it with a
     * new instance, so the adapter must be rebuilt afterwards to show the new list.
     */
    ArrayList transactions;
    EditText upiInput, amountInput;
    LinearLayout gpayOption, paytmOption, phonePeOption;
    AppCompatButton submitButton;
    boolean upiValid;
    View rootView;

    /**
     * Creates a new adapter over the current transactions reference each time. Call it after
     * loadTransactions, because a reload swaps out the list the old adapter holds.
     */
    private void setupRecyclerView() {
        adapter = new TransactionAdapter(transactions, rootView.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Accepts 2 to 256 letters, digits, dots or hyphens, then @, then one letter followed by 2 to
     * 64 letters, so the handle is 3 to 65 letters. For example, "name.1@bank" matches, "a@bank"
     * fails on a one-character prefix, and "ab@ok" fails on a two-letter handle. Digits or dots
     * after @ never match.
     */
    public static boolean isValidUpi(String str) {

        // Regex to check valid UPI.
        Pattern regex = Pattern.compile(
                "^[a-zA-Z0-9.-]{2,256}"
                        + "@[a-zA-Z][a-zA-Z]{2,64}$");

        // If the UPI is null
        // return false
        if (str == null) {
            // Null is rejected here before the matcher, which would throw on it.
            return false;
        }

        // matches() requires the whole string to fit, so leading or trailing spaces fail; the
        // submit handler trims input first.
        return regex.matcher(str).matches();
    }


    /**
     * Writes the list as JSON under key "courses" in the "DATAManagerCall" preferences, resets
     * both inputs, then reloads and rebinds. apply() updates the in-memory preferences at once and
     * writes to disk later, so the immediate loadTransactions reads the JSON just stored.
     */
    private void saveTransactions() {

        SharedPreferences sharedPreferences = rootView.getContext().getSharedPreferences("DATAManagerCall", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(transactions);

        editor.putString("courses", json);
        editor.apply();
        upiInput.setText("");
        amountInput.setText("Rs." + Preference.getBalance());

        loadTransactions();
        setupRecyclerView();
    }

    /**
     * The first argument gets the selected drawable and the other two get the unselected one, so
     * callers pass the tapped option first. The order of the last two does not matter.
     */
    private void highlightSelected(LinearLayout selectedOption, LinearLayout option2, LinearLayout option3) {

        selectedOption.setBackground(requireContext().getDrawable(DrawableIds.optionSelected));
        option2.setBackground(requireContext().getDrawable(DrawableIds.optionUnselected));
        option3.setBackground(requireContext().getDrawable(DrawableIds.optionUnselected));
    }

    /**
     * Every margin, padding, width, height and text size goes through LayoutScale.scale. Text
     * sizes use COMPLEX_UNIT_PX, so the scaled values are taken as pixels. Each cast to
     * LinearLayout.LayoutParams requires that view's parent to be a LinearLayout, or a
     * ClassCastException is thrown. The params are changed in place without requestLayout, which
     * is enough because this runs from onCreateView before the view is first laid out.
     */
    private void applyScaledLayout() {
        View earning = rootView.findViewById(ViewIds.earningLayout);
        LinearLayout.LayoutParams eParams = (LinearLayout.LayoutParams) earning.getLayoutParams();
        int ep = LayoutScale.scale(15);
        eParams.setMargins(ep, ep, ep, ep);

        LinearLayout.LayoutParams balanceTitleTextParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.balanceTitleText).getLayoutParams();
        int bttpm = LayoutScale.scale(0);
        balanceTitleTextParams.width = bttpm;

        bttpm = LayoutScale.scale(20);
        rootView.findViewById(ViewIds.balanceTitleText).setPadding(bttpm, LayoutScale.scale(10), bttpm, LayoutScale.scale(10));
        ((TextView) rootView.findViewById(ViewIds.balanceTitleText)).setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(20));

        LinearLayout.LayoutParams balanceTextParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.balanceLayout).getLayoutParams();
        balanceTextParams.setMargins(0, 0, 0, LayoutScale.scale(5));

        balanceTextParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.balanceIcon).getLayoutParams();
        bttpm = LayoutScale.scale(30);
        balanceTextParams.height = bttpm;
        balanceTextParams.width = bttpm;

        balanceTextParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.balanceText).getLayoutParams();
        balanceTextParams.setMargins(LayoutScale.scale(10), 0, 0, 0);
        ((TextView) rootView.findViewById(ViewIds.balanceText)).setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(30));

        balanceTextParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.balanceHint).getLayoutParams();
        balanceTextParams.setMargins(0, 0, 0, LayoutScale.scale(10));
        ((TextView) rootView.findViewById(ViewIds.balanceHint)).setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(10));

        eParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.paymentOptions).getLayoutParams();
        eParams.setMargins(LayoutScale.scale(20), LayoutScale.scale(10), LayoutScale.scale(20), 0);

        //PhonePe
        View phonePeOption = rootView.findViewById(ViewIds.phonePeOption);
        LinearLayout.LayoutParams phonePeParams = (LinearLayout.LayoutParams) phonePeOption.getLayoutParams();
        int p = LayoutScale.scale(80);
        phonePeParams.width = p;
        int p1 = LayoutScale.scale(10);
        phonePeOption.setPadding(p1, p1, p1, p1);

        LinearLayout.LayoutParams phonePeImgTextParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.phonePeImage).getLayoutParams();
        int pImgHeight = LayoutScale.scale(50);
        phonePeImgTextParams.height = pImgHeight;
        phonePeImgTextParams.width = pImgHeight;
        int pImgPadding = LayoutScale.scale(10);
        rootView.findViewById(ViewIds.phonePeImage).setPadding(pImgPadding, pImgPadding, pImgPadding, pImgPadding);

        int pTitleHeight = LayoutScale.scale(0);
        ((LinearLayout.LayoutParams) rootView.findViewById(ViewIds.phonePeTitle).getLayoutParams()).height = pTitleHeight;
        ((TextView) rootView.findViewById(ViewIds.phonePeTitle)).setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));

        //Gpay
        View gpayOption = rootView.findViewById(ViewIds.gpayOption);
        // The three option tiles share width, padding, icon size and title size; only GPay also
        // gets horizontal margins of scale(14) on each side.
        LinearLayout.LayoutParams gpayParams = (LinearLayout.LayoutParams) gpayOption.getLayoutParams();
        p = LayoutScale.scale(80);
        gpayParams.width = p;
        gpayParams.setMargins(LayoutScale.scale(14), 0, LayoutScale.scale(14), 0);
        p = LayoutScale.scale(10);
        gpayOption.setPadding(p, p, p, p);

        LinearLayout.LayoutParams gpayImgTextParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.gpayImage).getLayoutParams();
        p = LayoutScale.scale(50);
        gpayImgTextParams.height = p;
        gpayImgTextParams.width = p;
        p = LayoutScale.scale(10);
        rootView.findViewById(ViewIds.gpayImage).setPadding(p, p, p, p);

        p = LayoutScale.scale(0);
        ((LinearLayout.LayoutParams) rootView.findViewById(ViewIds.gpayTitle).getLayoutParams()).height = p;
        ((TextView) rootView.findViewById(ViewIds.gpayTitle)).setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));

        //Paytm
        View paytmOption = rootView.findViewById(ViewIds.paytmOption);
        LinearLayout.LayoutParams paytmParams = (LinearLayout.LayoutParams) paytmOption.getLayoutParams();
        p = LayoutScale.scale(80);
        paytmParams.width = p;
        p1 = LayoutScale.scale(10);
        paytmOption.setPadding(p1, p1, p1, p1);

        LinearLayout.LayoutParams paytmImgTextParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.paytmImage).getLayoutParams();
        p = LayoutScale.scale(50);
        paytmImgTextParams.height = p;
        paytmImgTextParams.width = p;
        p = LayoutScale.scale(10);
        rootView.findViewById(ViewIds.paytmImage).setPadding(p, p, p, p);

        p = LayoutScale.scale(0);
        ((LinearLayout.LayoutParams) rootView.findViewById(ViewIds.paytmTitle).getLayoutParams()).height = p;
        ((TextView) rootView.findViewById(ViewIds.paytmTitle)).setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(14));

        //UPI ID
        View upiOption = rootView.findViewById(ViewIds.upiInput);
        // upiOption is reused for the amount field below. Both inputs get the same padding and
        // text size, but the amount field has no top or bottom margin.
        LinearLayout.LayoutParams upiParams = (LinearLayout.LayoutParams) upiOption.getLayoutParams();
        p = LayoutScale.scale(20);
        upiParams.setMargins(p, p, p, p);
        p = LayoutScale.scale(15);
        upiOption.setPadding(p, p, p, p);
        ((TextView) rootView.findViewById(ViewIds.upiInput)).setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(16));

        upiOption = rootView.findViewById(ViewIds.amountInput);
        upiParams = (LinearLayout.LayoutParams) upiOption.getLayoutParams();
        upiParams.setMargins(LayoutScale.scale(20), 0, LayoutScale.scale(20), 0);
        p = LayoutScale.scale(15);
        upiOption.setPadding(p, p, p, p);
        ((TextView) rootView.findViewById(ViewIds.amountInput)).setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(16));

        upiParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.submitButton).getLayoutParams();
        upiParams.setMargins(LayoutScale.scale(80), LayoutScale.scale(25), LayoutScale.scale(80), 0);

        upiParams = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.transactionList).getLayoutParams();
        upiParams.setMargins(LayoutScale.scale(5), LayoutScale.scale(5), LayoutScale.scale(5), 0);
    }

    /**
     * Gson needs the TypeToken to rebuild Transaction objects, because the list's element type is
     * erased at runtime. When the key is absent, getString returns null, fromJson returns null for
     * it, and the list falls back to empty, so transactions is never null after this.
     */
    public void loadTransactions() {

        SharedPreferences sharedPreferences = rootView.getContext().getSharedPreferences("DATAManagerCall", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("courses", null);
        Type type = new TypeToken<ArrayList<Transaction>>() {
        }.getType();
        transactions = gson.fromJson(json, type);
        if (transactions == null) {
            transactions = new ArrayList();
        }
    }

    /**
     * Order matters here. rootView must be assigned before applyScaledLayout and the find calls,
     * and loadTransactions must run before setupRecyclerView so the adapter receives a non-null
     * list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(LayoutIds.fragmentWithdraw, container, false);
        // Lock the screen to portrait
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        applyScaledLayout();

        balanceText = rootView.findViewById(ViewIds.balanceText);
        balanceText.setText(String.valueOf(Preference.getBalance()));

        recyclerView = rootView.findViewById(ViewIds.transactionList);
        gpayOption = rootView.findViewById(ViewIds.gpayOption);
        paytmOption = rootView.findViewById(ViewIds.paytmOption);
        phonePeOption = rootView.findViewById(ViewIds.phonePeOption);
        // PhonePe starts highlighted, while the UPI hint keeps whatever the layout defines until
        // an option is tapped.
        phonePeOption.setBackground(requireContext().getDrawable(DrawableIds.optionSelected));

        upiInput = rootView.findViewById(ViewIds.upiInput);

        amountInput = rootView.findViewById(ViewIds.amountInput);
        // The amount field shows the balance with an "Rs." prefix for display only. The submit
        // handler never reads it and always uses the full balance.
        amountInput.setText("Rs." + Preference.getBalance());

        loadTransactions();
        setupRecyclerView();

        // Prefills a previously saved UPI ID. The submit handler stores whatever was typed, even
        // when validation fails or the user is not logged in.
        if (Preference.getUserUpi() != null) {
            upiInput.setText(Preference.getUserUpi());
        }

        submitButton = rootView.findViewById(ViewIds.submitButton);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a signed-in Firebase user can withdraw; otherwise a toast is shown and the
                // typed UPI is still saved.
                if (SplashActivity.firebaseAuth.getCurrentUser() != null) {

                    try {

                        // Parses the limit once for logging. If Preference.getWithdrawLimit() is
                        // not a number, NumberFormatException is thrown here and the catch below
                        // ends the click with no change and no message to the user.
                        Log.d("WithdrawFragment", "onClick: " + Integer.parseInt(Preference.getWithdrawLimit()));

                        // The whole balance is withdrawn
                        int numericWithdrawAmount = Preference.getBalance();
                        String upiId = upiInput.getText().toString().trim();
                        // The UPI is saved before it is validated, so an empty or invalid value
                        // replaces the stored one.
                        Preference.setUserUpi(upiId);
                        String withdrawAmount = String.valueOf(numericWithdrawAmount);

                        // Validation for UPI ID
                        if (TextUtils.isEmpty(upiId)) {
                            upiInput.setError("Please enter UPI ID");
                            upiInput.requestFocus();
                            return;
                        }

                        // calling method isValidUpi() for checking
                        // whether UPI ID entered is correct or not
                        upiValid = isValidUpi(upiId);
                        if (upiValid == false) {
                            upiInput.setError("Invalid UPI ID");
                            upiInput.requestFocus();
                            return;
                        }

                        // Validation for amount
                        if (TextUtils.isEmpty(withdrawAmount)) {
                            amountInput.setError("Please enter Amount");
                            amountInput.requestFocus();
                            return;
                        }

                        // With a balance of 250, withdrawAmount is "250" and finalAmount is 250,
                        // so the balance set below becomes 250 - 250 = 0.
                        int finalAmount = Integer.parseInt(withdrawAmount);

                        // Example: with limit "100" and balance 80, 80 < 100 shows "Withdraw Limit
                        // is Minimum Rs.100" at the bottom for 2000 ms and nothing is withdrawn. A
                        // balance of exactly 100 passes.
                        if (numericWithdrawAmount < Integer.parseInt(Preference.getWithdrawLimit())) {
                            Alerter.Companion.show((Activity) rootView.getContext()
                                    , "Withdraw Limit", "Withdraw Limit is Minimum Rs." + Integer.parseInt(Preference.getWithdrawLimit())
                                    , AlertType.ERROR, Gravity.BOTTOM, 2000L, ResourcesCompat.getFont(rootView.getContext(), IntegerIds.alertFont));

                            return;
                        }

                        Preference.setBalance(numericWithdrawAmount - finalAmount);
                        upiInput.setText("");
                        balanceText.setText("" + Preference.getBalance());
                        // One random UUID identifies the withdrawal both in the local Transaction
                        // and as the Firebase child key, so a local entry can be matched to its
                        // remote record.
                        String id = UUID.randomUUID().toString();
                        transactions.add(new Transaction(withdrawAmount, id));

                        // The record goes to users/<saved device id>/<id> with status "Pending".
                        // It is keyed by device id rather than by the Firebase user, and setValue
                        // is started without waiting for its result.
                        DatabaseReference root = FirebaseDatabase.getInstance().getReference().child("users");
                        Withdrawal withdrawal = new Withdrawal(Preference.getUsername(), Preference.getUserUpi(), withdrawAmount, id, "Pending");
                        root.child(Preference.getSavedDeviceId()).child(id).setValue(withdrawal);

                        // notifyItemInserted updates the current adapter. saveTransactions then
                        // persists the list, reloads it and attaches a new adapter over the
                        // reloaded copy.
                        adapter.notifyItemInserted(transactions.size() - 1);
                        saveTransactions();

                    } catch (NumberFormatException e) {
                        e.printStackTrace();


                    }

                } else {
                    Toast.makeText(rootView.getContext(), "Please Login First", Toast.LENGTH_SHORT).show();
                    // Keeps the typed UPI so onCreateView can prefill it next time.
                    Preference.setUserUpi(upiInput.getText().toString().trim());
                }
            }
        });

        // Each option changes only the input hint and highlight; the chosen app is not stored or
        // sent with the withdrawal.
        gpayOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upiInput.setHint("Enter GPay Number/UPI ID");
                highlightSelected(gpayOption, paytmOption, phonePeOption);
            }
        });

        paytmOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upiInput.setHint("Enter Paytm Number/UPI ID");
                highlightSelected(paytmOption, gpayOption, phonePeOption);
            }
        });

        phonePeOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upiInput.setHint("Enter Phone Pe Number/UPI ID");
                highlightSelected(phonePeOption, gpayOption, paytmOption);
            }
        });


        return rootView;
    }
}
