/*
 * Hosts the native game engine on top of SDL and connects it to Android. onCreate sets up the
 * window, fullscreen mode, display modes, the splash condition and a background helper, then hands
 * the activity to native code through jniInit. runloopStarted must come later, from native code:
 * it starts a per-vsync doFrame chain and a fallback timer that hides the splash. Lifecycle,
 * intent, activity-result and permission events are copied out of synchronized listener lists
 * before delivery. The public methods below give native code preferences, text input, dialogs,
 * permissions, heap profiling and low-memory-kill reports. Any of them that touch views run on the
 * UI thread.
 */
package com.prilarex.core;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ApplicationExitInfo;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.FileUtils;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.PowerManager;
import android.os.ProfilingManager;
import android.os.ProfilingResult;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Choreographer;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.libsdl.app.SDLActivity;
import org.libsdl.app.SDLSurface;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.LocaleListCompat;

import unnamed.SplashScreen;
import unnamed.ProfilingRequester;
import unnamed.WindowHelper;
import unnamed.SystemHelper;
import unnamed.SplashScreenApi31;
import unnamed.DecorViewHolder;
import unnamed.SystemBarsController;
import unnamed.InsetsControllerImpl;
import unnamed.InsetsControllerImpl35;

// Custom implementation of SDLActivity
public class BlitzActivity extends SDLActivity
		implements ComponentCallbacks2, Choreographer.FrameCallback {
	// Constants
	public static final String LOG_TAG = "BLITZ";
	/**
	 * Compared for equality with the level given to onTrimMemory. Only this exact level forwards a
	 * low-memory notice to native code; every other level is ignored.
	 */
	private static final int LEGACY_TRIM_MEMORY_RUNNING_CRITICAL = 15;


	// Other
	public static BlitzActivity instance = null;
	/**
	 * Set in onCreate from the application context. It names the preferences file and forms part
	 * of the obb fallback path, so preferences must not be acquired before onCreate has run.
	 */
	public static String packageName = null;
	/**
	 * Created and started in onCreate, registered for pause and resume events, then stopped and
	 * unregistered in onDestroy.
	 */
	private BackgroundVariables backgroundVariables = null;
	/**
	 * Space-separated refresh rates of the display modes. On Android R and below it is replaced by
	 * "60.0", because onCreate pins the window to a 60 Hz mode there.
	 */
	private String supportedDisplayRefreshRates = null;
	/**
	 * Manifest metadata split on ';', so "a;b" becomes ["a","b"]. It stays null when the entry is
	 * missing or empty, and getLibraries returns it unchanged.
	 */
	private String[] libraries = null;


	// Splash screen pass/remove
	private boolean shouldHideSplashScreen = false;
	/**
	 * Reached from hideSplashScreen or from the 10 second timer posted in onRunloopStarted,
	 * whichever comes first. Setting the flag makes the keep-on-screen condition false, which lets
	 * the system splash go.
	 */
	private void runHideSplashScreen() {
		removeLoadingScreenView();
		shouldHideSplashScreen = true;
	}
	/**
	 * Installed as the keep-on-screen condition only when prolong_splash is enabled. It stays true
	 * until runHideSplashScreen runs.
	 */
	private boolean isSplashHidePending() {
		return !shouldHideSplashScreen;
	}


	// Intent handlers
	public interface NewIntentListener {
		void onNewIntent(Intent intent);
	}
	private final ArrayList<NewIntentListener> newIntentListeners = new ArrayList<>();

	/**
	 * Copies the list under the activity monitor and calls the listeners outside it. A listener
	 * can therefore register or unregister during the callback without a concurrent modification,
	 * and no listener code runs while the lock is held.
	 */
	private void notifyNewIntentListeners(Intent intent) {
		ArrayList<NewIntentListener> listeners = new ArrayList<>();
		synchronized (BlitzActivity.this) {
			listeners.addAll(newIntentListeners);
		}
		for (NewIntentListener listener : listeners) {
			listener.onNewIntent(intent);
		}
	}

	/**
	 * Uses the same monitor as the notify snapshot. Null and duplicate listeners are ignored, so
	 * each listener gets each event once.
	 */
	public synchronized void registerNewIntentListener(NewIntentListener listener) {
		if (listener != null && !newIntentListeners.contains(listener)) {
			newIntentListeners.add(listener);
		}
	}

	/**
	 * Removing a listener that was never registered changes nothing.
	 */
	public synchronized void unregisterNewIntentListener(NewIntentListener listener) {
		newIntentListeners.remove(listener);
	}


	// Activity result handlers
	public interface OnActivityResultListener {
		void onActivityResult(int requestCode, int resultCode, Intent data);
	}
	private final ArrayList<OnActivityResultListener> onActivityResultListeners = new ArrayList<>();

	/**
	 * Same snapshot-then-deliver pattern as the intent listeners, so callbacks may change the list
	 * safely.
	 */
	private void notifyOnActivityResultListeners(int requestCode, int resultCode, Intent data) {
		ArrayList<OnActivityResultListener> listeners = new ArrayList<>();
		synchronized (BlitzActivity.this) {
			listeners.addAll(onActivityResultListeners);
		}
		for (OnActivityResultListener listener : listeners) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Null and already-registered listeners are skipped.
	 */
	public synchronized void registerOnActivityResultListener(OnActivityResultListener listener) {
		if (listener != null && !onActivityResultListeners.contains(listener)) {
			onActivityResultListeners.add(listener);
		}
	}

	public synchronized void unregisterOnActivityResultListener(OnActivityResultListener listener) {
		onActivityResultListeners.remove(listener);
	}


	// Request permission result handlers
	public interface OnRequestPermissionsResultListener {
		void onRequestPermissionsResult(int requestId, String[] permissions, int[] statuses);
	}
	private final ArrayList<OnRequestPermissionsResultListener> onRequestPermissionsResultListeners = new ArrayList<>();

	/**
	 * Locks on this, which is the same monitor that the register and unregister methods use.
	 */
	private void notifyOnRequestPermissionsResultListeners(int requestId, String[] permissions, int[] statuses) {
		ArrayList<OnRequestPermissionsResultListener> listeners;
		synchronized (this) {
			listeners = new ArrayList<>(onRequestPermissionsResultListeners);
		}
		for (OnRequestPermissionsResultListener listener : listeners) {
			listener.onRequestPermissionsResult(requestId, permissions, statuses);
		}
	}

	public synchronized void registerOnRequestPermissionsResultListener(OnRequestPermissionsResultListener listener) {
		if (listener != null && !onRequestPermissionsResultListeners.contains(listener)) {
			onRequestPermissionsResultListeners.add(listener);
		}
	}

	public synchronized void unregisterOnRequestPermissionsResultListener(OnRequestPermissionsResultListener listener) {
		onRequestPermissionsResultListeners.remove(listener);
	}


	// Pause Resume events handlers
	private final ArrayList<PauseResumeListener> pauseResumeListeners = new ArrayList<>();

	public interface PauseResumeListener {
		void onPause();
		void onResume();
	}

	/**
	 * A single flag picks which callback to call, so every listener sees the same transition in
	 * registration order.
	 */
	private void notifyPauseResumeListeners(boolean resume) {
		ArrayList<PauseResumeListener> listeners = new ArrayList<>();
		synchronized (BlitzActivity.this) {
			listeners.addAll(pauseResumeListeners);
		}
		for (PauseResumeListener listener : listeners) {
			if (resume) {
				listener.onResume();
			} else {
				listener.onPause();
			}
		}
	}

	/**
	 * Null and duplicate listeners are ignored. onCreate registers backgroundVariables here.
	 */
	public synchronized void registerPauseResumeListener(PauseResumeListener listener) {
		if (listener != null && !pauseResumeListeners.contains(listener)) {
			pauseResumeListeners.add(listener);
		}
	}

	public synchronized void unregisterPauseResumeListener(PauseResumeListener listener) {
		pauseResumeListeners.remove(listener);
	}


	// Loading Screen
	private Dialog loadingScreenDialog = null;

	// Text Field
	private TextField textField = null;

	// Other
	private SharedPreferences preferences = null;
	/**
	 * One editor is shared by every putOption call. Changes stay staged until pushOptions or
	 * clearOptions applies them.
	 */
	private SharedPreferences.Editor editor = null;

	/**
	 * Opens the preferences file lazily under the activity monitor, so concurrent callers get the
	 * same instance.
	 */
	public synchronized SharedPreferences acquireSharedPreferences()
	{
		if (preferences == null)
		{
			preferences = getSharedPreferences(packageName, Context.MODE_PRIVATE);
		}
		return preferences;
	}

	/**
	 * Creates the shared editor once and reuses it for the activity's lifetime, so puts from
	 * different callers collect in one pending batch.
	 */
	public synchronized SharedPreferences.Editor acquireSharedPreferencesEditor()
	{
		if (editor == null)
		{
			editor = acquireSharedPreferences().edit();
		}
		return editor;
	}

	private void addPreDrawListener()
	{
		// Adds the same listener object that removePreDrawListener removes, so the two calls
		// always match.
		mSurface.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
	}

	private void removePreDrawListener()
	{
		mSurface.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
	}

	/**
	 * The latch is released only after the runnable returns, so runOnUiThreadAndWait resumes once
	 * the work is done.
	 */
	private static void runAndCountDown(Runnable runnable, CountDownLatch latch)
	{
		runnable.run();
		latch.countDown();
	}

	/**
	 * Does nothing unless SDL's fullscreen flag is set. It is called again on focus gain and on
	 * system UI visibility changes, because system bars can reappear after being hidden.
	 */
	private void setFullscreen() {
		if (mFullscreenModeActive) {
			final Window window = getWindow();
			final View decorView = window.getDecorView();
			final DecorViewHolder decorViewWrapper = new DecorViewHolder(decorView);

			final SystemBarsController windowController;
			// The controller class and its last argument depend on the API level: Api35 with 1,
			// Api30 with 1 from R, and Api30 with 0 below R.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
				windowController = new InsetsControllerImpl35(window, decorViewWrapper, 1);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				windowController = new InsetsControllerImpl(window, decorViewWrapper, 1);
			} else {
				windowController = new InsetsControllerImpl(window, decorViewWrapper, 0);
			}

			windowController.hideSystemBars();
			windowController.configureBehavior();
		}
	}

	/**
	 * Builds language, then "-script", then "_country", skipping empty parts. Examples: zh/Hant/TW
	 * gives "zh-Hant_TW", en/US gives "en_US", and a null locale gives "".
	 */
	private static String toLocaleID(Locale locale)
	{
		if (locale == null)
			return "";

		final StringBuilder sb = new StringBuilder(locale.getLanguage());

		final String script = locale.getScript();
		if (!script.isEmpty()) {
			sb.append("-").append(script);
		}

		final String country = locale.getCountry();
		if (!country.isEmpty()) {
			sb.append("_").append(country);
		}

		return sb.toString();
	}

	// Initialization
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Set first, because hideSplashScreen and other callers go through this static reference.
		instance = this;

		SplashScreen splashScreen;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			splashScreen = new SplashScreenApi31(this);
		} else {
			splashScreen = new SplashScreen(this);
		}
		// Installed before super.onCreate. The same object is given the keep-on-screen condition
		// at the end of onCreate.
		splashScreen.install();

		// Fetch required shared libraries
		final String librariesMetadata = getManifestMetadataString("com.prilarex.libraries");
		if (librariesMetadata != null && !librariesMetadata.isEmpty())
		{
			PFLog.i(LOG_TAG, "Shared libraries: " + librariesMetadata);
			libraries = librariesMetadata.split(";");
		}
		else
		{
			PFLog.i(LOG_TAG, "No shared libraries in com.prilarex.libraries.");
		}

		// Setup the main window
		packageName = getApplicationContext().getPackageName();

		Window mainWindow = getWindow();
		// Window features must be requested before the window content is set, so these calls come
		// before super.onCreate.
		mainWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		mainWindow.requestFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
		mainWindow.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		mainWindow.requestFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		// Setup the surface
		if (mSurface instanceof PfSurface) {
			// The cast requires PfSurface to be a SurfaceHolder.Callback2, which takeSurface
			// accepts. createSDLSurface always returns a PfSurface, so this branch is taken.
			mainWindow.takeSurface(((PfSurface)mSurface));
		}

		// Setup additional activity
		SDLActivity.setBackButtonTrapEnabled(true);

		// Setup additional main window
		WindowHelper.setupWindow(getWindow());
		setFullscreen();

		// Start backgroundVariables
		this.backgroundVariables = new BackgroundVariables(BlitzActivity.this);
		// The helper is started and registered for pause and resume before jniInit, so native code
		// finds it ready through getBackgroundVariables.
		backgroundVariables.start();
		registerPauseResumeListener(backgroundVariables);
		jniInit(this);

		StringBuilder refreshRatesStringBuilder = new StringBuilder();

		final Display display;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			display = ContextCompat.getDisplayOrDefault(this);
		} else {
			final WindowManager windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
			display = windowManager.getDefaultDisplay();
		}

		// Two modes at 60 and 120 Hz give "60.0 120.0 ", with a trailing space.
		for (Display.Mode supportedMode : display.getSupportedModes()) {
			refreshRatesStringBuilder.append(supportedMode.getRefreshRate());
			refreshRatesStringBuilder.append(' ');
		}

		this.supportedDisplayRefreshRates = refreshRatesStringBuilder.toString() ;

		WindowManager.LayoutParams params = mainWindow.getAttributes();
		// On R and below, the window is pinned to the first mode within 0.5 Hz of 60. For example,
		// 59.94 matches and 90 does not. If no mode matches, the preferred id stays 0.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
			params.preferredDisplayModeId = 0;
			for (Display.Mode mode : display.getSupportedModes()) {
				if (Math.abs(mode.getRefreshRate() - 60.0F) < 0.5f) {
					params.preferredDisplayModeId = mode.getModeId();
					break;
				}
			}

			this.supportedDisplayRefreshRates = "60.0";
		}
		mainWindow.setAttributes(params);

		// getManifestMetadataString can return null or "", and Objects.equals handles both. Only
		// the exact value "enabled" prolongs the splash.
		if (Objects.equals(getManifestMetadataString("com.prilarex.prolong_splash"), "enabled")) {
			splashScreen.setKeepOnScreenCondition(this::isSplashHidePending);
		}
	}

	/**
	 * Must run on the UI thread. It starts the per-frame doFrame chain and posts a 10 s fallback
	 * that hides the splash even if native code never calls hideSplashScreen.
	 */
	public void onRunloopStarted()
	{
		Choreographer.getInstance().postFrameCallback(this);
		mainHandler.postDelayed(this::runHideSplashScreen, 10000);
	}

	/**
	 * May be called from any thread. Choreographer.getInstance belongs to the calling looper
	 * thread, so the work is moved to the UI thread first.
	 */
	public void runloopStarted()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				onRunloopStarted();
			}
		});
	}

	@Override
	public void onDestroy()
	{
		// The frame callback is removed first, so nativeDoFrame is not called during teardown.
		// jniTerm runs only when SDL reports a successful native destroy, and System.exit then
		// ends the whole process.
		Choreographer.getInstance().removeFrameCallback(BlitzActivity.this);
		removeLoadingScreenView();
		backgroundVariables.stop();
		unregisterPauseResumeListener(backgroundVariables);
		super.onDestroy();

		// Finish and TERMINATE the entire application
		if (mNativeDestroySucceeded)
			jniTerm();

		System.exit(0);
	}

	@Override
	public void onPause()
	{
		// Cancels the pending timeout and detaches the listener, so a paused activity never keeps
		// drawing blocked.
		mainHandler.removeCallbacks(removePreDrawListenerByTimeoutRunnable);
		removePreDrawListener();
		super.onPause();
		notifyPauseResumeListeners(false);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		notifyPauseResumeListeners(true);
		// Records the engine frame at resume. The draw hold is added only when the engine has
		// already produced frames (index above 0), so the first launch is never blocked.
		onResumeEngineFrameIndex = getEngineFrameIndex();
		if (onResumeEngineFrameIndex > 0)
		{
			addPreDrawListener();
			if (shouldRemovePreDrawListenerByTimeout())
			{
				// When native code asks for it, drawing is released after 1000 ms even if the
				// engine has not advanced.
				mainHandler.postDelayed(removePreDrawListenerByTimeoutRunnable, 1000);
			}
		}
	}

	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		setFullscreen();
	}

	@Override
	public void onTrimMemory(int level)
	{
		// Skipped when SDL could not load its libraries, because the native call would have
		// nothing to call.
		if (!mBrokenLibraries && level == LEGACY_TRIM_MEMORY_RUNNING_CRITICAL)
		{
			PFLog.e("Memory", Integer.toString(level));
			SDLActivity.nativeLowMemory();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			setFullscreen();
		}
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		notifyNewIntentListeners(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		notifyOnActivityResultListeners(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		PFLog.w(LOG_TAG, "onRequestPermissionsResults: requestCode=" + requestCode);
		// Indexes grantResults in step with permissions, so both arrays are expected to have the
		// same length.
		for (int i = 0; i < permissions.length; i++) {
			PFLog.w(LOG_TAG, "  permission=" + permissions[i] + " status=" + (grantResults[i] == PackageManager.PERMISSION_GRANTED ? "granted" : "denied"));
		}
		notifyOnRequestPermissionsResultListeners(requestCode, permissions, grantResults);
	}

	/**
	 * Re-posting before calling native code keeps the chain going: one nativeDoFrame per vsync
	 * until onDestroy removes the callback.
	 */
	@Override
	public void doFrame(long frameTimeNanos) {
		Choreographer.getInstance().postFrameCallback(this);
		nativeDoFrame(frameTimeNanos);
	}

	// SDLActivity Overrides
	@Override
	public SDLSurface createSDLSurface(Context context)
	{
		// Returning PfSurface here is what makes the takeSurface branch in onCreate apply.
		return new PfSurface(context);
	}

	/**
	 * Splits the "args" extra on single spaces, so "-a -b" gives ["-a","-b"] and a double space
	 * yields an empty element. A missing extra gives an empty array.
	 */
	@Override
	public String[] getArguments() {
		String[] result = new String[0];

		// Get arguments from bundle
		Bundle bundle = getIntent().getExtras();
		if (bundle != null && bundle.containsKey("args"))
		{
			String arguments = bundle.getString("args");
			if (arguments != null)
			{
				result = arguments.split(" ");
			}
		}

		return result;
	}

	@Override
	public String[] getLibraries()
	{
		return libraries;
	}

	// jni methods
	public BackgroundVariables getBackgroundVariables()
	{
		return backgroundVariables;
	}

	public float getScreenDensity()
	{
		return getResources().getDisplayMetrics().density;
	}

	public int getScreenSmallestWidthDp() {
		return getResources().getConfiguration().smallestScreenWidthDp;
	}

	/**
	 * Runs on the UI thread and changes the window only when the device supports sustained
	 * performance mode. Otherwise the request is silently dropped.
	 */
	public void setSustainedPerformanceMode(final boolean enabled)
	{
		runOnUiThread(
				new Runnable()
				{
					@Override
					public void run()
					{
						PowerManager powerManager = (PowerManager)getSystemService(POWER_SERVICE);
						if (powerManager.isSustainedPerformanceModeSupported())
						{
							getWindow().setSustainedPerformanceMode(enabled);
						}
					}
				}
		);
	}

	/**
	 * Only one request is allowed at a time, and only on API 35 or later. The config asks for
	 * 300000 ms (five minutes), sampling every 16384 bytes, with Java allocation tracking off. The
	 * signal is set before the request and cleared either by the result handler or by
	 * finishHeapProfiling.
	 */
	public void requestHeapProfiling(String fileName) {
		if (heapSignal != null) {
			PFLog.e(PROFILING_TAG, "ProfilingManager is already active");
			return;
		}

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
			PFLog.e(PROFILING_TAG, "ProfilingManager require Android 15+");
			return;
		}

		final ProfilingManager profilingManager = getContext().getSystemService(ProfilingManager.class);
		if (profilingManager == null) {
			return;
		}

		PFLog.d(PROFILING_TAG, "ProfilingManager requesting heap dump...");

		final Bundle config = new Bundle();
		config.putInt("KEY_DURATION_MS", 300000);
		config.putLong("KEY_SAMPLING_INTERVAL_BYTES", 16384L);
		config.putBoolean("KEY_TRACK_JAVA_ALLOCATIONS", false);

		final CancellationSignal signal = new CancellationSignal();
		heapSignal = signal;
		ProfilingRequester.requestProfiling(
			profilingManager, config, fileName, signal, heapProfilingExecutor, result -> handleHeapProfilingResult(signal, result)
		);
	}

	/**
	 * Cancels the outstanding request and clears the signal, so isHeapProfilingActive returns
	 * false and a new request can start.
	 */
	public void finishHeapProfiling() {
		if (heapSignal == null) {
			PFLog.e(PROFILING_TAG, "ProfilingManager finishHeapProfiling while is not running");
			return;
		}

		heapSignal.cancel();
		heapSignal = null;
	}

	public boolean isHeapProfilingActive() {
		return heapSignal != null;
	}

	public void putOptionBoolean(String key, boolean value)
	{
		// Only stages the value in the shared editor. Nothing is written until pushOptions or
		// clearOptions applies it.
		acquireSharedPreferencesEditor().putBoolean(key, value);
	}

	public void putOptionFloat(String key, float value)
	{
		acquireSharedPreferencesEditor().putFloat(key, value);
	}

	public void putOptionLong(String key, long value)
	{
		acquireSharedPreferencesEditor().putLong(key, value);
	}

	public void putOptionString(String key, String value)
	{
		acquireSharedPreferencesEditor().putString(key, value);
	}

	public boolean getOptionBoolean(String key)
	{
		// Missing keys read as false, 0, 0 or "" for the boolean, float, long and string getters.
		return acquireSharedPreferences().getBoolean(key, false);
	}

	public float getOptionFloat(String key)
	{
		return acquireSharedPreferences().getFloat(key, 0.f);
	}

	public long getOptionLong(String key)
	{
		return acquireSharedPreferences().getLong(key, 0);
	}

	public String getOptionString(String key)
	{
		return acquireSharedPreferences().getString(key, "");
	}

	public void removeOption(String key)
	{
		acquireSharedPreferencesEditor().remove(key);
	}

	public void clearOptions()
	{
		// Applies immediately, together with any changes still staged in the shared editor.
		acquireSharedPreferencesEditor().clear().apply();
	}

	public void pushOptions()
	{
		// Applies every staged put and remove asynchronously.
		acquireSharedPreferencesEditor().apply();
	}

	/**
	 * Shows the layout as a fullscreen dialog over the game. It has no animations, it is not
	 * focusable so input stays with the activity window, and it may extend into short-edge display
	 * cutouts.
	 */
	public void setLoadingScreenView(int screenLayout)
	{
		loadingScreenDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		loadingScreenDialog.setContentView(screenLayout);

		Window loadingScreenWindow = loadingScreenDialog.getWindow();
		if (loadingScreenWindow != null)
		{
			loadingScreenWindow.setWindowAnimations(0);
			loadingScreenWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

			WindowHelper.setupWindow(loadingScreenWindow);

			WindowManager.LayoutParams layoutParams = loadingScreenWindow.getAttributes();
			layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			loadingScreenWindow.setAttributes(layoutParams);
		}

		loadingScreenDialog.show();
	}

	/**
	 * Clearing the reference makes repeated calls harmless. Splash hiding and onDestroy both call
	 * this.
	 */
	public void removeLoadingScreenView()
	{
		if (loadingScreenDialog != null)
		{
			loadingScreenDialog.dismiss();
			loadingScreenDialog = null;
		}
	}

	/**
	 * Returns null when the key is absent from the metadata. Returns "" when the lookup throws,
	 * including when the application has no metadata bundle at all.
	 */
	public String getManifestMetadataString(final String key) {
		try {
			PackageManager manager = getPackageManager();
			ApplicationInfo appInfo = manager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = appInfo.metaData;
			return bundle.getString(key);
		} catch (Exception e) {
			PFLog.e(LOG_TAG, "BlitzActivity: getManifestMetadataString for '" + key + "' failed: " + e.toString());
		}

		return "";
	}

	public void hideSplashScreen()
	{
		// Goes through the static instance and always hops to the UI thread, so native code may
		// call it from any thread.
		instance.runOnUiThread(
				new Runnable() {
					@Override
					public void run() {
						runHideSplashScreen();
					}
				});
	}

	public String getSystemLocaleID()
	{
		return toLocaleID(Locale.getDefault());
	}

	public String getPreferredLocaleIDs()
	{
		// The adjusted default list is ordered by preference. For example, [en-US, de-DE] gives
		// "en_US,de_DE", and an empty list gives "".
		final LocaleListCompat availableLocales = LocaleListCompat.wrap(LocaleList.getAdjustedDefault());
		if (availableLocales.isEmpty())
			return "";

		final StringBuilder preferredLocaleIDs = new StringBuilder(toLocaleID(availableLocales.get(0)));
		for (int i = 1; i < availableLocales.size(); ++i)
		{
			preferredLocaleIDs.append("," + toLocaleID(availableLocales.get(i)));
		}

		return preferredLocaleIDs.toString();
	}

	public String getVersionName() {
		// "1.0" is returned only when the package lookup fails.
		String versionName = "1.0";

		Context context = this.getApplicationContext();
		PackageManager pm = context.getPackageManager();
		String packageName = context.getPackageName();

		try {
			PackageInfo pkgInfo = pm.getPackageInfo(packageName, 0);
			versionName = pkgInfo.versionName;
		}
		catch (PackageManager.NameNotFoundException e)	{
			PFLog.e(LOG_TAG, "getVersionName failed: " + e.toString());
		}

		return versionName;
	}

	public int getVersionCode() {
		int versionCode = 0;

		Context context = this.getApplicationContext();
		PackageManager pm = context.getPackageManager();
		String packageName = context.getPackageName();

		try {
			PackageInfo pkgInfo = pm.getPackageInfo(packageName, 0);
			// The cast keeps only the low 32 bits of the long version code.
			versionCode = (int)pkgInfo.getLongVersionCode();
		}
		catch (PackageManager.NameNotFoundException e) {
			PFLog.e(LOG_TAG, "getVersionCode failed: " + e.toString());
		}

		return versionCode;
	}

	/**
	 * Hashes ANDROID_ID with MD5 and prints the 128-bit value as hex left-padded to 40 characters.
	 * At most 32 hex digits are significant, so at least 8 leading zeros appear. The result is
	 * lowercased. If MD5 is unavailable, the first 32 characters of the id are used instead.
	 */
	public String getUdid() {
		String androidId = Settings.Secure.getString(this.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

		String result;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] messageDigest = md.digest(androidId.getBytes());
			BigInteger number = new BigInteger(1, messageDigest);

			result = String.format("%040X", number);
		}
		catch (NoSuchAlgorithmException e)
		{
			result = androidId.substring(0, 32);
		}

		return result.toLowerCase();
	}

	public String getObbDirAsString() {
		// Prefers the app's own obb directory. If there is none, it builds the path from external
		// storage and packageName. It returns "" when neither is available.
		File obbDir = getObbDir();
		if (obbDir != null) {
			return obbDir.getAbsolutePath();
		}

		File externalStorageDirectory = Environment.getExternalStorageDirectory();
		if (externalStorageDirectory != null) {
			return externalStorageDirectory.getAbsolutePath() + "/Android/obb/" + packageName;
		}

		return "";
	}

	public String getNotificationActivityClassName()
	{
		return getClass().getName();
	}

	public boolean isTextFieldVisible()
	{
		return textField != null && textField.isShowing();
	}

	/**
	 * Returns "" when no text field exists. Otherwise it returns the rect as "left top right
	 * bottom", for example "0 1200 1080 1920".
	 */
	public String getKeyboardRect()
	{
		if (textField == null)
			return "";
		Rect rect = new Rect();
		textField.getKeyboardRect(rect);
		return rect.flattenToString();
	}

	public void showTextField(final String confirmButtonText, final String cancelButtonText, final int returnKeyType, final int inputType, final boolean hideOnTouchOutside, final String[] variants)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// The field is created lazily and reused across show calls. The SDL layout is cast
				// to RelativeLayout, which TextField receives as its parent.
				if (textField == null)
				{
					RelativeLayout layout = (RelativeLayout) mLayout;
					textField = new TextField(BlitzActivity.this, layout, new TextField.TextFieldListener()
					{
						@Override
						public void onCancelPressed()
						{
							onTextFieldCancelPressed();
						}

						@Override
						public void onConfirmPressed()
						{
							onTextFieldConfirmPressed();
						}

						@Override
						public void onEditingFinished()
						{
							// Clearing the reference after the native notice means the next
							// showTextField builds a fresh field.
							onTextFieldEditingFinished();
							textField = null;
						}

						@Override
						public void onSelectedOptionChanged(int index)
						{
							onTextFieldSelectedOptionChanged(index);
						}

						@Override
						public void onTextChanged(String text)
						{
							onTextFieldTextChanged(text);
						}
					});
				}
				textField.show(confirmButtonText, cancelButtonText, returnKeyType, inputType, hideOnTouchOutside, variants);
			}
		});
	}

	public void updateTextFieldText(final String text)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Updates sent while no field exists are dropped.
				if (textField != null)
				{
					textField.setText(text);
				}
			}
		});
	}

	public void updateTextFieldSelectedOption(final int index)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (textField != null)
				{
					textField.setSelectedOption(index);
				}
			}
		});
	}

	public void setTextEditMaxLength(final int length)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (textField != null)
				{
					textField.setMaxLength(length);
				}
			}
		});
	}

	/**
	 * Dismisses and drops the field, so later update calls become no-ops until the next show.
	 */
	public void hideTextField()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (textField != null)
				{
					textField.dismiss();
					textField = null;
				}
			}
		});
	}

	public void showAlert(final String title, final String message)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// The dialog has no buttons set, only a title, a message and an alert icon.
				final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
				builder.setTitle(title)
						.setMessage(message)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.show();
			}
		});
	}

	/**
	 * Blocks the calling thread until the runnable has run on the UI thread. On the UI thread
	 * itself it runs inline, because waiting there would never end. If the wait is interrupted, it
	 * logs and returns early.
	 */
	public void runOnUiThreadAndWait(final Runnable runnable)
	{
		if (!isUIThread())
		{
			CountDownLatch signal = new CountDownLatch(1);
			runOnUiThread(() -> runAndCountDown(runnable, signal));
			try
			{
				signal.await();
			}
			catch (InterruptedException ex)
			{
				ex.printStackTrace();
			}
		}
		else
		{
			runnable.run();
		}
	}

	public void setDisplayRefreshRate(final float rate)
	{
		// Applies only from API 31, and only to a valid native surface. On older versions the
		// window keeps the mode chosen in onCreate.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
			Surface surface = getNativeSurface();
			if (surface != null && surface.isValid()) {
				SystemHelper.setFrameRate(surface, rate);
			}
		}
	}

	public String getOsArchitecture() {
		try {
			// Returns null when the property is not set. Returns "" only when reading it is
			// denied.
			return System.getProperty("os.arch");
		} catch (SecurityException e) {
			PFLog.e(LOG_TAG, "getOsArchitecture failed: " + e.toString());
			return "";
		}
	}

	public boolean checkPermissionGranted(String permission) {
		return ContextCompat.checkSelfPermission(BlitzActivity.this, permission) == PackageManager.PERMISSION_GRANTED;
	}

	public String getSupportedDisplayRefreshRates() {
		return supportedDisplayRefreshRates;
	}

	/**
	 * True when some activity can handle a view intent for the URL. Any exception, such as one
	 * caused by a null URL, gives false.
	 */
	public boolean canOpenUrl(String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			return intent.resolveActivity(getContext().getPackageManager()) != null;
		} catch (Exception e) {
			PFLog.e(BlitzActivity.LOG_TAG, "canOpenUrl failed: " + e.toString());
			return false;
		}
	}

	public void openUrl(String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		} catch (Exception e) {
			PFLog.e(BlitzActivity.LOG_TAG, "openUrl failed: " + e.toString());
		}
	}

	/**
	 * Returns the first non-loopback address of the requested family. A colon marks an address as
	 * IPv6. IPv6 results lose their zone suffix and are uppercased, so "fe80::1%wlan0" becomes
	 * "FE80::1". No match or any exception gives "".
	 */
	public String getLocalIp(boolean isIPv4) {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

			for (NetworkInterface intf : interfaces) {
				List<InetAddress> addrs = Collections.list(intf.getInetAddresses());

				for (InetAddress addr : addrs) {
					if (!addr.isLoopbackAddress()) {
						final String sAddr = addr.getHostAddress();

						boolean isIpV4 = sAddr.indexOf(':') < 0;

						if (isIPv4) {
							if (isIpV4) {
								return sAddr;
							}
						} else {
							if (!isIpV4) {
								int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
								return delim<0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
							}
						}
					}
				}
			}
		} catch (Exception ignored) {
		}

		return "";
	}

	public boolean requestPermission(String permission) {
		return requestPermissions(new String[] { permission });
	}

	/**
	 * Returns true only when every permission is already granted, and an empty array also gives
	 * true. Otherwise it requests just the missing ones with request code 1 and returns false, and
	 * the outcome arrives later through onRequestPermissionsResult.
	 */
	public boolean requestPermissions(String[] permissions) {
		final ArrayList<String> permissionsToRequest = new ArrayList<>();
		for (String permission : permissions) {
			if (!checkPermissionGranted(permission)) {
				permissionsToRequest.add(permission);
			}
		}

		if (!permissionsToRequest.isEmpty()) {
			ActivityCompat.requestPermissions(BlitzActivity.this, permissionsToRequest.toArray(new String[0]), 1);
			return false;
		}

		return true;
	}

	/**
	 * Reports at most one low-memory kill per exit, and never before API R. An exit counts only if
	 * it is newer than both the stored mark and the install or update time, belongs to this
	 * process, and has the low-memory reason. Among those, the lowest importance value wins.
	 */
	public LowMemoryKill getLowMemoryKill() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
			return null;
		}

		final long lastReportedTimestampMs = getOptionLong("oom_detector_last_exit_timestamp");
		long appInstalledTimestampMs = 0;
		try {
			appInstalledTimestampMs = getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime;
		} catch (PackageManager.NameNotFoundException e) {
			PFLog.e(LOG_TAG, "getLowMemoryKill: getPackageInfo failed: " + e.toString());
		}

		// Example: stored mark 1000, update time 500, exits at 900 and 1500. The filter is 1000,
		// so only the exit at 1500 can count, and the stored mark becomes 1500.
		final long timestampFilterMs = Math.max(lastReportedTimestampMs, appInstalledTimestampMs);
		long newestExitTimestampMs = lastReportedTimestampMs;
		ApplicationExitInfo mostImportantExit = null;

		final String procName = getApplicationInfo().processName;
		ActivityManager activityManager = (ActivityManager)getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

		for (ApplicationExitInfo exitInfo : SystemHelper.getExitReasons(activityManager)) {
			final long timestampMs = exitInfo.getTimestamp();
			// Tracks the newest timestamp among all exits, including filtered ones, so the next
			// call skips everything already seen.
			newestExitTimestampMs = Math.max(newestExitTimestampMs, timestampMs);
			if (timestampMs <= timestampFilterMs) {
				continue;
			}

			if (!procName.equals(exitInfo.getProcessName())) {
				continue;
			}

			if (exitInfo.getReason() != ApplicationExitInfo.REASON_LOW_MEMORY) {
				continue;
			}

			// We shall find the most important kill reason
			if (mostImportantExit == null || exitInfo.getImportance() < mostImportantExit.getImportance()) {
				mostImportantExit = exitInfo;
			}
		}

		// Writes the new mark only when it moved forward, and pushes at once so the mark survives
		// a later kill.
		if (newestExitTimestampMs > lastReportedTimestampMs) {
			putOptionLong("oom_detector_last_exit_timestamp", newestExitTimestampMs);
			pushOptions();
		}

		return mostImportantExit != null ?
				new LowMemoryKill(
						mostImportantExit.getImportance(),
						mostImportantExit.getRss(),
						mostImportantExit.getPss(),
						mostImportantExit.getTimestamp()
				) : null;
	}

	public record LowMemoryKill(int importance, long rssKb, long pssKb, long timestampMs) {
	}

	/**
	 * The engine frame index captured in onResume, which the pre-draw listener compares against.
	 */
	private int onResumeEngineFrameIndex = 0;

	// Holds back drawing until the engine has produced a few frames since resume
	private final ViewTreeObserver.OnPreDrawListener preDrawListener = ()
			-> {
		// Returning false cancels the draw. Example: resumed at frame 100, draws are held through
		// frame 102, and at 103 the listener removes itself and lets drawing go on.
		if (getEngineFrameIndex() <= onResumeEngineFrameIndex + 2)
		{
			return false;
		}

		removePreDrawListener();
		return true;
	};

	/**
	 * Posts to the main looper. The timeout runnable is kept in a field because removeCallbacks
	 * only matches the same instance.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Runnable removePreDrawListenerByTimeoutRunnable = this::removePreDrawListener;

	// Profiling
	private static final String PROFILING_TAG = "Profiling";
	/**
	 * Non-null while a heap profiling request is outstanding, and reset by both the result handler
	 * and finishHeapProfiling.
	 */
	CancellationSignal heapSignal = null;
	/**
	 * One thread for every request's result, made once for the activity.
	 */
	private final Executor heapProfilingExecutor = Executors.newSingleThreadExecutor();

	/**
	 * Runs on the single-thread executor. Clearing the signal first allows a new request even if
	 * copying fails. The result file is copied into Downloads with IS_PENDING set to 1 during the
	 * write, then set to 0 to publish it.
	 */
	private void handleHeapProfilingResult(CancellationSignal signal, ProfilingResult profilingResult) {
		// A late result of a finished request leaves the signal of a newer one in place.
		if (heapSignal == signal) {
			heapSignal = null;
		}

		if (profilingResult.getErrorCode() != ProfilingResult.ERROR_NONE) {
			PFLog.e(PROFILING_TAG, "ProfilingManager Error: " + profilingResult.getErrorCode());
			return;
		}

		final String filePath = profilingResult.getResultFilePath();
		PFLog.d(PROFILING_TAG, "ProfilingManager saved to: " + filePath);

		final File resultFile = new File(filePath);

		final String fileName = resultFile.getName();
		final ContentValues values = new ContentValues();
		values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
		values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
		values.put(MediaStore.Downloads.IS_PENDING, 1);

		final Uri uri = getContext().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);

		try (
			final InputStream in = new FileInputStream(resultFile);
			final OutputStream out = getContext().getContentResolver().openOutputStream(uri)
		) {
			FileUtils.copy(in, out);

			values.clear();
			values.put(MediaStore.Downloads.IS_PENDING, 0);
			getContext().getContentResolver().update(uri, values, null, null);

			PFLog.d(PROFILING_TAG, "ProfilingManager copied to: " + uri.toString());
		} catch (IOException e) {
			PFLog.d(PROFILING_TAG, "ProfilingManager failed to copied to: " + uri.toString());
		}
	}

	public static boolean isUIThread()
	{
		// True only on the main looper's thread, which decides whether runOnUiThreadAndWait blocks
		// or runs inline.
		return Looper.getMainLooper().isCurrentThread();
	}

	// Static declarations
	public static native void jniInit(BlitzActivity activity);
	public static native void jniTerm();

	/**
	 * The frame counter that onResume and the pre-draw listener compare to decide when drawing may
	 * resume.
	 */
	public static native int getEngineFrameIndex();

	public static native void onTextFieldCancelPressed();
	public static native void onTextFieldConfirmPressed();
	public static native void onTextFieldTextChanged(String text);
	public static native void onTextFieldSelectedOptionChanged(int index);
	public static native void onTextFieldEditingFinished();

	/**
	 * Decides whether onResume also schedules the 1000 ms release of the draw hold.
	 */
	public static native boolean shouldRemovePreDrawListenerByTimeout();

	public static native void nativeDoFrame(long timeNanos);

	public static native void onNativeSurfaceCreated();
	public static native void onNativeSurfaceChanged();
	public static native void onNativeSurfaceDestroyed();

	public static native boolean trackNativeWindow(Surface surface);
}
