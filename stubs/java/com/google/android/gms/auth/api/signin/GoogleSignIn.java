/*
 * Stand-in for Google sign-in (play-services-auth), which needs Google Play services and Google's
 * servers. Not the real library: the sign-in intent's result carries the picked account as the
 * extras EXTRA_NAME, EXTRA_EMAIL and EXTRA_PHOTO; such an account gets a fresh id token, which
 * FirebaseAuth's stand-in accepts. A result without an account fails with ApiException
 * (SIGN_IN_CANCELLED).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class GoogleSignIn {

    public static final String EXTRA_NAME = "displayName";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PHOTO = "photoUrl";

    private static final int SIGN_IN_CANCELLED = 12501;
    private static final Map<String, GoogleSignInAccount> signedIn = new HashMap<>();

    private GoogleSignIn() {
    }

    /**
     * The context is ignored in this stub, unlike the real getClient, which ties the client to it.
     */
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_EMAIL) == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        String photo = data.getStringExtra(EXTRA_PHOTO);
        GoogleSignInAccount account = new GoogleSignInAccount(UUID.randomUUID().toString(),
                data.getStringExtra(EXTRA_NAME), data.getStringExtra(EXTRA_EMAIL),
                photo == null ? null : Uri.parse(photo));
        synchronized (signedIn) {
            signedIn.put(account.idToken, account);
        }
        return Tasks.forResult(account);
    }

    /** The account that an id token was issued to, or null. */
    public static GoogleSignInAccount accountOf(String idToken) {
        synchronized (signedIn) {
            return signedIn.get(idToken);
        }
    }
}
