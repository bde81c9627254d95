/*
 * Stand-in for the AppsFlyer SDK (an attribution service these machines cannot reach), written for
 * this project: only the members the AppsFlyer module calls. See AppsFlyerLib.
 */
package com.appsflyer;

public enum MediationNetwork {
    APPLOVIN_MAX,
    CUSTOM_MEDIATION
}
