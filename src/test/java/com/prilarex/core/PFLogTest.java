/*
 * Checks that PFLog sends each message both to the Android log and to its registered listeners.
 * ShadowLog is used to read back what the Android log received.
 */
package com.prilarex.core;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PFLogTest {
    @Test
    public void messagesReachTheLogAndEachListenerOnceUntilRemoved() {
        List<String> seen = new ArrayList<>();
        // This listener throws. Its failure must not stop the log call or the other listeners,
        // since the recorder below still has to see both messages.
        PFLog.Listener failing = (priority, tag, msg, tr) -> {
            throw new IllegalStateException("listener failure");
        };
        PFLog.Listener recorder = (priority, tag, msg, tr) -> seen.add(priority + " " + tag + " " + msg);
        PFLog.addListener(failing);
        PFLog.addListener(recorder);
        // The same listener is added twice but must be registered only once, so each message
        // appears once in seen.
        PFLog.addListener(recorder);

        PFLog.w("Game", "low memory");
        PFLog.e("Game", null, new RuntimeException("boom"));
        PFLog.removeListener(recorder);
        PFLog.removeListener(failing);
        PFLog.i("Game", "after removal");

        // The numbers are Android priorities: 5 is WARN and 6 is ERROR. A null message reaches
        // listeners as the text null. The message logged after removal reaches the log but no
        // listener.
        assertEquals(List.of("5 Game low memory", "6 Game null"), seen);
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("Game");
        assertEquals(3, logged.size());
        assertEquals(Log.ERROR, logged.get(1).type);
        assertEquals("boom", logged.get(1).throwable.getMessage());
    }
}
