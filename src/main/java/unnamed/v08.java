/*
 * The measurement service's log: f writes its errors (tag FA); Y gives the form of an app id that
 * goes into a log line.
 */
package unnamed;

import android.util.Log;

public final class v08 {
    public final Level f = new Level(Log.ERROR);

    public static Object Y(String appId) {
        return appId;
    }

    /** One level of the log: c writes a message with two values. */
    public static final class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public final void c(String message, Object first, Object second) {
            Log.println(this.priority, "FA", message + ": " + first + ", " + second);
        }
    }
}
