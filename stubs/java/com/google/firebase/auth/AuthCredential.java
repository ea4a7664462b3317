/* Stand-in for Firebase Authentication (firebase-auth), a sign-in service. Not the real library. */
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
