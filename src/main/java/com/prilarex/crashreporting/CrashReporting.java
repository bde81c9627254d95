/*
 * Forwards app logs, non-fatal errors and device details to Firebase Crashlytics. initialize
 * starts Firebase first, then attaches a PFLog listener, and can also record environment custom
 * keys; it does its work once per process. Log lines pass through filterAndLog, which drops
 * low-priority messages, and then through log(int, ...), which adds a logcat-style prefix before
 * the text reaches the Crashlytics log. Native-side errors arrive as pre-symbolicated text, which
 * makeStacktrace turns into StackTraceElement arrays for a synthetic RuntimeException, optionally
 * headed by a frame that encodes the error code.
 */
package com.prilarex.crashreporting;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import com.prilarex.core.PFLog;
import com.prilarex.firebase.FirebaseInit;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.CrashlyticsLogListener;

public class CrashReporting {
    private static final String ZENDESK_TAG = "ZendeskSDK";
    /**
     * Set only after a full initialize succeeds; it is read and written under the class lock that
     * the synchronized initialize holds.
     */
    private static boolean isInitialized = false;
    /**
     * One shared listener instance, so every registration hands PFLog the same object.
     */
    private static final PFLog.Listener crashlyticsLogListener = new CrashlyticsLogListener();

    public static void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void logFiltered(int priority, String tag, String message, Throwable throwable) {
        filterAndLog(priority, tag, message, throwable);
    }

    /**
     * Pairs keys and values by index, so customValues must be at least as long as customKeys or
     * indexing throws ArrayIndexOutOfBoundsException. A repeated key keeps the value of its last
     * occurrence, because HashMap.put overwrites.
     */
    private static CustomKeysAndValues buildExtraCustomKeys(String[] customKeys, String[] customValues) {
        final CustomKeysAndValues.Builder customKeysBuilder = new CustomKeysAndValues.Builder();
        for (int i = 0; i < customKeys.length; i++) {
            final String key = customKeys[i];
            final String value = customValues[i];
            customKeysBuilder.putString(key, value);
        }
        return customKeysBuilder.build();
    }

    public static boolean didCrashOnPreviousExecution() {
        return FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution();
    }

    /**
     * Puts an underscore between each decimal digit of the magnitude and keeps a leading minus
     * sign: 1234 gives "1_2_3_4", -56 gives "-5_6" and 0 gives "0".
     */
    private static String errorCodeToSnakeCase(int errorCode) {
        final String positiveErrorCode = Integer.toString(Math.abs(errorCode));
        // A capacity of twice the digit count covers the digits, the separators and the sign.
        final StringBuilder stringBuilder = new StringBuilder(positiveErrorCode.length() * 2);
        if (errorCode < 0) {
            stringBuilder.append('-');
        }
        stringBuilder.append(positiveErrorCode.charAt(0));
        for (int i = 1; i < positiveErrorCode.length(); i++) {
            stringBuilder.append('_').append(positiveErrorCode.charAt(i));
        }
        return stringBuilder.toString();
    }

    /**
     * Repeat calls return false and do nothing. The flag is set last, so if FirebaseInit throws,
     * for example on a missing configuration, the next call retries the whole sequence.
     */
    public static synchronized boolean initialize(Context context) {
        if (isInitialized) {
            return false;
        }

        // Firebase must be running before Crashlytics is used by the listener or by the
        // environment keys below.
        FirebaseInit.initialize(context);

        registerPFLogListener();

        // A resource flag decides whether environment keys are recorded at start-up.
        if (context.getResources().getBoolean(R.bool.CRASHREPORTING_POPULATE_NATIVE_ENV_VARS))
            populateWithNativeEnvVariables(context);

        isInitialized = true;

        return true;
    }

    private static void filterAndLog(int priority, String tag, String message, Throwable throwable) {
        // VERBOSE and DEBUG messages are dropped unless the Zendesk SDK tag is on them; INFO and
        // above always pass.
        if (priority < Log.INFO && !tag.equals(ZENDESK_TAG))
            return;

        if (throwable != null) {
            // The stack trace is folded into the text because the Crashlytics log takes only
            // strings.
            message += "\n" + Log.getStackTraceString(throwable);
        }

        log(priority, tag, message);
    }

