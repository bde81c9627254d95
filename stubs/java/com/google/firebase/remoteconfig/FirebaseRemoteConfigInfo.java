/*
 * Stand-in for Firebase Remote Config's info type (Remote Config is not served): what
 * FirebaseRemoteConfig.getInfo returns.
 */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    long getFetchTimeMillis();
}
