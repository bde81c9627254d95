/*
 * Stand-in for the AppsFlyer SDK (an attribution service these machines cannot reach), written for
 * this project with only the members the AppsFlyer module calls. It does the SDK's local work:
 * keeps the settings, the customer ids and consent, gives the install a persistent AppsFlyer id,
 * and keeps every launch, event and revenue report in order, where a run can read them, instead of
 * sending them. A launch succeeds once a dev key is set and tracking is not stopped; otherwise it
 * fails with the SDK's error codes (41 no dev key, 40 stopped).
 */
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private final List<String> reports = new ArrayList<>();
    private boolean debugLog;
    private String appId;
    private String devKey;
    private String customerUserId;
    private Map<String, Object> additionalData = new HashMap<>();
    private boolean stopped;
    private boolean tcfDataCollection;
    private AppsFlyerConsent consent;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public synchronized void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        if (devKey != null && !devKey.isEmpty()) {
            this.devKey = devKey;
        }
        if (this.devKey == null || this.devKey.isEmpty()) {
            listener.onError(41, "No dev key");
        } else if (stopped) {
            listener.onError(40, "The SDK is stopped");
        } else {
            reports.add("launch app=" + appId + " uid=" + getAppsFlyerUID(context) + " customer=" + customerUserId
                    + " data=" + additionalData + " tcf=" + tcfDataCollection
                    + " gdpr=" + (consent != null && consent.isUserSubjectToGDPR) + " debug=" + debugLog);
            listener.onSuccess();
        }
    }

    public synchronized void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        if (!stopped) {
            reports.add("event " + eventName + " " + eventValues);
        }
    }

    public synchronized void logAdRevenue(AFAdRevenueData data, Map<String, Object> additionalParameters) {
        if (!stopped) {
            reports.add("revenue " + data.monetizationNetwork + " " + data.mediationNetwork + " "
                    + data.revenue + " " + data.currencyIso4217Code);
        }
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public void setAdditionalData(Map<String, Object> additionalData) {
        this.additionalData = new HashMap<>(additionalData);
    }

    public void stop(boolean stopped, Context context) {
        this.stopped = stopped;
    }

    public synchronized void updateServerUninstallToken(Context context, String token) {
        reports.add("uninstall token " + token);
    }

    /** The install's AppsFlyer id, made at the first call and kept on the device. */
    public String getAppsFlyerUID(Context context) {
        SharedPreferences store = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        String uid = store.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + Math.abs(UUID.randomUUID().getMostSignificantBits());
            store.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    public void enableTCFDataCollection(boolean enabled) {
        this.tcfDataCollection = enabled;
    }

    public void setConsentData(AppsFlyerConsent consent) {
        this.consent = consent;
    }

    /** What would have been sent: launches, events and revenue reports, oldest first. */
    public synchronized List<String> getReports() {
        return new ArrayList<>(reports);
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public Map<String, Object> getAdditionalData() {
        return additionalData;
    }
}
