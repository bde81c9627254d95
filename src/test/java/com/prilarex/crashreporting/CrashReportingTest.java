/*
 * Runs crash reporting after a normal game start. A second initialization must be refused, and app
 * log entries and coded errors must show up in the files Crashlytics writes for the open session.
 * Those files appear only after the host has run for a while, so each check polls the session
 * directory through awaitSessionFile.
 */
package com.prilarex.crashreporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.prilarex.core.PFLog;

import host.Host;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {
    @Before
    public void startGame() {
        // MainActivity initializes Firebase and crash reporting, as at every start.
        Host.startGame();
    }

    @Test
    public void initializingAgainDoesNothing() {
        // Host.startGame has already initialized crash reporting. A second call must therefore
        // return false and report no crash from a previous run.
        assertFalse(CrashReporting.initialize(FirebaseApp.getInstance().getApplicationContext()));
        assertFalse(CrashReporting.didCrashOnPreviousExecution());
    }

    @Test
    public void theAppLogReachesTheCrashLogFromInfoUpOrFromTheChat() throws Exception {
        PFLog.i("Shop", "bought 100 gems");
        PFLog.d("Shop", "price table loaded");
        PFLog.v("ZendeskSDK", "conversation opened");
        CrashReporting.logFiltered(Log.ERROR, "Net", "timeout", new IllegalStateException("no route"));

        // Entries from info up must be kept and the debug entry dropped. The verbose entry under
        // the second tag must be kept as well.
        String log = awaitSessionFile("userlog", "E/Net");
        assertTrue(log.contains("I/Shop: bought 100 gems"));
        assertFalse(log.contains("price table loaded"));
        assertTrue(log.contains("V/ZendeskSDK: conversation opened"));
        // The crash log keeps each entry on one line.
        assertTrue(log.contains("E/Net: timeout java.lang.IllegalStateException: no route"));
    }

    @Test
    public void aCodedErrorIsRecordedWithItsStackAndKeys() throws Exception {
        // The stack text holds newline-separated frames. The event must contain the message, the
        // text code_-5_6, the file shop.cpp from the frames, and the value play given alongside
        // the key store.
        CrashReporting.logCodedErrorWithPatchedStacktrace("Purchase failed", -56,
                "#00 pc 0001f libgame.so\nShop::buy|shop.cpp|120\nMain::loop|main.cpp|7",
                new String[] {"store"}, new String[] {"play"});

        String event = awaitSessionFile("event", "Purchase failed");
        assertTrue(event.contains("code_-5_6"));
        assertTrue(event.contains("shop.cpp"));
        assertTrue(event.contains("play"));
    }

    /** Waits for Crashlytics to write a file of the open session whose name starts with the prefix and that holds the text. */
    private static String awaitSessionFile(String prefix, String text) throws Exception {
        // Session files are searched under .crashlytics.v3 in the app's files directory. The whole
        // tree is walked, so files in any subfolder are found.
        Path sessions = new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), ".crashlytics.v3").toPath();
        // Polls for up to 200 rounds, each letting the host run with 50. If no match turns up, it
        // fails with an AssertionError.
        for (int i = 0; i < 200; i++) {
            Host.run(50);
            try (Stream<Path> files = Files.walk(sessions)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    if (file.getFileName().toString().startsWith(prefix)) {
                        // ISO-8859-1 maps each byte to exactly one char. Binary parts of a file
                        // therefore cannot break decoding, and ASCII text still matches.
                        String content = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                        if (content.contains(text)) {
                            return content;
                        }
                    }
                }
            }
        }
        throw new AssertionError("no " + prefix + " with " + text);
    }
}
