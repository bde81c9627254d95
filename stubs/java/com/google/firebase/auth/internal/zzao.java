/*
 * Stand-in for a class of Firebase Auth (not served), written for this project with only the
 * members unnamed.AuthTaskRequest uses: a multi-factor session; a is the ID token of its user.
 */
package com.google.firebase.auth.internal;

public final class zzao {
    public final String a;

    public zzao(String a) {
        this.a = a;
    }
}
