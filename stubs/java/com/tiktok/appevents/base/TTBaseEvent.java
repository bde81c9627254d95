/*
 * Stand-in for TikTok's Business SDK (not served), written for this project. See
 * com.tiktok.TikTokBusinessSdk.
 */
package com.tiktok.appevents.base;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Events pair a name with JSON properties; Builder.addProperty rethrows a JSONException as
 * IllegalArgumentException.
 */
public class TTBaseEvent {
    public final String eventName;
    public final JSONObject properties;

    protected TTBaseEvent(String eventName, JSONObject properties) {
        this.eventName = eventName;
        this.properties = properties;
    }

    public static Builder newBuilder(String eventName) {
        return new Builder(eventName);
    }

    public static class Builder {
        private final String eventName;
        private final JSONObject properties = new JSONObject();

        Builder(String eventName) {
            this.eventName = eventName;
        }

        public Builder addProperty(String key, Object value) {
            try {
                properties.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(key, e);
            }
            return this;
        }

        public TTBaseEvent build() {
            return new TTBaseEvent(eventName, properties);
        }
    }
}
