/*
 * Stand-in for the AppsFlyer SDK (an attribution service these machines cannot reach), written for
 * this project: only the members the AppsFlyer module calls. See AppsFlyerLib.
 */
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String description);
}
