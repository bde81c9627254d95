/*
 * Stand-in for a class of Firebase Auth (not served), written for this project with only the
 * members unnamed.AuthTaskRequest uses: u makes the user that the backend's account info
 * describes, in the app.
 */
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.FirebaseApp;

import unnamed.AuthUser;

public final class zzacv {
    private zzacv() {
    }

    public static AuthUser u(FirebaseApp app, Object accountInfo) {
        return new AuthUser(app, accountInfo);
    }
}
