/*
 * Stand-in for Google Play services' app set id API (a service these machines lack), written for
 * this project. See AppSet.
 */
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdClient {
    Task<AppSetIdInfo> getAppSetIdInfo();
}
