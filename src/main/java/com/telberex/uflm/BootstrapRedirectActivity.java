/*
 * Replacement activity that the component factory creates when MainActivity is requested before
 * the native libraries are loaded. It logs a warning and restarts the flow at BootstrapActivity
 * without animation.
 */
package com.telberex.uflm;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.prilarex.core.PFLog;

public class BootstrapRedirectActivity extends Activity {

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate receives null, so no saved state is restored; when bundle is non-null,
        // the intent extras are not forwarded either.
        super.onCreate(null);
        PFLog.w("ufl_bootstrap", "BOOTSTRAP bypass detected, redirecting to BootstrapActivity");
        Intent intent = new Intent(this, BootstrapActivity.class);
        Intent launchIntent = getIntent();
        if (bundle == null && launchIntent != null) {
            Bundle extras = launchIntent.getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overridePendingTransition(0, 0);
        }
        finish();
    }
}
