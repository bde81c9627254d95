/*
 * Reports whether the current default network is flagged by the platform as being behind a captive
 * portal, using the connectivity service from the shared activity.
 */
package com.prilarex.captive_portal;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.prilarex.core.BlitzActivity;

public class CaptivePortal {
    public static boolean isActiveNetworkCaptive() {
        ConnectivityManager connectivityManager = BlitzActivity.instance.getSystemService(ConnectivityManager.class);

        // Each lookup short-circuits to null, so a missing service, no active network or unknown
        // capabilities all yield false.
        Network activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetwork() : null;
        NetworkCapabilities capabilities = activeNetwork != null ? connectivityManager.getNetworkCapabilities(activeNetwork) : null;

        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL);
    }

}
