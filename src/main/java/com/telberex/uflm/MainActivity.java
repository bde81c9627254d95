/*
 * The game activity built on BlitzActivity. It loads the native libraries only when the bootstrap
 * has not already done so. After the engine is created it initializes Firebase and crash
 * reporting, and it routes notifications through NotificationRouterActivity. A true result from
 * FirebaseInit.initialize is logged as a sign that the bootstrap was bypassed.
 */
package com.telberex.uflm;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.prilarex.core.BlitzActivity;
import com.prilarex.core.PFLog;
import com.prilarex.crashreporting.CrashReporting;
import com.prilarex.firebase.FirebaseInit;
import com.xten.ufl.R;

import unnamed.Api34Helper;
import unnamed.NativeLibLoader;

public class MainActivity extends BlitzActivity {
    @Override
    public final String getNotificationActivityClassName() {
        return NotificationRouterActivity.class.getName();
    }

    @Override
    public final void loadLibraries() {
        // librariesLoaded is the flag that the bootstrap, the component factory and the
        // notification router also read; when it is set, the base loading is skipped so the
        // libraries are not loaded a second time.
        if (!NativeLibLoader.librariesLoaded.get()) {
            super.loadLibraries();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        PFLog.d("ufl_mobile", "onConfigurationChanged()");
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        PFLog.d("ufl_mobile", "onCreate");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The API 34 configuration runs before super.onCreate.
            Api34Helper.configureActivity(this);
        }
        super.onCreate(savedInstanceState);
        PFLog.d("ufl_mobile", "pf.engine Created");
        // Firebase is initialized before crash reporting, and both receive the application
        // context.
        boolean fromBootstrapSkip = FirebaseInit.initialize(this.getApplicationContext());
        CrashReporting.initialize(this.getApplicationContext());
        if (fromBootstrapSkip) {
            PFLog.w("ufl_mobile", "It seems that BootstrapActivity has been bypassed");
        }
        setLoadingScreenView(R.layout.loading_overlay);
    }

    @Override
    public final void onRunloopStarted() {
        PFLog.d("ufl_mobile", "onRunloopStarted");
        super.onRunloopStarted();
    }
}
