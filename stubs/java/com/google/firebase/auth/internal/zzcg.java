/*
 * Stand-in for a class of Firebase Auth (not served), written for this project with only the
 * members unnamed.BooleanCallback uses: the token refresh state. a counts the listeners that want
 * fresh tokens, b schedules the refresh, c tells that the app is in the background.
 */
package com.google.firebase.auth.internal;

import unnamed.RefreshScheduler;

public final class zzcg {
    public volatile int a;
    public final RefreshScheduler b;
    public volatile boolean c;

    public zzcg(RefreshScheduler b) {
        this.b = b;
    }
}
