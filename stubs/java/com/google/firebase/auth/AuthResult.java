/*
 * Stand-in for Firebase Auth (not served), written for this project. See FirebaseAuth.
 */
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
