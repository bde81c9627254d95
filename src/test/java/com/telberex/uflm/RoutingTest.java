/*
 * Checks where starts are routed depending on the static NativeLibLoader.librariesLoaded flag. A
 * notification tap and a direct start of MainActivity are both expected to pass through
 * BootstrapActivity while the flag is false, and to reach MainActivity once it is true.
 */
package com.telberex.uflm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NativeLibLoader;

@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void notificationTapGoesThroughTheBootstrapUntilTheLibrariesAreLoaded() throws Exception {
        NativeLibLoader.librariesLoaded.set(false);
        assertRoutedTo(BootstrapActivity.class);

        NativeLibLoader.librariesLoaded.set(true);
        assertRoutedTo(MainActivity.class);
    }

    @Test
    public void factoryRedirectsMainActivityUntilTheLibrariesAreLoaded() throws Exception {
        NativeLibLoader.librariesLoaded.set(false);
        Intent main = new Intent(app, MainActivity.class).putExtra("payload", "p1");
        // With the flag false, the factory answers a MainActivity request with a
        // BootstrapRedirectActivity.
        Activity redirect = new UFLAppComponentFactory().instantiateActivity(app.getClassLoader(), MainActivity.class.getName(), main);
        assertTrue(redirect instanceof BootstrapRedirectActivity);

        // Host.start creates the activity through the manifest's component factory, so this intent
        // yields the redirect, which then starts the bootstrap.
        Host.start(main);
        Intent next = Host.awaitNextStarted(1000);
        assertEquals(BootstrapActivity.class.getName(), next.getComponent().getClassName());
        // The redirect keeps the original intent's extras.
        assertEquals("p1", next.getStringExtra("payload"));

        NativeLibLoader.librariesLoaded.set(true);
        Activity game = new UFLAppComponentFactory().instantiateActivity(app.getClassLoader(), MainActivity.class.getName(), main);
        assertTrue(game instanceof MainActivity);
    }

    /**
     * Sends a tap carrying notification_id and expects the router to start the target with that
     * extra kept and to finish itself.
     */
    private void assertRoutedTo(Class<? extends Activity> target) throws Exception {
        Intent tap = new Intent(app, NotificationRouterActivity.class).putExtra("notification_id", "n7");
        Activity router = Host.start(tap);
        Intent next = Host.awaitNextStarted(1000);
        assertEquals(target.getName(), next.getComponent().getClassName());
        assertEquals("n7", next.getStringExtra("notification_id"));
        assertTrue(router.isFinishing());
    }
}
