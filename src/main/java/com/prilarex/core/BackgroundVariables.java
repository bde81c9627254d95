/*
 * Samples device state in the background. A reader thread polls memory, battery capacity and
 * network type every pollPeriod milliseconds, while a broadcast receiver and a thermal listener
 * push battery level, temperature and thermal status as they change. All results land in public
 * static volatile fields, so readers on any thread see the latest value without locking. Lifecycle
 * calls pass a state code to the reader thread through a lock and condition; start creates the
 * thread that stop later ends and joins. After each poll, registered PollCompleteListener
 * instances are called on the reader thread.
 */
package com.prilarex.core;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Debug;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.libsdl.app.SDLActivity;

public class BackgroundVariables implements Runnable, BlitzActivity.PauseResumeListener {
    public static final int NETWORK_UNKNOWN_OR_NOT_CONNECTED = 0;
    public static final int NETWORK_WIFI_OR_LAN = 1;
    public static final int NETWORK_CELLULAR = 2;

    public static final int THERMAL_STATUS_UNKNOWN = -1;
    public static final int THERMAL_STATUS_0 = 0;
    public static final int THERMAL_STATUS_1 = 1;
    public static final int THERMAL_STATUS_2 = 2;
    public static final int THERMAL_STATUS_3 = 3;

    /**
     * Written by the reader thread or by system callbacks and read elsewhere, hence volatile; -1
     * and THERMAL_STATUS_UNKNOWN mean no reading has been taken yet.
     */
    public static volatile int networkConnectionType = NETWORK_UNKNOWN_OR_NOT_CONNECTED;
    public static volatile float batteryChargeLevel = -1.0f;
    public static volatile float batteryTemperature = -1.0f;
    public static volatile int deviceThermalStatus = THERMAL_STATUS_UNKNOWN;
    public static volatile float batteryCapacity = -1.0f;

    /**
     * Figures taken from Debug.MemoryInfo are in kilobytes, while jvmMemoryMax and jvmMemoryTotal
     * hold Runtime values in bytes; zero means not yet sampled.
     */
    public static volatile long memoryPss = 0;
    public static volatile long nativeHeapMemory = 0;
    public static volatile long memoryMax = 0;
    public static volatile long graphicsMemory = 0;
    public static volatile long codeMemory = 0;
    public static volatile long javaHeapMemory = 0;
    public static volatile long stackMemory = 0;
    public static volatile long systemMemory = 0;
    public static volatile long privateOtherMemory = 0;
    public static volatile long jvmMemoryMax = 0;
    public static volatile long jvmMemoryTotal = 0;

    /**
     * Static, so one call applies to every instance; it is checked on each poll before memory is
     * queried.
     */
    private static volatile boolean isDeviceMemoryMetricsQueryEnabled = false;

    private final Lock lock = new ReentrantLock();
    private final Condition condition = lock.newCondition();
    private Thread readerThread;
    private ThermalStatusListener thermalStatusListener;
    /**
     * Milliseconds between polls; read at the start of each wait, so a new value takes effect from
     * the next wait.
     */
    private static long pollPeriod = 5000l;
    /**
     * Number of consecutive polls with zero total PSS allowed before detailed memory queries are
     * switched off for good.
     */
    private final long MAX_MEMORY_INFO_FAILURES = 3l;
    private int memoryInfoFailureCount = 0;

    private static final int STATE_NONE = 0;
    private static final int STATE_RESUME = 1;
    private static final int STATE_PAUSE = 2;
    private static final int STATE_STOP = 3;

    /**
     * Pending lifecycle request, guarded by lock; the reader thread consumes it and resets it to
     * STATE_NONE, so only the latest request since the last wake is seen.
     */
    private int state;
    private boolean deviceStateObserversRegistered = false;
    private boolean canQueryDetailedMemoryInfo = true;

    public interface PollCompleteListener { void onPollComplete(); }

    private final ArrayList<PollCompleteListener> pollCompleteListeners = new ArrayList<>();

