/*
 * Stand-in for the AppsFlyer SDK (an attribution service these machines cannot reach), written for
 * this project: only the members the AppsFlyer module calls. See AppsFlyerLib.
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);
}
