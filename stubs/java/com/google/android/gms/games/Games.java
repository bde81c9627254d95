/*
 * Stand-in for Play Games (not served), written for this project with only the members the
 * sign-in module calls: a games client for the signed-in account, whose popups show over a view.
 */
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {
    private Games() {
    }

    public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
        return new GamesClient();
    }
}