    /**
     * Reused on every poll, so the reader thread fills the same objects instead of allocating new
     * ones.
     */
    private final ActivityManager.MemoryInfo generalMemoryInfo = new ActivityManager.MemoryInfo();
    private final Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
    private final BatteryStateReceiver batteryReceiver = new BatteryStateReceiver();

    private PowerManager powerManager;

    BlitzActivity activity;

    public final class BatteryStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            forwardBatteryInfo(BackgroundVariables.this, intent);
        }
    };

    public final class ThermalStatusListener implements PowerManager.OnThermalStatusChangedListener {
        @Override
        public void onThermalStatusChanged(int status) {
            forwardThermalStatus(BackgroundVariables.this, status);
        }
    };

    private static void forwardBatteryInfo(BackgroundVariables variables, Intent intent) {
        variables.updateBatteryInfo(intent);
    }

    private static void forwardThermalStatus(BackgroundVariables variables, int status) {
        variables.updateThermalStatus(status);
    }

    public static void enableDeviceMemoryMetricsQuery(boolean enabled) {
        isDeviceMemoryMetricsQueryEnabled = enabled;
    }

    public static void metricsQuerySetPollPeriod(long value) {
        pollPeriod = value;
    }

    public BackgroundVariables(BlitzActivity activity) {
        this.state = STATE_NONE;
        this.activity = activity;
    }

    /**
     * Synchronized with register and unregister so the list is not changed while being walked;
     * runs on the reader thread.
     */
    private synchronized void notifyPollCompleteListeners() {
        for (PollCompleteListener listener : pollCompleteListeners) {
            listener.onPollComplete();
        }
    }

    /**
     * Returns 0 for a missing, empty or non-numeric stat, which the caller treats as a failed
     * reading when it is the total PSS.
     */
    private long parseMemoryStat(Debug.MemoryInfo memoryInfo, String key) {
        String memStat = memoryInfo.getMemoryStat(key);
        if (memStat == null || memStat.isEmpty()) {
            return 0;
        }

        try {
            return Long.parseLong(memStat);
        } catch (NumberFormatException ignored) {
        }

        return 0;
    }

    private void queryBatteryCapacity() {
        // A static field in a local class keeps its value across calls and instances, so once the
        // property is found unsupported it is never queried again.
        class Flags {
            static boolean isChargeCounterPropertyAvailable = true;
        }

        if (Flags.isChargeCounterPropertyAvailable) {
            BatteryManager batteryManager = (BatteryManager) activity.getSystemService(Context.BATTERY_SERVICE);
            if (batteryManager != null) {
                // The charge counter is in microampere-hours, so a reading of 3,000,000 becomes
                // 3000.0 after dividing by 1000.
                int propertyValue = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
                // Integer.MIN_VALUE is what BatteryManager returns when the property is
                // unsupported.
                if (propertyValue == Integer.MIN_VALUE) {
                    Flags.isChargeCounterPropertyAvailable = false;
                } else {
                    // in mAh
                    batteryCapacity = propertyValue / 1000f;
                }
            }
        }
    }

    private void queryMemoryInfo() {
        long pss = 0;

        // Once three polls in a row return zero PSS this stays false, and only the JVM figures
        // below are refreshed.
        if (canQueryDetailedMemoryInfo) {
            android.os.Debug.getMemoryInfo(memoryInfo);
            pss = parseMemoryStat(memoryInfo, "summary.total-pss");

            // A zero total counts as a failure; any nonzero reading resets the counter, so only
            // consecutive failures disable the query.
            if (pss == 0) {
                memoryInfoFailureCount++;
                if (memoryInfoFailureCount >= MAX_MEMORY_INFO_FAILURES) {
                    canQueryDetailedMemoryInfo = false;
                }
            } else {
                memoryPss = pss;
                nativeHeapMemory = parseMemoryStat(memoryInfo, "summary.native-heap");
                graphicsMemory = parseMemoryStat(memoryInfo, "summary.graphics");
                codeMemory = parseMemoryStat(memoryInfo, "summary.code");
                javaHeapMemory = parseMemoryStat(memoryInfo, "summary.java-heap");
                stackMemory = parseMemoryStat(memoryInfo, "summary.stack");
                systemMemory = parseMemoryStat(memoryInfo, "summary.system");
                privateOtherMemory = parseMemoryStat(memoryInfo, "summary.private-other");

                ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                activityManager.getMemoryInfo(generalMemoryInfo);
                // availMem and threshold are in bytes; subtracting the low-memory threshold leaves
                // what can be used before the system considers memory low.
                long availMem = (generalMemoryInfo.availMem - generalMemoryInfo.threshold);
                // Dividing by 1024 converts to kilobytes to match pss: with pss 500,000, availMem
                // 2,147,483,648 and threshold 268,435,456, memoryMax is 500,000 + 1,835,008 =
                // 2,335,008; a negative difference adds nothing.
                memoryMax = pss + Math.max(0, availMem / 1024);

                memoryInfoFailureCount = 0;
            }
        }

        // Runtime figures are refreshed on every poll, even after detailed queries have been
        // disabled.
        Runtime rt = Runtime.getRuntime();
        jvmMemoryMax = rt.maxMemory();
        jvmMemoryTotal = rt.totalMemory();
    }

    private void queryNetworkConnectionType() {
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        int connectionType = NETWORK_UNKNOWN_OR_NOT_CONNECTED;

        try {
            if (manager != null) {
                Network activeNetwork = manager.getActiveNetwork();
                // Any exception from these calls is caught below and leaves the type as unknown.
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(activeNetwork);

                if (capabilities != null) {
                    // Ethernet and Wi-Fi are checked first, so a network that also has cellular
                    // transport counts as Wi-Fi or LAN; any other transport stays unknown.
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        connectionType = NETWORK_WIFI_OR_LAN;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        connectionType = NETWORK_CELLULAR;
                    }
                }
            }
        } catch (Exception ignored) {
        }

        networkConnectionType = connectionType;
    }

    /**
     * Registering for the sticky battery broadcast also delivers its last value straight away, so
     * the battery fields fill in without waiting for a change.
     */
    private void registerListeners() {
        // The flag makes registration idempotent, since both start and onResume call this.
        if (deviceStateObserversRegistered)
            return;

        // Battery
        SDLActivity.getContext().registerReceiver(
            batteryReceiver,new IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        );

        // Thermal status
        if (powerManager != null) {
            // The same listener object is kept so that removeThermalStatusListener later receives
            // the instance that was added; without powerManager, set in start, thermal status is
            // not observed.
            if (thermalStatusListener == null) {
                thermalStatusListener = new ThermalStatusListener();
            }
            powerManager.addThermalStatusListener(thermalStatusListener);
        }

        deviceStateObserversRegistered = true;
    }

    /**
     * Clears the flag at the end so a later onResume registers again.
     */
    private void unregisterListeners() {
        if (!deviceStateObserversRegistered)
            return;

        activity.unregisterReceiver(batteryReceiver);

        if (powerManager != null && thermalStatusListener != null) {
            powerManager.removeThermalStatusListener(thermalStatusListener);
        }

        deviceStateObserversRegistered = false;
    }

    /**
     * Called from the battery receiver; missing extras leave -1 in both fields.
     */
    private void updateBatteryInfo(Intent batteryStatus) {
        if (batteryStatus == null)
            return;

        float temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        // A raw 325 becomes 32.5; the -1 default is left as is.
        if (temperature >= 0.0f) {
            // The unit from Intent.ACTION_BATTERY_CHANGED is tenths of a degree Celsius
            temperature /= 10.0f;
        }

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 1);

        float chargeLevel = -1.0f;
        // With level 80 and scale 100 the result is 0.8; a missing level or a non-positive scale
        // keeps -1.
        if (level >= 0.0f && scale > 0.0f)
            chargeLevel = level/(float)scale;

        batteryTemperature = temperature;
        batteryChargeLevel = chargeLevel;
    }

    /**
     * Collapses the platform's seven thermal levels into four buckets, from 0 for none or light up
     * to 3 for critical and above.
     */
    private void updateThermalStatus(int status) {
        int thermalStatus = THERMAL_STATUS_UNKNOWN;

        switch (status) {
            case PowerManager.THERMAL_STATUS_NONE:
            case PowerManager.THERMAL_STATUS_LIGHT:
                thermalStatus = THERMAL_STATUS_0;
                break;

            case PowerManager.THERMAL_STATUS_MODERATE:
                thermalStatus = THERMAL_STATUS_1;
                break;

            case PowerManager.THERMAL_STATUS_SEVERE:
                thermalStatus = THERMAL_STATUS_2;
                break;

            case PowerManager.THERMAL_STATUS_CRITICAL:
            case PowerManager.THERMAL_STATUS_EMERGENCY:
            case PowerManager.THERMAL_STATUS_SHUTDOWN:
                thermalStatus = THERMAL_STATUS_3;
                break;

            default:
                // Unrecognized status leaves the previous value in place
                return;
        }
        deviceThermalStatus = thermalStatus;
    }

    /**
     * Returns the pending state and clears it, or STATE_NONE when timeout milliseconds pass
     * without a signal; a negative timeout waits without limit.
     */
    private int waitStateChange(long timeout) throws InterruptedException {
        int newState = STATE_NONE;

        lock.lock();
        try {
            // The loop re-checks state, so a spurious wakeup goes back to waiting instead of
            // ending the wait early.
            while (state == STATE_NONE) {
                if (timeout < 0) {
                    condition.await();
                } else {
                    boolean ok = condition.await(timeout, TimeUnit.MILLISECONDS);
                    if (!ok) {
                        break;
                    }
                }
            }
            // Resetting under the lock means each signalled request is handled exactly once.
            newState = state;
            state = STATE_NONE;
        } finally {
            lock.unlock();
        }

        return newState;
    }

    public int getNetworkConnectionType() {
        return networkConnectionType;
    }

    @Override
    public void onPause() {
        // Listeners are dropped first so no battery or thermal callbacks arrive while paused.
        unregisterListeners();

        lock.lock();
        // Overwrites any unconsumed request; signal wakes the reader thread if it is waiting.
        state = STATE_PAUSE;
        condition.signal();
        lock.unlock();
    }

    @Override
    public void onResume() {
        registerListeners();

        lock.lock();
        // The woken thread sees STATE_RESUME and polls at once instead of waiting out the period.
        state = STATE_RESUME;
        condition.signal();
        lock.unlock();
    }

    public synchronized void registerPollCompleteListener(PollCompleteListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called at most once per
        // poll.
        if (listener != null && !pollCompleteListeners.contains(listener)) {
            pollCompleteListeners.add(listener);
        }
    }

    @Override
    public void run() {
        for (;;) {
            try {
                // A timeout returns STATE_NONE, which falls through to a regular poll.
                int newState = waitStateChange(pollPeriod);

                if (newState == STATE_STOP) {
                    break;
                }

                // A pause skips only the poll that would follow this signal; the loop then waits
                // with the same timeout again.
                if (newState == STATE_PAUSE) {
                    continue;
                }

                if (isDeviceMemoryMetricsQueryEnabled) {
                    queryMemoryInfo();
                }

                queryBatteryCapacity();
                queryNetworkConnectionType();

                // Listeners run on this thread after every field for this poll has been written.
                notifyPollCompleteListeners();
            } catch (InterruptedException ignored) {
                // An interrupt ends the thread the same way STATE_STOP does.
                break;
            }
        }
    }

    public void start() {
        // Fetched before registerListeners so the thermal listener is added on the first
        // registration.
        powerManager = (PowerManager)activity.getSystemService(Context.POWER_SERVICE);
        registerListeners();
        readerThread = new Thread(this);
        readerThread.start();
    }

    public void stop() {
        try {
            unregisterListeners();

            lock.lock();
            state = STATE_STOP;
            condition.signal();
            lock.unlock();

            // Waits for run to leave its loop, so no poll writes fields after stop returns; an
            // interrupt during the wait is swallowed and stop returns early.
            readerThread.join();
        } catch (InterruptedException ignored) {
        }
    }

    public synchronized void unregisterPollCompleteListener(PollCompleteListener listener) {
        pollCompleteListeners.remove(listener);
    }
}
