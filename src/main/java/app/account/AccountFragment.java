/*
 * Builds the account screen: it inflates a layout, locks the activity to portrait, resizes its
 * views through scale(), and shows either a sign-in row or the signed-in user's name, email,
 * balance and photo. Tapping the sign-in row starts Google Sign-In with request code 123.
 * onActivityResult passes the returned account to FirebaseAuthWithGoogle, which exchanges its ID
 * token for a Firebase credential. On success it copies the user's name, email and photo URL into
 * Preference and calls updateUserInfo, which redraws from those stored values. One ProgressDialog
 * is shown when sign-in starts and is dismissed on each outcome, and four cards open a policy
 * link, open the store listing (two cards) or share a text.
 */
package app.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.transaction.DrawableIds;
import app.transaction.LayoutIds;
import app.transaction.StyleIds;
import app.transaction.ViewIds;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.Preference;
import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.SplashActivity;

import static app.ui.list.LayoutScale.scale;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every view field below is assigned in onCreateView, so any method that touches them, including
 * the public updateUserInfo, must only run after onCreateView has run.
 */
public class AccountFragment extends Fragment {

    /**
     * Root of the inflated layout; every view lookup and every Context used here (toasts, dialog,
     * Glide, the sign-in client) comes from it.
     */
    View rootView;

    //google signIn and firebase auth
    GoogleSignInClient signInClient;
    /**
     * Used to sign in and to read the user after success; updateUserInfo reads the current user
     * from SplashActivity.firebaseAuth rather than this field.
     */
    FirebaseAuth firebaseAuth;
    TextView subtitleText;

    RelativeLayout signInLayout;
    TextView nameText;
    TextView emailText;
    TextView balanceText;
    CircleImageView profileImage;
    TextView versionText;
    /**
     * One dialog per view creation, shared by startSignIn and by every completion path of the
     * sign-in flow.
     */
    ProgressDialog progressDialog;
    MaterialCardView headerCard;

