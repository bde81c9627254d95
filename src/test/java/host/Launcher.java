/*
 * The start (the host's part, no test): runs the app in Robolectric from the launcher intent to
 * the running game, prints the app's log and what reached the engine stand-in, and saves a PNG of
 * the screen to target/screen.png.
 */
package host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowInsets;

import engine.EngineRecorder;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Wraps the launch so it can run as a program through main or as a JUnit test through the nested
 * Run class.
 */
public final class Launcher {
    private Launcher() {
    }

    /**
     * Native graphics mode makes screen.draw produce real pixels in the bitmap.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void start() throws Exception {
            // Sends the app's log output to stdout while it runs.
            ShadowLog.stream = System.out;
            Host.describeDevice("/data/app/com.xten.ufl/lib/arm64");
            Activity game = Host.follow(Host.launcherIntent(), 20000);
            // Two seconds of frames after the game is reached, so the drawn screen and the frame
            // count reflect a running game.
            Host.run(2000);

            System.out.println("Running: " + game.getClass().getName());
            System.out.println("Engine: jniInit x" + EngineRecorder.count("jniInit")
                    + ", frames " + EngineRecorder.count("nativeDoFrame"));
            View screen = game.getWindow().getDecorView();
            WindowInsets insets = screen.getRootWindowInsets();
            boolean barsShown = insets.isVisible(WindowInsets.Type.statusBars()) || insets.isVisible(WindowInsets.Type.navigationBars());
            System.out.println("System bars: " + (barsShown ? "shown" : "hidden"));
            // Sized to the decor view; a zero width or height would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The target directory must already exist, or FileOutputStream throws.
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: target/screen.png");
        }
    }

    /**
     * Prints each failure's trace to stderr and exits with 0 only when the run succeeded.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
