/*
 * Stand-in for Google sign-in (play-services-auth), which needs Google Play services and Google's
 * servers. Not the real library: an account picked through the sign-in intent's result.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {

    final String idToken;
    final String displayName;
    final String email;
    final Uri photoUrl;

    GoogleSignInAccount(String idToken, String displayName, String email, Uri photoUrl) {
        this.idToken = idToken;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    /**
     * Never null here; the real one is null unless requestIdToken was set.
     */
    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
