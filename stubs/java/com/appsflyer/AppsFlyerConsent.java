/*
 * Stand-in for the AppsFlyer SDK (an attribution service these machines cannot reach), written for
 * this project: only the members the AppsFlyer module calls. See AppsFlyerLib.
 */
package com.appsflyer;

/** The user's consent: whether GDPR applies, and the consents given (null when not asked). */
public final class AppsFlyerConsent {
    public final boolean isUserSubjectToGDPR;
    public final Boolean hasConsentForDataUsage;
    public final Boolean hasConsentForAdsPersonalization;
    public final Boolean hasConsentForAdStorage;

    public AppsFlyerConsent(boolean isUserSubjectToGDPR, Boolean hasConsentForDataUsage,
            Boolean hasConsentForAdsPersonalization, Boolean hasConsentForAdStorage) {
        this.isUserSubjectToGDPR = isUserSubjectToGDPR;
        this.hasConsentForDataUsage = hasConsentForDataUsage;
        this.hasConsentForAdsPersonalization = hasConsentForAdsPersonalization;
        this.hasConsentForAdStorage = hasConsentForAdStorage;
    }
}
