/*
 * Stand-in for Firebase Remote Config (not served), written for this project: the members that
 * unnamed.RemoteConfigTask calls. Nothing is fetched; reset drops the values held on the device.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private final Map<String, String> values = new HashMap<>();
    private long fetchTimeMillis = -1;

    public Task<Void> reset() {
        values.clear();
        fetchTimeMillis = -1;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigInfo getInfo() {
        long fetchTime = fetchTimeMillis;
        return () -> fetchTime;
    }
}
