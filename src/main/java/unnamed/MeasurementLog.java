/*
 * The measurement service's log: error writes its errors (tag FA); loggableAppId gives the form of an
 * app id that goes into a log line.
 */
package unnamed;

import android.util.Log;

public final class MeasurementLog {
    public final Level error = new Level(Log.ERROR);

    public static Object loggableAppId(String appId) {
        return appId;
    }

    /** One level of the log: log writes a message with two values. */
    public static final class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public final void log(String message, Object first, Object second) {
            Log.println(this.priority, "FA", message + ": " + first + ", " + second);
        }
    }
}
