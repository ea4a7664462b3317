/*
 * Stand-in for Firebase Authentication (firebase-auth), a sign-in service. Not the real library:
 * signed out until a credential whose id token Google sign-in's stand-in issued is signed in; then
 * the current user has that account's name, e-mail and photo.
 */
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * The task's result is the user itself, whereas the real method's task yields an AuthResult
     * holding it.
     */
    public Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = GoogleSignIn.accountOf(credential.idToken);
        if (account == null) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed or has expired."));
        }
        currentUser = new FirebaseUser(account.getDisplayName(), account.getEmail(), account.getPhotoUrl());
        return Tasks.forResult(currentUser);
    }

    public void signOut() {
        currentUser = null;
    }
}
