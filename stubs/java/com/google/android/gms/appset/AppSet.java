/*
 * Stand-in for Google Play services' app set id API (a service these machines lack), written for
 * this project. Like the service, it needs Google Play services 21.28 or newer on the device
 * (the package com.google.android.gms); without it the task fails with status 17 (API not
 * connected). The id is made once for the app and kept on the device.
 */
package com.google.android.gms.appset;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class AppSet {
    private static final long MIN_PLAY_SERVICES_VERSION = 212800000;

    private AppSet() {
    }

    public static AppSetIdClient getClient(Context context) {
        return () -> {
            if (!hasPlayServices(context)) {
                return Tasks.forException(new ApiException(new Status(17)));
            }
            SharedPreferences store = context.getSharedPreferences("com.google.android.gms.appset", Context.MODE_PRIVATE);
            String id = store.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                store.edit().putString("id", id).apply();
            }
            return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
        };
    }

    private static boolean hasPlayServices(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode() >= MIN_PLAY_SERVICES_VERSION;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
