/*
 * Stand-in for Firebase Remote Config's stored config (Remote Config is not served), written for
 * this project: the copy of a config's JSON that unnamed.MultiTaskCallable reads from a file.
 */
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    private final JSONObject containerJson;

    private ConfigContainer(JSONObject containerJson) {
        this.containerJson = containerJson;
    }

    public static ConfigContainer copyOf(JSONObject containerJson) throws JSONException {
        return new ConfigContainer(new JSONObject(containerJson.toString()));
    }
}
