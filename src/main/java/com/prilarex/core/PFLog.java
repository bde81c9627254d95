/*
 * Wraps android.util.Log so every message is written to the platform log and then forwarded to
 * registered listeners. The public level methods only choose a priority matching the Log
 * constants, from 2 (verbose) to 7 (assert), and delegate to log. log writes first, then notifies
 * listeners on the caller's thread. The listener list is static and shared by all threads.
 */
package com.prilarex.core;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PFLog {
    /**
     * Copy-on-write, so each log call iterates a snapshot, and listeners may add or remove
     * themselves while being notified.
     */
    private static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private PFLog() {
    }

    public interface Listener {
        void onLog(int priority, String tag, String msg, Throwable tr);
    }

    public static void addListener(Listener listener) {
        // Null and already-registered listeners are ignored, so a listener receives each message
        // once.
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public static void removeListener(Listener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public static int v(String tag, String message) {
        return log(Log.VERBOSE, tag, message, null);
    }

    public static int v(String tag, String message, Throwable tr) {
        return log(Log.VERBOSE, tag, message, tr);
    }

    public static int d(String tag, String message) {
        return log(Log.DEBUG, tag, message, null);
    }

    public static int d(String tag, String message, Throwable tr) {
        return log(Log.DEBUG, tag, message, tr);
    }

    public static int i(String tag, String message) {
        return log(Log.INFO, tag, message, null);
    }

    public static int i(String tag, String message, Throwable tr) {
        return log(Log.INFO, tag, message, tr);
    }

    public static int w(String tag, String message) {
        return log(Log.WARN, tag, message, null);
    }

    public static int w(String tag, String message, Throwable tr) {
        return log(Log.WARN, tag, message, tr);
    }

    public static int e(String tag, String message) {
        return log(Log.ERROR, tag, message, null);
    }

    public static int e(String tag, String message, Throwable tr) {
        return log(Log.ERROR, tag, message, tr);
    }

    public static int wtf(String tag, String message) {
        return log(Log.ASSERT, tag, message, null);
    }

    public static int wtf(String tag, String message, Throwable tr) {
        return log(Log.ASSERT, tag, message, tr);
    }

    /**
     * Without a throwable, Log.println takes the priority directly. With one, the matching level
     * method is chosen, and 6 or any unexpected priority goes to Log.e. The platform call's return
     * value is passed back to the caller.
     */
    private static int log(int priority, String tag, String message, Throwable tr) {
        int result = 0;

        // A null message becomes the text "null", and listeners receive this converted text rather
        // than the original argument.
        String msg = String.valueOf(message);
        if (tr == null) {
            result = Log.println(priority, tag, msg);
        } else {
            if (priority == Log.VERBOSE) {
                result = Log.v(tag, msg, tr);
            } else if (priority == Log.DEBUG) {
                result = Log.d(tag, msg, tr);
            } else if (priority == Log.INFO) {
                result = Log.i(tag, msg, tr);
            } else if (priority == Log.WARN) {
                result = Log.w(tag, msg, tr);
            } else if (priority == Log.ASSERT) {
                result = Log.wtf(tag, msg, tr);
            } else {
                result = Log.e(tag, msg, tr);
            }
        }

        notifyListeners(priority, tag, msg, tr);

        return result;
    }

    private static void notifyListeners(int priority, String tag, String message, Throwable tr) {
        // CopyOnWriteArrayList гарантирует, что итератор не упадёт при concurrent изменении
        for (Listener listener : listeners) {
            // An Exception from one listener is swallowed, so it neither stops later listeners nor
            // reaches the code that logged. Errors still propagate.
            try {
                listener.onLog(priority, tag, message, tr);
            } catch (Exception ignored) {
            }
        }
    }

}