    /**
     * Builds logcat-style text. Priority WARN, tag "Net" and message "timeout" give "W/Net:
     * timeout"; an unknown priority gets no prefix and gives "Net: timeout".
     */
    public static void log(int priority, String tag, String message) {
        StringBuilder stringBuilder = new StringBuilder();

        switch (priority) {
            case Log.VERBOSE:
                stringBuilder.append("V/");
                break;
            case Log.DEBUG:
                stringBuilder.append("D/");
                break;
            case Log.INFO:
                stringBuilder.append("I/");
                break;
            case Log.WARN:
                stringBuilder.append("W/");
                break;
            case Log.ERROR:
                stringBuilder.append("E/");
                break;
            case Log.ASSERT:
                stringBuilder.append("A/");
                break;
            default:
                break;
        }

        log(stringBuilder.append(tag).append(": ").append(message).toString());
    }

    /**
     * Records a non-fatal exception whose stack trace is built from the given stacktrace,
     * with a leading frame carrying the error code.
     * @param description description of the exception
     * @param code code of the exception
     * @param symbolicatedStacktrace pre-symbolicated stack trace
     * @param customKeys array of keys which will be attached to the report
     * @param customValues array of values which will be attached to the report
     */
    public static void logCodedErrorWithPatchedStacktrace(String description, int code, String symbolicatedStacktrace, String[] customKeys, String[] customValues) {
        // Skipping the first line leaves a null slot at index 0 that must be filled before the
        // array is used. An empty stacktrace still yields that one slot, so the write below stays
        // in bounds.
        final StackTraceElement[] trace = makeStacktrace(symbolicatedStacktrace, true);
        trace[0] = new StackTraceElement("CrashReport", "code_" + errorCodeToSnakeCase(code), "native", code);

        final Throwable crash = new RuntimeException(description);
        crash.setStackTrace(trace);
        FirebaseCrashlytics.getInstance().recordException(crash, buildExtraCustomKeys(customKeys, customValues));
    }

    /**
     * Records a non-fatal exception, using the given stacktrace when it is not empty.
     * @param description description of the exception
     * @param symbolicatedStacktrace pre-symbolicated stack trace
     */
    public static void logErrorWithStacktrace(String description, String symbolicatedStacktrace) {
        final Throwable crash = new RuntimeException(description);
        // With an empty string the exception keeps the trace captured at this call site rather
        // than an empty one.
        if(!symbolicatedStacktrace.isEmpty()) {
            crash.setStackTrace(makeStacktrace(symbolicatedStacktrace, false));
        }
        FirebaseCrashlytics.getInstance().recordException(crash);
    }

    private static StackTraceElement[] makeStacktrace(String symbolicatedStacktrace, boolean isSkipFirstLine) {
        final ArrayList<StackTraceElement> trace = new ArrayList<>();
        // reserve the first frame for the caller to fill in
        if (isSkipFirstLine)
            trace.add(null);
        for (final String line : symbolicatedStacktrace.split("\n")) {
            if (line.trim().isEmpty())
                continue;

            final String klass;
            final String file;
            int lineNumber;
            String[] parts;
            if(line.indexOf('|')!=-1)
                parts = line.split("\\|");
            else
                parts = line.split(":");
            klass = parts.length > 0 ? parts[0] : "";
            file = parts.length > 1 ? parts[1] : "";
            try {
                lineNumber = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
            } catch (final NumberFormatException e) {
                lineNumber = 0;
            }
            // The declaring class is left empty and the first field goes into the method-name
            // slot.
            trace.add(new StackTraceElement("", klass, file, lineNumber));
        }
        return trace.toArray(new StackTraceElement[trace.size()]);
    }

