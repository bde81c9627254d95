/*
 * Stand-in for the AppsFlyer SDK (an attribution service these machines cannot reach), written for
 * this project: only the members the AppsFlyer module calls. See AppsFlyerLib.
 */
package com.appsflyer;

/** An ad revenue report: the ad network, the mediation network, the currency and the amount. */
public final class AFAdRevenueData {
    public final String monetizationNetwork;
    public final MediationNetwork mediationNetwork;
    public final String currencyIso4217Code;
    public final double revenue;

    public AFAdRevenueData(String monetizationNetwork, MediationNetwork mediationNetwork, String currencyIso4217Code, double revenue) {
        this.monetizationNetwork = monetizationNetwork;
        this.mediationNetwork = mediationNetwork;
        this.currencyIso4217Code = currencyIso4217Code;
        this.revenue = revenue;
    }
}
