/*
 * Static bridge from the app to the TikTok Business SDK. initialize must run first; login and
 * logout then set or clear the identified user, and the track methods turn a Bundle into SDK
 * events. trackAdRevenue copies every Bundle entry into a JSON payload, renaming the mediation
 * platform key and translating listed platform names, while trackEvent copies entries as event
 * properties unchanged. Both refuse a null Bundle through Failures and send nothing.
 */
package com.prilarex.tiktok;

import android.os.Bundle;
import android.text.TextUtils;

import com.prilarex.core.BlitzActivity;
import com.prilarex.core.PFLog;
import com.tiktok.TikTokBusinessSdk;
import com.tiktok.appevents.base.TTAdRevenueEvent;
import com.tiktok.appevents.base.TTBaseEvent;

import java.util.Map;

import org.json.JSONObject;

import unnamed.SwitchingCallback;

@SuppressWarnings("unused")
public class TikTokAnalytics {
    private static final String TAG = "tiktok";

    /**
     * Incoming Bundle key for the ad network name; in the revenue payload it is rewritten to the
     * key below.
     */
    private static final String MEDIATION_PLATFORM_PARAM = "mediation_platform";

    private static final String TIKTOK_MEDIATION_PLATFORM_PARAM = "device_ad_mediation_platform";

    /**
     * Lookup from the app's platform names to the SDK's; names not listed pass through unchanged.
     */
    private static final Map<String, String> mediationPlatforms = Map.ofEntries(
            Map.entry("APPLOVIN", "applovin_max_sdk")
    );

    /**
     * Null and "" both come back as null, so optional identity fields are sent as absent rather
     * than empty.
     */
    private static String emptyToNull(String value) {
        if (TextUtils.isEmpty(value)) return null;
        return value;
    }

    /**
     * Returns true once the SDK takes the config; whether initialization succeeded arrives later
     * in the callback and is only logged. Any throw, including one from a null
     * BlitzActivity.instance, gives false.
     */
    public static boolean initialize(String appKey, String appId, String ttAppId, boolean debug) {
        try {
            TikTokBusinessSdk.TTConfig cfg = new TikTokBusinessSdk.TTConfig(BlitzActivity.instance.getApplicationContext(), appKey)
                    .setAppId(appId)
                    .setTTAppId(ttAppId);

            if (debug) {
                cfg.openDebugMode().setLogLevel(TikTokBusinessSdk.LogLevel.DEBUG);
            }

            TikTokBusinessSdk.initializeSdk(cfg, new TikTokBusinessSdk.TTInitCallback() {
                @Override
                public void success() {
                    PFLog.d(TAG, "TikTok App Events SDK initialized");
                }

                @Override
                public void fail(int errorCode, String msg) {
                    PFLog.e(TAG, "TikTok App Events SDK initialization failed, code: " +
                            errorCode + ", message: " + msg);
                }
            });

            return true;
        } catch (Throwable e) {
            PFLog.e(TAG, "TikTok App Events SDK initialization failed: " + e);
            return false;
        }
    }

    public static void login(
            String externalId,
            String externalUserName,
            String phoneNumber,
            String email
    ) {
        // Only externalId is passed as given; the other three go through emptyToNull.
        TikTokBusinessSdk.identify(
                externalId,
                emptyToNull(externalUserName),
                emptyToNull(phoneNumber),
                emptyToNull(email)
        );
    }

    public static void logout() {
        TikTokBusinessSdk.logout();
    }

    private static String toTikTokMediationPlatform(String platform) {
        return mediationPlatforms.getOrDefault(platform, platform);
    }

    public static void trackAdRevenue(Bundle params) {
        if (params == null) {
            SwitchingCallback.throwIllegalArgument("Bundle in argument `params` cannot be null.");
            return;
        }

        JSONObject payload = new JSONObject();

        try {
            for (var key : params.keySet()) {
                Object value = params.get(key);
                // A Bundle with mediation_platform set to a listed name and revenue 0.5 yields
                // device_ad_mediation_platform with the mapped name, plus revenue 0.5; a
                // non-String value keeps the original key.
                if (MEDIATION_PLATFORM_PARAM.equals(key) && value instanceof String) {
                    payload.put(
                            TIKTOK_MEDIATION_PLATFORM_PARAM,
                            toTikTokMediationPlatform((String) value)
                    );
                } else {
                    payload.put(key, value);
                }
            }
        } catch (Throwable e) {
            // JSONObject.put throws on NaN or infinite numbers; the whole event is then dropped
            // after logging.
            PFLog.e(TAG, "Failed to build the ad revenue payload: " + e);
            return;
        }

        TTAdRevenueEvent revenueEvent = TTAdRevenueEvent.newBuilder(payload).build();

        TikTokBusinessSdk.trackTTEvent(revenueEvent);
    }

    public static void trackEvent(String name, Bundle params) {
        if (params == null) {
            SwitchingCallback.throwIllegalArgument("Bundle in argument `params` cannot be null.");
            return;
        }

        // Values go in as the Bundle holds them, with no key renaming and no catch around building
        // or sending.
        TTBaseEvent.Builder builder = TTBaseEvent.newBuilder(name);

        for (var key : params.keySet()) {
            builder.addProperty(key, params.get(key));
        }

        TTBaseEvent event = builder.build();

        TikTokBusinessSdk.trackTTEvent(event);
    }
}
