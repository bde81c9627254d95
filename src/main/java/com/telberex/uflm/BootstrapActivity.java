/*
 * The first activity, which runs before the native libraries are loaded. It hides the system bars
 * and shows the loading layout. In release builds it requires a 64-bit process, a non-x86_64
 * library directory and an accepted installer, then posts BootstrapStep to the content view. If
 * NativeLibLoader.librariesLoaded is already set, it skips all of this and forwards to
 * MainActivity. Failures show a dialog that cannot be cancelled.
 */
package com.telberex.uflm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.prilarex.core.PFLog;
import com.xten.ufl.R;

import java.util.ArrayList;

import unnamed.BootstrapStep;
import unnamed.DecorViewHolder;
import unnamed.ErrorDialogClickListener;
import unnamed.ErrorDialogDismissListener;
import unnamed.InsetsControllerImpl;
import unnamed.InsetsControllerImpl35;
import unnamed.NativeLibLoader;
import unnamed.SystemBarsController;
import unnamed.SplashScreen;
import unnamed.SplashScreenApi31;
import unnamed.WindowHelper;

public class BootstrapActivity extends Activity {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Extras from the launching intent, copied onto the MainActivity intent so that data passed
     * here reaches MainActivity.
     */
    public Bundle savedExtras;
    public final ArrayList pendingTasks = new ArrayList();

    public static void logBootstrap(String message) {
        PFLog.d("ufl_bootstrap", message);
    }

    public final void launchMainActivity() {
        // Does nothing once the activity is finishing or destroyed, so a repeated or late call
        // starts no second MainActivity.
        if (!isFinishing() && !isDestroyed()) {
            logBootstrap("BOOTSTRAP launchMain");
            Intent intent = new Intent(this, MainActivity.class);
            Bundle bundle = this.savedExtras;
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // With FLAG_ACTIVITY_NO_ANIMATION, and overridePendingTransition(0, 0)
            // below API 34, the switch shows no transition.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overridePendingTransition(0, 0);
            }
            finish();
        }
    }

    /**
     * Because the dialog cannot be cancelled, the OK button and dismissal are the only ways out,
     * and both go to listeners that hold this activity.
     */
    public final void showErrorDialog(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title).setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new ErrorDialogClickListener(this))
                .setOnDismissListener(new ErrorDialogDismissListener(this))
                .show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // With the libraries already loaded, the state factory, window setup and all checks are
        // skipped, and the activity only keeps the extras and forwards them.
        if (NativeLibLoader.librariesLoaded.get()) {
            super.onCreate(savedInstanceState);
            logBootstrap("BOOTSTRAP onCreate, game already loaded, forwarding to MainActivity");
            if (getIntent() != null) {
                this.savedExtras = getIntent().getExtras();
            }
            launchMainActivity();
            return;
        }
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new SplashScreenApi31(this) : new SplashScreen(this)).install();
        super.onCreate(savedInstanceState);
        logBootstrap("BOOTSTRAP onCreate");
        WindowHelper.setupWindow(getWindow());
        Window window = getWindow();
        if (window != null) {
            // Content is laid out behind the system bars; the controller chosen for the API level
            // then sets their behavior and hides them.
            WindowHelper.setDecorFitsSystemWindows(window, false);
            DecorViewHolder decorViewHolder = new DecorViewHolder(window.getDecorView());
            SystemBarsController controller;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                controller = new InsetsControllerImpl35(window, decorViewHolder, 1);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                controller = new InsetsControllerImpl(window, decorViewHolder, 1);
            } else {
                controller = new InsetsControllerImpl(window, decorViewHolder, 0);
            }
            controller.configureBehavior();
            controller.hideSystemBars();
        }
        setContentView(R.layout.loading_overlay);
        if (getIntent() != null) {
            this.savedExtras = getIntent().getExtras();
        }
        // When DEV_MODE is true, every device and installer check is skipped and the activity goes
        // straight to the bootstrap step.
        if (!getResources().getBoolean(R.bool.DEV_MODE)) {
            String installingPackageName;
            // A 32-bit process, or a device that lists no 64-bit ABI, stops here with the
            // unsupported-device dialog.
            if (!android.os.Process.is64Bit() || Build.SUPPORTED_64_BIT_ABIS.length == 0) {
                showErrorDialog("UFL", "Your device is not supported by the game.");
                return;
            }
            String nativeLibDir = getApplicationInfo().nativeLibraryDir;
            if (nativeLibDir != null) {
                // A native library directory ending in /lib/x86_64 is also unsupported, and so is
                // a null directory, which is handled after this block.
                if (nativeLibDir.endsWith("/lib/x86_64")) {
                    showErrorDialog("UFL", "Your device is not supported by the game.");
                    return;
                }

                try {
                    PackageManager packageManager = getPackageManager();
                    String packageName = getPackageName();
                    // API 30 and above read the installer from getInstallSourceInfo, and older
                    // releases use getInstallerPackageName; a null result or any exception both
                    // become unknown.
                    installingPackageName =
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? packageManager.getInstallSourceInfo(packageName).getInstallingPackageName() : packageManager.getInstallerPackageName(packageName);
                    if (installingPackageName == null) {
                        installingPackageName = "unknown";
                    }
                } catch (Throwable error) {
                    logBootstrap("BOOTSTRAP: cannot detect installer - " + error);
                    installingPackageName = "unknown";
                }

                logBootstrap("BOOTSTRAP: determined installer - " + installingPackageName);
                // Three installer values pass: com.android.vending,
                // com.google.android.packageinstaller and unknown. For example, a null installer
                // becomes unknown and passes, while any other package name shows the
                // install-from-store dialog.
                if (!"com.android.vending".equals(installingPackageName) && !"com.google.android.packageinstaller".equals(installingPackageName)) {
                    if (!"unknown".equals(installingPackageName)) {
                        showErrorDialog("UFL", "Please, install the game from Google Play Store.");
                        return;
                    }
                }
                View rootView = findViewById(android.R.id.content);
                // post queues the step on the main thread, so it runs after onCreate returns and
                // the loading layout is set.
                rootView.post(new BootstrapStep(this, 0));
                return;
            }
            showErrorDialog("UFL", "Your device is not supported by the game.");
            return;
        }
        logBootstrap("BOOTSTRAP: dev application, disable app validness check");
        findViewById(android.R.id.content).post(new BootstrapStep(this, 0));
    }
}
