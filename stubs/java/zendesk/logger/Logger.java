/*
 * Stand-in for the Zendesk messaging SDK (not served), written for this project: the SDK's log,
 * handed to the receivers added while logging is on.
 */
package zendesk.logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Logger {
    public enum Priority {
        VERBOSE,
        DEBUG,
        INFO,
        WARNING,
        ERROR
    }

    public interface LogReceiver {
        void log(Priority priority, String tag, String message, Throwable throwable);
    }

    private static final List<LogReceiver> receivers = new CopyOnWriteArrayList<>();
    private static volatile boolean loggable;

    private Logger() {
    }

    public static void setLoggable(boolean isLoggable) {
        loggable = isLoggable;
    }

    public static void addLogReceiver(LogReceiver receiver) {
        receivers.add(receiver);
    }

    public static void i(String tag, String message) {
        log(Priority.INFO, tag, message, null);
    }

    public static void w(String tag, String message) {
        log(Priority.WARNING, tag, message, null);
    }

    public static void e(String tag, String message, Throwable throwable) {
        log(Priority.ERROR, tag, message, throwable);
    }

    private static void log(Priority priority, String tag, String message, Throwable throwable) {
        if (loggable) {
            for (LogReceiver receiver : receivers) {
                receiver.log(priority, tag, message, throwable);
            }
        }
    }
}
