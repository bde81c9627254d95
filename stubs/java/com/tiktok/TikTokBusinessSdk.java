/*
 * Stand-in for TikTok's Business SDK (not served, and an ad service these machines cannot reach),
 * written for this project with only the members the TikTok module calls. It does the SDK's local
 * work: checks the configuration at initialization (an app id and a TikTok app id are required),
 * keeps the identified user, and keeps each tracked event in order, where a run can read them,
 * instead of sending them.
 */
package com.tiktok;

import android.content.Context;

import com.tiktok.appevents.base.TTBaseEvent;

import java.util.ArrayList;
import java.util.List;

public class TikTokBusinessSdk {
    private static TTConfig config;
    private static String identity;
    private static final List<String> events = new ArrayList<>();

    private TikTokBusinessSdk() {
    }

    public enum LogLevel {
        DEBUG
    }

    public interface TTInitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static final class TTConfig {
        final Context context;
        final String accessToken;
        String appId;
        String ttAppId;
        boolean debug;
        LogLevel logLevel;

        public TTConfig(Context context, String accessToken) {
            this.context = context;
            this.accessToken = accessToken;
        }

        public TTConfig setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTConfig setTTAppId(String ttAppId) {
            this.ttAppId = ttAppId;
            return this;
        }

        public TTConfig openDebugMode() {
            this.debug = true;
            return this;
        }

        public TTConfig setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }

    public static synchronized void initializeSdk(TTConfig ttConfig, TTInitCallback callback) {
        if (ttConfig.appId == null || ttConfig.appId.isEmpty() || ttConfig.ttAppId == null || ttConfig.ttAppId.isEmpty()) {
            callback.fail(-1, "app id and TikTok app id are required");
            return;
        }
        config = ttConfig;
        callback.success();
    }

    public static synchronized void identify(String externalId, String externalUserName, String phoneNumber, String email) {
        identity = externalId + "/" + externalUserName + "/" + phoneNumber + "/" + email;
    }

    public static synchronized void logout() {
        identity = null;
    }

    public static synchronized void trackTTEvent(TTBaseEvent event) {
        if (config != null) {
            events.add(event.eventName + " " + event.properties + " user=" + identity);
        }
    }

    /** What would have been sent, oldest first. */
    public static synchronized List<String> getTrackedEvents() {
        return new ArrayList<>(events);
    }
}