    /**
     * Sends CPU, OS, device, APK and installer details to Crashlytics as custom keys and logs a summary.
     */
    public static void populateWithNativeEnvVariables(Context context) {
        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKey("env.native.cpu.abis",       Arrays.toString(Build.SUPPORTED_ABIS));
        crashlytics.setCustomKey("env.native.cpu.abis32",     Arrays.toString(Build.SUPPORTED_32_BIT_ABIS));
        crashlytics.setCustomKey("env.native.cpu.abis64",     Arrays.toString(Build.SUPPORTED_64_BIT_ABIS));
        crashlytics.setCustomKey("env.native.cpu.runtime64",  Process.is64Bit());
        // Integer division gives whole mebibytes, so 268435456 bytes becomes 256.
        crashlytics.setCustomKey("env.native.memory.jvm_max_mb", Runtime.getRuntime().maxMemory() / (1024 * 1024));

        final int osSdkInt = Build.VERSION.SDK_INT;
        crashlytics.setCustomKey("env.native.os.sdk", osSdkInt);
        final String osRelease  = Build.VERSION.RELEASE;
        // Null values here and below are replaced by empty strings, so each key is always set.
        crashlytics.setCustomKey("env.native.os.release", osRelease != null ? osRelease : "");
        final String osSecPatch = Build.VERSION.SECURITY_PATCH;
        crashlytics.setCustomKey("env.native.os.securityPatch", osSecPatch != null ? osSecPatch : "");

        final String deviceManufacturer = Build.MANUFACTURER;
        crashlytics.setCustomKey("env.native.device.manufacturer", deviceManufacturer != null ? deviceManufacturer : "");
        final String deviceModel        = Build.MODEL;
        crashlytics.setCustomKey("env.native.device.model", deviceModel != null ? deviceModel : "");

        final ApplicationInfo info = context.getApplicationInfo();
        crashlytics.setCustomKey("env.native.app.package", context.getPackageName());
        final String sourceDir  = info.sourceDir;
        crashlytics.setCustomKey("env.native.apk.sourceDir", sourceDir != null ? sourceDir : "");
        final String nativeLibDir  = info.nativeLibraryDir;
        crashlytics.setCustomKey("env.native.apk.nativeLibDir", nativeLibDir != null ? nativeLibDir : "");
        final String[] splitSourceDirs  = info.splitSourceDirs;
        crashlytics.setCustomKey("env.native.apk.splits.count", splitSourceDirs != null ? splitSourceDirs.length : 0);
        crashlytics.setCustomKey("env.native.apk.splits.list",  splitSourceDirs != null ? Arrays.toString(splitSourceDirs) : "");

        try {
            final PackageManager pkgMgr = context.getPackageManager();
            final String installerPackageName;
            final String pkgName = context.getPackageName();
            // getInstallSourceInfo exists only from API 30; older releases use
            // getInstallerPackageName.
            if (osSdkInt >= Build.VERSION_CODES.R) {
                final InstallSourceInfo installSourceInfo = pkgMgr.getInstallSourceInfo(pkgName);
                installerPackageName = installSourceInfo.getInstallingPackageName();
            }
            else {
                installerPackageName = pkgMgr.getInstallerPackageName(pkgName);
            }
            crashlytics.setCustomKey("env.native.app.installer", installerPackageName != null ? installerPackageName : "unknown");
        }
        catch (final Throwable e) {
            crashlytics.setCustomKey("env.native.app.installer", "error");
            crashlytics.log("Cannot detect installer: " + e);
        }

        // These summary lines go to the Crashlytics log, so they appear next to the logged
        // messages in each report.
        crashlytics.log("NativeEnv: abis=" + Arrays.toString(Build.SUPPORTED_ABIS) + " sdk=" + Build.VERSION.SDK_INT
                + " device=" + Build.MANUFACTURER + " " + Build.MODEL);
        crashlytics.log("NativeApk: sourceDir=" + info.sourceDir + " splits="
                + (splitSourceDirs != null ? Arrays.toString(splitSourceDirs) : "null"));
    }

    /**
     * Called by initialize; it attaches the shared listener so that it receives PFLog output.
     */
    public static void registerPFLogListener() {
        PFLog.addListener(crashlyticsLogListener);
    }
}
