/*
 * Stand-in for Firebase Auth (not served), written for this project. See FirebaseAuth. An email
 * and password credential; when it is linked to a signed-in user it keeps that user's ID token
 * and is marked for linking.
 */
package com.google.firebase.auth;

public class EmailAuthCredential extends AuthCredential {
    public String idToken;
    public boolean forLinking;

    EmailAuthCredential(String password) {
        super("password", password);
    }
}
