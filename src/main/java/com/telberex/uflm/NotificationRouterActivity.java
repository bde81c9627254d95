/*
 * Entry activity for notifications. It chooses MainActivity once the native libraries are loaded
 * and BootstrapActivity otherwise, copies any launch extras onto the new intent, starts it without
 * animation and finishes itself.
 */
package com.telberex.uflm;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import unnamed.NativeLibLoader;

public class NotificationRouterActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sending launches to BootstrapActivity before the libraries load keeps MainActivity from
        // opening too early.
        Class targetClass = NativeLibLoader.librariesLoaded.get() ? MainActivity.class : BootstrapActivity.class;
        Intent newIntent = new Intent(this, targetClass);
        Intent currentIntent = getIntent();
        if (currentIntent != null) {
            Bundle bundle = currentIntent.getExtras();
            if (bundle != null) {
                newIntent.putExtras(bundle);
            }
        }
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        this.startActivity(newIntent);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overridePendingTransition(0, 0);
        }
        finish();
    }
}
