/*
 * Exposes the AppsFlyer SDK through static entry points for setup, launch tracking, event and
 * ad-revenue logging, customer IDs, uninstall tokens and consent. Every call goes through the
 * AppsFlyerLib singleton, and most pass BlitzActivity.instance as the context, so that activity
 * must exist before they are used. Launch outcomes go back to native code through
 * reportLaunchResult. The only state kept here is whether a permanent customer user ID is set, and
 * that decides whether setCustomerUserId may replace it.
 */
package com.prilarex.appsflyer;

import android.os.Bundle;

import com.appsflyer.AFAdRevenueData;
import com.appsflyer.AppsFlyerConsent;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.MediationNetwork;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.prilarex.core.BlitzActivity;
import com.prilarex.core.PFLog;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import unnamed.SwitchingCallback;

public class AppsflyerAnalytics {

    private static final String TAG = "appsflyer";

    /**
     * Maps the caller's mediation names to SDK enum values; only "APPLOVIN" is listed, and any
     * other name, including a different case, falls back to CUSTOM_MEDIATION in logRevenue.
     */
    private final static Map<String, MediationNetwork> mediationNetworks = Collections.unmodifiableMap(Stream.of(
            new AbstractMap.SimpleEntry<>("APPLOVIN", MediationNetwork.APPLOVIN_MAX)
    ).collect(Collectors.toMap(AbstractMap.SimpleEntry::getKey, AbstractMap.SimpleEntry::getValue)));

    /**
     * Set by setPermanentCustomerUserId and never cleared.
     */
    private static boolean usePermanentCustomerUserId = false;

    /**
     * Implemented in native code and reached only through reportLaunchResult.
     */
    private static native void onLaunchResult(boolean isSuccess, int errorCode, String errorDescription, long launchDurationTime);

    public static void setDebug() {
        AppsFlyerLib.getInstance().setDebugLog(true);
    }

    public static void setAppId(String appId) {
        AppsFlyerLib.getInstance().setAppId(appId);
    }

    public static void setDevKey(String devKey) {
        AppsFlyerLib.getInstance().init(devKey, null, BlitzActivity.instance);
    }

    public static void startTracking(String devKey) {
        PFLog.i(TAG, "startTracking have been called");

        // System.nanoTime is monotonic, so the duration is not affected by wall-clock changes
        // while the request is in flight.
        final long startedAtNanos = System.nanoTime();
        AppsFlyerLib.getInstance().start(BlitzActivity.instance, devKey, new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
                // Integer division truncates to whole milliseconds; for example, 1,234,999,999 ns
                // elapsed gives 1234 ms.
                long durationMs = (System.nanoTime() - startedAtNanos) / 1_000_000L;
                PFLog.i("appsflyer", "Launch sent successfully after " + durationMs + " ms");
                // A successful launch sends error code 0 and an empty description.
                reportLaunchResult(true, 0, "", durationMs);
            }

            @Override
            public void onError(int responseCode, String responseBody) {
                long durationMs = (System.nanoTime() - startedAtNanos) / 1_000_000L;
                PFLog.e("appsflyer", "Launch failed after " + durationMs + " ms: code " + responseCode + ", " + responseBody);
                // The SDK's response code and body are passed on unchanged as the error code and
                // description.
                reportLaunchResult(false, responseCode, responseBody, durationMs);
            }
        });
    }

    public static void reportLaunchResult(boolean isSuccess, int errorCode, String errorDescription, long launchDurationTime) {
        onLaunchResult(isSuccess, errorCode, errorDescription, launchDurationTime);
    }

    public static void trackEvent(String eventName, Bundle params) {
        PFLog.d(TAG, "trackEvent(" + eventName + ") have been called");

        if (params != null) {
            // Copies every Bundle entry into a plain map because logEvent takes a Map; an empty
            // Bundle still logs the event, with no values.
            Map<String, Object> eventValues = new HashMap<>();
            for (String key : params.keySet()) {
                eventValues.put(key, params.get(key));
            }

            AppsFlyerLib.getInstance().logEvent(BlitzActivity.instance, eventName, eventValues);
        }
        else {
            // With a null Bundle the event is never sent.
            SwitchingCallback.throwIllegalArgument("Bundle in argument `params` cannot be null.");
        }
    }

    public static void logRevenue(String mediationNetwork, String adNetwork, String adType, String currencyISO4217Code, Bundle attributes) {
        PFLog.d(TAG, "logRevenue(" + mediationNetwork + ", " + adNetwork + ", " + adType + ", " + currencyISO4217Code + ") have been called");

        if (attributes != null) {
            // With getOrDefault, an unknown or null network name never fails here; it is reported
            // as custom mediation.
            MediationNetwork resolvedMediationNetwork = mediationNetworks.getOrDefault(mediationNetwork, MediationNetwork.CUSTOM_MEDIATION);
            // The amount comes from the attributes' "revenue" entry, and the ad type goes with it
            // under AppsFlyer's "ad_type" key.
            AFAdRevenueData data = new AFAdRevenueData(adNetwork, resolvedMediationNetwork, currencyISO4217Code, attributes.getDouble("revenue"));

            AppsFlyerLib.getInstance().logAdRevenue(data, Collections.singletonMap("ad_type", adType));
        }
        else {
            SwitchingCallback.throwIllegalArgument("Bundle in argument `params` cannot be null.");
        }
    }

    public static void setCustomerUserId(String userId) {
        if (!usePermanentCustomerUserId) {
            AppsFlyerLib.getInstance().setCustomerUserId(userId);
        }

        // Runs whether or not a permanent ID is in place, so the additional data always carries
        // the latest user_id.
        AppsFlyerLib.getInstance().setAdditionalData(Collections.unmodifiableMap(Stream.of(
                new AbstractMap.SimpleEntry<>("user_id", userId)
        ).collect(Collectors.toMap(AbstractMap.SimpleEntry::getKey, AbstractMap.SimpleEntry::getValue))));
    }

    /**
     * The flag is set before the ID, so no later setCustomerUserId call can overwrite this ID.
     */
    public static void setPermanentCustomerUserId(String userId) {
        usePermanentCustomerUserId = true;
        AppsFlyerLib.getInstance().setCustomerUserId(userId);
    }

    public static void stopTracking(boolean isTrackingStopped) {
        PFLog.d(TAG, "stopTracking have been called");

        AppsFlyerLib.getInstance().stop(isTrackingStopped, BlitzActivity.instance);
    }

    public static void updateServerUninstallToken(String fcmToken) {
        PFLog.d(TAG, "updateServerUninstallToken have been called");

        AppsFlyerLib.getInstance().updateServerUninstallToken(BlitzActivity.instance, fcmToken);
    }

    public static String getAppsFlyerUID() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(BlitzActivity.instance);
    }

    public static void enableTCFDataCollection() {
        AppsFlyerLib.getInstance().enableTCFDataCollection(true);
    }

    /**
     * Turns TCF collection off and sends explicit consent data instead, marking the user as not
     * subject to GDPR.
     */
    public static void setNonGDPRConsent() {
        AppsFlyerLib.getInstance().enableTCFDataCollection(false);
        AppsFlyerLib.getInstance().setConsentData(new AppsFlyerConsent(false, null, null, null));
    }
}
