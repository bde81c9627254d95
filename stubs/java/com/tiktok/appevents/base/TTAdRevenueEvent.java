/*
 * Stand-in for TikTok's Business SDK (not served), written for this project. See
 * com.tiktok.TikTokBusinessSdk.
 */
package com.tiktok.appevents.base;

import org.json.JSONObject;

/**
 * Builds an ImpressionLevelAdRevenue event holding the given JSON properties.
 */
public class TTAdRevenueEvent extends TTBaseEvent {
    private TTAdRevenueEvent(JSONObject properties) {
        super("ImpressionLevelAdRevenue", properties);
    }

    public static Builder newBuilder(JSONObject properties) {
        return new Builder(properties);
    }

    public static class Builder {
        private final JSONObject properties;

        Builder(JSONObject properties) {
            this.properties = properties;
        }

        public TTAdRevenueEvent build() {
            return new TTAdRevenueEvent(properties);
        }
    }
}
