/*
 * On any broadcast, removes the auth_token entry from the shared preferences file named
 * sdk.general.prefs; a null context returns without change.
 */
package com.talvotix.sdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class LocaleChangeReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("sdk.".concat("general.prefs"), Context.MODE_PRIVATE);
        sharedPreferences.getClass();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.getClass();
        // apply() writes the removal asynchronously, and other keys in the file are left as they
        // are.
        editor.remove("auth_token");
        editor.apply();
    }
}
