/*
 * Runs the login screen: it scales the layout through LayoutScale, builds a Google sign-in client
 * that asks for an ID token and an email address, and holds a FirebaseAuth instance. A sign-in
 * result that arrives with request code 123 is turned into a Firebase credential; on success the
 * user's name, email and photo URL are written to Preference and MainActivity is started. The
 * login button itself checks only Preference's network state: "on" opens MainActivity, and
 * anything else shows a blocking dialog whose Exit marks the app inactive and closes the task.
 */
package com.belvelix.onetofivexwin.spinkdswheel.spinwheel;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.transaction.LayoutIds;
import app.transaction.StyleIds;
import app.transaction.ViewIds;
import app.ui.list.LayoutScale;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

public class LoginActivity extends AppCompatActivity {

    String androidId;
    GoogleSignInClient googleSignInClient;
    FirebaseAuth firebaseAuth;
    ProgressDialog progressDialog;
    LinearLayout loginButton;

    /**
     * acct must be non-null, since its ID token is read without a check; the token exists because
     * the sign-in options ask for one. The completion listener is registered against this
     * activity, so it is tied to the activity's lifecycle. On failure a toast appears and the user
     * stays on this screen.
     */
    private void firebaseAuthWithGoogle(@Nullable GoogleSignInAccount acct) {
        AuthCredential credential = GoogleAuthProvider
                .getCredential(acct.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(LoginActivity.this, task -> {
            if (task.isSuccessful()) {
                progressDialog.dismiss();
                FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();

                Preference.setUsername(firebaseUser.getDisplayName());
                Preference.setUserEmail(firebaseUser.getEmail());
                // An account without a photo stores none.
                Preference.setUserPhoto(firebaseUser.getPhotoUrl() == null ? null : firebaseUser.getPhotoUrl().toString());
                Intent toMain = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(toMain);
            } else {
                Toast.makeText(LoginActivity.this, "Sorry auth failed.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void adjustLayout() {
        // Login panel
        ((RelativeLayout.LayoutParams) findViewById(ViewIds.loginPanel).getLayoutParams()).setMargins(0
                , 0
                , 0
                , LayoutScale.scale(100));

        // Welcome text attributes
        ((TextView) findViewById(ViewIds.welcomeText))
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(23));


        // The height is avatarSize * 350 / 350, which in integer math equals the width, for
        // example 700 * 350 / 350 = 700, so the avatar stays square.
        int avatarSize = LayoutScale.scale(350);
        ((RelativeLayout.LayoutParams) findViewById(ViewIds.avatarImage).getLayoutParams()).width = avatarSize;
        ((RelativeLayout.LayoutParams) findViewById(ViewIds.avatarImage).getLayoutParams()).height = avatarSize * 350 / 350;

        ((TextView) findViewById(ViewIds.captionText))
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(10));

        // Only the icon's height is scaled here; its width is not changed.
        int loginSize = LayoutScale.scale(30);
        ((LinearLayout.LayoutParams) findViewById(ViewIds.loginIcon).getLayoutParams()).height = loginSize;

        ((LinearLayout.LayoutParams) findViewById(ViewIds.loginIcon).getLayoutParams()).setMargins(LayoutScale.scale(10), 0,0,0);
        int paddingSize = LayoutScale.scale(3);
        findViewById(ViewIds.loginIcon).setPadding(paddingSize, paddingSize,paddingSize, paddingSize);

        ((TextView) findViewById(ViewIds.loginText))
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutScale.scale(16));
        int containerHeight = LayoutScale.scale(100);
        ((RelativeLayout.LayoutParams) findViewById(ViewIds.loginContainer).getLayoutParams()).height = containerHeight;

        ((RelativeLayout.LayoutParams) findViewById(ViewIds.loginContainer).getLayoutParams()).setMargins(
                LayoutScale.scale(10),
                LayoutScale.scale(100),
                LayoutScale.scale(10),
                0
        );

        ((RelativeLayout.LayoutParams) findViewById(ViewIds.loginButton).getLayoutParams()).setMargins(
                LayoutScale.scale(30),
                LayoutScale.scale(16),
                LayoutScale.scale(30),
                0
        );

        int loginBtnPadding = LayoutScale.scale(10);
        findViewById(ViewIds.loginButton).setPadding(loginBtnPadding, loginBtnPadding, loginBtnPadding, loginBtnPadding);

        int badgeWidth = LayoutScale.scale(50);
        ((RelativeLayout.LayoutParams) findViewById(ViewIds.loginBadge).getLayoutParams()).width = badgeWidth;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 is handled; any other result goes only to the superclass.
        // getResult(ApiException.class) rethrows a failed sign-in as ApiException, whose message
        // is shown in a toast and logged, and in that case firebaseAuthWithGoogle is not called.
        if (requestCode == 123) {
            Task<GoogleSignInAccount> signInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                firebaseAuthWithGoogle(signInAccountTask.getResult(ApiException.class));
            } catch (ApiException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("LoginActivity", "onActivityResult: "+e.getMessage());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // adjustLayout must follow setContentView, because every findViewById inside it needs the
        // inflated layout.
        setContentView(LayoutIds.activityLogin);

        // Adjust layout
        adjustLayout();

        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("loading");

        firebaseAuth = FirebaseAuth.getInstance();

        // requestIdToken with the serverClientId string is what makes acct.getIdToken() available
        // to firebaseAuthWithGoogle; requestEmail adds the email address to the returned account.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(StyleIds.serverClientId)).requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);

        loginButton = findViewById(ViewIds.loginButton);

        loginButton.setOnClickListener(v->{
            // The check is an exact, case-sensitive match on "on", so any other stored value, such
            // as "off" or "ON", takes the dialog branch. No sign-in or Firebase call is made on
            // this path.
            if((Preference.getNetworkState().equals("on")))
            {
                Intent toMain = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(toMain);
            }
            else {
                // Back and outside taps cannot dismiss this dialog. Its one Exit button sets
                // Preference's active flag to false, then finishAffinity closes this activity and
                // those below it in the task.
                new AlertDialog.Builder(LoginActivity.this)
                        .setTitle("Info")
                        .setMessage("Internet not available, Cross check your internet connectivity and try again")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .setPositiveButton("Exit", (dialog, which) -> {
                            Preference.setActive(false);
                            finishAffinity();
                        }).show();
            }

        });
    }
}