    /**
     * These four cards are also the rows sized in applyLayoutSizes under ids u, v, w and x.
     */
    CardView openBrowserCard;
    CardView rateAppCard;
    CardView shareAppCard;
    CardView moreAppsCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned rootView to
        // the container itself.
        rootView = inflater.inflate(LayoutIds.m, container, false);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come after inflation because it reads views straight from rootView, and it runs
        // before the first layout pass, so its in-place parameter edits take effect.
        applyLayoutSizes();
        progressDialog = new ProgressDialog(rootView.getContext());
        progressDialog.setMessage("loading");
        profileImage = rootView.findViewById(ViewIds.I1);
        subtitleText = rootView.findViewById(ViewIds.f);
        signInLayout = rootView.findViewById(ViewIds.P1);
        nameText = rootView.findViewById(ViewIds.I);
        emailText = rootView.findViewById(ViewIds.q3);
        balanceText = rootView.findViewById(ViewIds.i);
        versionText = rootView.findViewById(ViewIds.l3);
        versionText.setText("Version  0.1.4");
        // The ID token requested below is what FirebaseAuthWithGoogle turns into a Firebase
        // credential; without requestIdToken, account.getIdToken() returns null.
        firebaseAuth = FirebaseAuth.getInstance();
        //googleSignInOptions for firebase authentication
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(StyleIds.serverClientId))
                .requestEmail().build();
        //googleSignInClient for startSignIn to firebase
        signInClient = GoogleSignIn.getClient(rootView.getContext(), signInOptions);


        // Must follow the findViewById calls above: it writes to nameText, emailText, balanceText,
        // subtitleText, profileImage and signInLayout, which stay null until assigned.
        updateUserInfo();


        headerCard = rootView.findViewById(ViewIds.E1);
        headerCard.setBackgroundResource(DrawableIds.a);

        openBrowserCard = rootView.findViewById(ViewIds.u);
        openBrowserCard.setBackgroundResource(DrawableIds.b);

        rateAppCard = rootView.findViewById(ViewIds.v);
        rateAppCard.setBackgroundResource(DrawableIds.b);

        shareAppCard = rootView.findViewById(ViewIds.w);
        shareAppCard.setBackgroundResource(DrawableIds.b);

        moreAppsCard = rootView.findViewById(ViewIds.x);
        moreAppsCard.setBackgroundResource(DrawableIds.b);


        openBrowserCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address comes from Preference.getPolicy(). The intent is first pinned to one
                // browser package; if that app is absent, the catch clears the package so any app
                // handling ACTION_VIEW can open the link. FLAG_ACTIVITY_NEW_TASK lets the start
                // succeed even if the view's context is not an Activity.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Preference.getPolicy()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.android.chrome");
                try {
                    rootView.getContext().startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    intent.setPackage(null);
                    rootView.getContext().startActivity(intent);
                }
            }
        });
        rateAppCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + rootView.getContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(rootView.getContext(), " unable to find market app", Toast.LENGTH_SHORT).show();
                }
            }
        });

        moreAppsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + rootView.getContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(rootView.getContext(), " unable to find market app", Toast.LENGTH_SHORT).show();
                }
            }
        });
        shareAppCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SEND with type text/plain lets any app that accepts plain text receive
                // the message; the subject comes from a string resource and the body is a fixed
                // text ending in a store link.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareSubject = getString(StyleIds.d);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                String shareBody = "Are you looking to earn Money online? 5x Money helps you to earn cash by playing fun game.\n\n" +
                        "Download offers from '5x Money' and get instant rewards in wallet.\n\n" +
                        "Earn up to INR 1000-3000 daily.\n\n" +
                        "Get rewards amount and earning in Paytm/UPI/Bank account.\n\n" +
                        "https://play.google.com/store/apps/details?id=com.belvelix.onetofivexwin.spinkdswheel.spinwheel";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // The chooser shows the app picker on every tap instead of reusing a remembered
                // default.
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        //on signIn Layout click , start signInClient activity result
        signInLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSignIn();
            }
        });

        return rootView;
    }

    private void startSignIn() {
        Intent signInIntent = signInClient.getSignInIntent();
        // 123 is the request code onActivityResult checks for; the two values must stay equal, or
        // the result is ignored and the dialog is never dismissed.
        startActivityForResult(signInIntent, 123);
        // The dialog is dismissed in onActivityResult when the Google step throws ApiException, or
        // once Firebase sign-in succeeds or fails.
        progressDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code pass through to the superclass only.
        if (requestCode == 123) {
            // getSignedInAccountFromIntent returns an already completed Task, so getResult can be
            // read at once; a cancelled or failed Google step surfaces as ApiException.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                FirebaseAuthWithGoogle(account);

            } catch (ApiException e) {
                Toast.makeText(rootView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        }
    }

    private void FirebaseAuthWithGoogle(GoogleSignInAccount account) {
        // The credential is built from the Google ID token alone; the access token argument is
        // null.
        AuthCredential authCredential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        // The cast requires the view's context to be an Activity. A listener scoped to an activity
        // is removed when that activity stops, so a result arriving after that is not delivered
        // here.
        firebaseAuth.signInWithCredential(authCredential).addOnCompleteListener((Activity) rootView.getContext(), new OnCompleteListener() {
            @Override
            public void onComplete(@NonNull Task task) {
                if (task.isSuccessful()) {
                    progressDialog.dismiss();
                    // Read after a successful sign-in, so this is the user just signed in. Name,
                    // email and photo are copied into Preference because updateUserInfo shows the
                    // stored values, not the FirebaseUser fields.
                    FirebaseUser user = firebaseAuth.getCurrentUser();
                    Preference.setUsername(user.getDisplayName());
                    Preference.setUserEmail(user.getEmail());
                    // An account without a photo stores none, and the placeholder is shown.
                    Preference.setUserPhoto(user.getPhotoUrl() == null ? null : user.getPhotoUrl().toString());

                    updateUserInfo();


                } else {
                    // The dialog is dismissed before the toast so a failed sign-in does not leave
                    // the screen blocked.
                    progressDialog.dismiss();
                    Toast.makeText(rootView.getContext(), "Sorry auth failed.", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * Picks one of two states by whether SplashActivity.firebaseAuth has a current user. Signed
     * in: it shows five profile views, fills them from Preference and hides the sign-in row.
     * Signed out: it only makes the sign-in row visible and changes no other view.
     */
    public void updateUserInfo() {
        FirebaseUser user = SplashActivity.firebaseAuth.getCurrentUser();
        if (user != null) {
            nameText.setVisibility(View.VISIBLE);
            emailText.setVisibility(View.VISIBLE);
            balanceText.setVisibility(View.VISIBLE);
            subtitleText.setVisibility(View.VISIBLE);
            profileImage.setVisibility(View.VISIBLE);
            nameText.setText(Preference.getUsername());
            emailText.setText(Preference.getUserEmail());
            // The stored balance is turned into text with String.valueOf, so a stored balance of
            // 25 is shown as the text 25.
            balanceText.setText(String.valueOf(Preference.getBalance()));
            // Loads the stored photo address into the circular image, using the placeholder
            // drawable until an image is loaded.
            Glide.with(rootView.getContext())
                    .load(Preference.getUserPhoto())
                    .placeholder(DrawableIds.l)
                    .into(profileImage);
            signInLayout.setVisibility(View.GONE);
        } else {
            signInLayout.setVisibility(View.VISIBLE);
        }
    }

    // Scales sizes, margins, paddings and text sizes of the layout to the screen
    private void applyLayoutSizes() {
        // Every size passes through scale() before use. Each cast must match the view's parent
        // layout, because getLayoutParams returns the parent's params type and a wrong cast throws
        // ClassCastException. The params objects are changed in place without setLayoutParams,
        // which works because this runs before the views are first measured.
        int section = scale(250);
        // Declared as MarginLayoutParams so the same variable can hold LinearLayout or
        // RelativeLayout params in the blocks below.
        ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.M1).getLayoutParams();
        params.height = section;
        int padding = scale(20);
        rootView.findViewById(ViewIds.M1).setPadding(padding, padding, padding, padding);

        int icon = scale(90);
        // Same view as profileImage, made a square of side scale(90).
        params = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.I1).getLayoutParams();
        params.height = icon;
        params.width = icon;

        // Same view as nameText; it gets a left margin of scale(10) and a small bottom margin,
        // while emailText below gets a small top margin instead.
        TextView txt = rootView.findViewById(ViewIds.I);
        params = (RelativeLayout.LayoutParams) txt.getLayoutParams();
        params.setMargins(scale(10), 0, 0, scale(2));
        // COMPLEX_UNIT_PX takes the scaled number as raw pixels, so the system font-size setting
        // does not change these texts any further.
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(20));

        txt = rootView.findViewById(ViewIds.q3);
        params = (RelativeLayout.LayoutParams) txt.getLayoutParams();
        params.setMargins(scale(10), scale(2), 0, 0);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));

        params = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.x1).getLayoutParams();
        params.setMargins(scale(30), scale(16), scale(30), 0);
        padding = scale(10);
        rootView.findViewById(ViewIds.x1).setPadding(padding, padding, padding, padding);

        int w = scale(30);
        params = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.u0).getLayoutParams();
        params.width = w;
        params.setMargins(0, 0, scale(10), 0);
        padding = scale(3);
        rootView.findViewById(ViewIds.u0).setPadding(padding, padding, padding, padding);

        txt = rootView.findViewById(ViewIds.c3);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(16));

        params = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.U0).getLayoutParams();
        // A negative top margin of scale(-55) pulls this view upward so it overlaps the end of the
        // previous sibling in its LinearLayout.
        params.setMargins(0, scale(-55), 0, 0);
        rootView.findViewById(ViewIds.U0).setPadding(scale(30), 0, scale(30), 0);


        section = scale(100);
        // Same view as headerCard, whose height is set to scale(100).
        params = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.E1).getLayoutParams();
        params.height = section;

        int option = scale(50);
        params = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.U).getLayoutParams();
        params.height = option;
        params.width = option;
        params.setMargins(scale(30), 0, 0, 0);

        params = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.Z0).getLayoutParams();
        params.setMargins(scale(10), 0, 0, 0);

        // These are balanceText and subtitleText, sized scale(20) and scale(14).
        txt = rootView.findViewById(ViewIds.i);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(20));
        txt = rootView.findViewById(ViewIds.f);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(14));

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) rootView.findViewById(ViewIds.c).getLayoutParams();
        padding = scale(20);
        // The same scaled value of scale(20) is used as the margin on all four sides.
        params2.setMargins(padding, padding, padding, padding);

        //section spacing here
        section = scale(60);
        // The four card rows below (rateAppCard, shareAppCard, openBrowserCard and moreAppsCard,
        // ids v, w, u and x) get the same sizes: height scale(60), side and bottom margins
        // scale(10), a square icon of scale(50) and a label of width scale(120) with text size
        // scale(15).
        params = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.v).getLayoutParams();
        params.height = section;
        params.setMargins(scale(10), 0, scale(10), scale(10));

        option = scale(50);
        params = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.R).getLayoutParams();
        params.height = option;
        params.width = option;
        params.setMargins(scale(15), 0, 0, 0);

        option = scale(120);
        params = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.h3).getLayoutParams();
        params.width = option;
        params.setMargins(scale(10), 0, 0, 0);
        txt = rootView.findViewById(ViewIds.h3);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(15));


        section = scale(60);
        params = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.w).getLayoutParams();
        params.height = section;
        params.setMargins(scale(10), 0, scale(10), scale(10));

        option = scale(50);
        params = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.S).getLayoutParams();
        params.height = option;
        params.width = option;
        params.setMargins(scale(15), 0, 0, 0);

        option = scale(120);
        params = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.i3).getLayoutParams();
        params.width = option;
        params.setMargins(scale(10), 0, 0, 0);
        txt = rootView.findViewById(ViewIds.i3);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(15));


        section = scale(60);
        params = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.u).getLayoutParams();
        params.height = section;
        params.setMargins(scale(10), 0, scale(10), scale(10));

        option = scale(50);
        params = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.Q).getLayoutParams();
        params.height = option;
        params.width = option;
        params.setMargins(scale(15), 0, 0, 0);

        option = scale(120);
        params = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.g3).getLayoutParams();
        params.width = option;
        params.setMargins(scale(10), 0, 0, 0);
        txt = rootView.findViewById(ViewIds.g3);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(15));

        //more apps
        section = scale(60);
        params = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.x).getLayoutParams();
        params.height = section;
        params.setMargins(scale(10), 0, scale(10), scale(10));

        option = scale(50);
        params = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.T).getLayoutParams();
        params.height = option;
        params.width = option;
        params.setMargins(scale(15), 0, 0, 0);

        option = scale(120);
        params = (RelativeLayout.LayoutParams) rootView.findViewById(ViewIds.l3).getLayoutParams();
        params.width = option;
        params.setMargins(scale(10), 0, 0, 0);
        // This label is versionText, so the version string takes the label width and text size of
        // the more-apps row.
        txt = rootView.findViewById(ViewIds.l3);
        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(15));

    }
}
