/*
 * Stand-in for Firebase Auth (not served), written for this project. See FirebaseAuth. A change of
 * the user's profile.
 */
package com.google.firebase.auth;

public class UserProfileChangeRequest {
}
