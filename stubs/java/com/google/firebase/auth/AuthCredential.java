/*
 * Stand-in for Firebase Auth (not served), written for this project. See FirebaseAuth.
 */
package com.google.firebase.auth;

/** A sign-in credential of a provider: google.com with a Google ID token, playgames.google.com with a server auth code. */
public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() {
        return provider;
    }
}
