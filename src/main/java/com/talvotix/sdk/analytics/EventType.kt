/*
 * Lists the analytics event kinds. Each key names both the file its queued events are stored in
 * and the event type sent in store requests.
 */
package com.talvotix.sdk.analytics

enum class EventType(val key: String) {
    APP_LAUNCH("AppLaunch"),
    SESSION_EVENT("SessionEvent"),
    SESSION_START_END("StartEndSession"),
    TRANSACTION("Transaction"),
    FIREBASE_MAPPING("FirebaseMapping"),
    MAILING_STATUS_MAPPING("MailingListStatusesMapping"),
    IMPRESSION("Impression"),
    IRON_SOURCE_ADS_IMPRESSION("LevelPlayAdsImpression"),
    APPLOVIN_ADS_IMPRESSION("ApplovinAdsImpression"),
    CUSTOM_ADS_IMPRESSION("CustomAdsImpression"),
    IMPRESSION_FAIL("ImpressionFail"),
    TRIAL_ACTIVATION("TrialActivation"),
    PAID_SUBSCRIPTION_ACTIVATION("PaidSubscriptionActivation"),
    IN_APP("inApps"),
    CLICK("Click"),
    ADS_CLICK("AdsClick"),
    USED_DEFAULT_FEATURES("UsedApplicationDefaultFeatures"),
}
