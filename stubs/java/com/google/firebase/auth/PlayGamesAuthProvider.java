/*
 * Stand-in for Firebase Auth (not served), written for this project. See FirebaseAuth.
 */
package com.google.firebase.auth;

public class PlayGamesAuthProvider {
    private PlayGamesAuthProvider() {
    }

    public static AuthCredential getCredential(String serverAuthCode) {
        return new AuthCredential("playgames.google.com", serverAuthCode);
    }
}
