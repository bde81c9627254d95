/*
 * Stand-in for Firebase Remote Config's config file (Remote Config is not served), written for
 * this project: the app's private file that unnamed.MultiTaskCallable reads a config from.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

public class ConfigStorageClient {
    public final Context context;
    public final String fileName;

    public ConfigStorageClient(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
