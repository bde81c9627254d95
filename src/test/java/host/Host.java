/*
 * The host's part (no test): starts the app in Robolectric as the system would. It describes the
 * simulated device (a supported 64-bit phone whose installer is unknown), sends the launcher
 * intent, and follows each activity that gets started: the instance comes from the component
 * factory that the manifest declares, and the main looper keeps running while the bootstrap's
 * thread and the engine stand-in come up.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppComponentFactory;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.TalvotixServer;

import com.prilarex.talvotix.TalvotixAnalytics;

import com.telberex.uflm.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;

import kotlin.Lazy;

import unnamed.NativeLibLoader;

public final class Host {
    private Host() {
    }

    /**
     * A supported 64-bit phone; nativeLibraryDir is where an installed arm64 app keeps its libraries.
     * Frames come only as the main looper's clock advances (see run), as the game's frame callback
     * always posts the next one.
     */
    public static void describeDevice(String nativeLibraryDir) {
        ShadowChoreographer.setPaused(true);
        ShadowBuild.setSupported64BitAbis(new String[] {"arm64-v8a"});
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = nativeLibraryDir;
        startProviders();
    }

    /**
     * Creates the content providers that the manifest declares, as the system does when the app
     * starts in its default process (named after the package).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void startProviders() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(app.getPackageName());
        app.getApplicationInfo().processName = app.getPackageName();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
            for (ProviderInfo provider : info.providers) {
                // As on a device, a provider of the app's own package gets the Application as its context.
                ContentProvider instance = (ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance();
                instance.attachInfo(app, provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The game activity's controller, to send the app to the background and back. */
    public static ActivityController<MainActivity> game;

    /** The game activity as it runs once the bootstrap has loaded the engine (frames paused as in describeDevice). */
    public static MainActivity startGame() {
        ShadowChoreographer.setPaused(true);
        startProviders();
        System.loadLibrary("ufl");
        NativeLibLoader.librariesLoaded.set(true);
        game = Robolectric.buildActivity(MainActivity.class).setup();
        return game.get();
    }

    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Runs the main looper until an activity is started or the time runs out; returns its intent or null. */
    public static Intent awaitNextStarted(long timeoutMs) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            step();
        }
        return null;
    }

    /** One frame's time: the main looper's clock advances with the wall clock, running what falls due. */
    private static void step() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        Thread.sleep(16);
    }

    /** Creates the activity for an intent through the app's component factory and brings it to the resumed state. */
    public static Activity start(Intent intent) throws Exception {
        return started(intent).get();
    }

    /** As start, but answers the activity's controller. */
    private static ActivityController<Activity> started(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponentFactory factory = (AppComponentFactory) Class.forName(app.getApplicationInfo().appComponentFactory)
                .getDeclaredConstructor().newInstance();
        Activity activity = factory.instantiateActivity(app.getClassLoader(), intent.getComponent().getClassName(), intent);
        return ActivityController.of(activity, intent).setup();
    }

    /** Starts from the intent and follows the started activities (ten at most); returns the last one, its shown window focused as the system does. */
    public static Activity follow(Intent intent, long timeoutMs) throws Exception {
        ActivityController<Activity> controller = null;
        for (int i = 0; i < 10 && intent != null; i++) {
            controller = started(intent);
            intent = awaitNextStarted(timeoutMs);
        }
        return controller.windowFocusChanged(true).get();
    }

    /** Runs the main looper (frames included) until the condition holds, for at most the given time. */
    public static void await(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            step();
        }
    }

    /** Starts the in-house SDK's backend stand-in and points the app's talvotix_base_url at it. */
    public static TalvotixServer startBackend() throws java.io.IOException {
        TalvotixServer server = new TalvotixServer();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info.applicationInfo.metaData == null) info.applicationInfo.metaData = new android.os.Bundle();
        info.applicationInfo.metaData.putString("talvotix_base_url", server.baseUrl());
        return server;
    }

    /** Runs the main looper (frames included) for the given time. */
    public static void run(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    /** A new SDK bridge, as the engine makes on each start of the app, initialized until the served context is in. */
    public static TalvotixAnalytics startTalvotix(Activity game, boolean installationScope) throws Exception {
        TalvotixAnalytics sdk = new TalvotixAnalytics(game);
        sdk.initialize("ufl", false, installationScope);
        Method feature = TalvotixAnalytics.class.getDeclaredMethod("getFeatureString", String.class);
        feature.setAccessible(true);
        await(() -> {
            try {
                return "hello".equals(feature.invoke(sdk, "greeting"));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }, 10000);
        return sdk;
    }

    /** A private field of the owner, a lazy one's value included. */
    public static Object member(Object owner, String name) throws ReflectiveOperationException {
        Field field;
        try {
            field = owner.getClass().getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            field = owner.getClass().getDeclaredField(name + "$delegate");
        }
        field.setAccessible(true);
        Object value = field.get(owner);
        return value instanceof Lazy ? ((Lazy<?>) value).getValue() : value;
    }
}
