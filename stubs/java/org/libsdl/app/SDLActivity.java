/*
 * Stand-in for SDL's Android Java glue (the activity), written for this project from its callers
 * (BlitzActivity, MainActivity, BackgroundVariables). It holds only what they use: the surface and
 * its layout, the flags they read, the library loading, getContext and getNativeSurface, the one SDL
 * native they call (nativeLowMemory, implemented by the engine stand-in), and setWindowStyle, which
 * the engine stand-in calls. There is no SDL thread and no SDL_main here: the engine is driven by
 * BlitzActivity's own natives.
 */
package org.libsdl.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class SDLActivity extends Activity implements View.OnSystemUiVisibilityChangeListener {
    private static final String TAG = "SDL";

    /** The activity that getContext and getNativeSurface answer for: the last one created. */
    private static volatile SDLActivity current;

    /** Set by setBackButtonTrapEnabled. SDL would route the back key to native code with it; here it is only kept. */
    private static volatile boolean backButtonTrapEnabled;

    /** Created in onCreate by createSDLSurface. */
    protected SDLSurface mSurface;
    /** A RelativeLayout holding mSurface; it is the content view. */
    protected ViewGroup mLayout;
    /** Set by setWindowStyle: whether the game's window is fullscreen. */
    protected boolean mFullscreenModeActive;
    /** True when loadLibraries failed. */
    protected boolean mBrokenLibraries;
    /** Set in onDestroy: with no SDL thread to stop, the native side always ends cleanly. */
    protected boolean mNativeDestroySucceeded;

    public static Context getContext() {
        return current;
    }

    /** The surface of the current activity's SDLSurface, or null before it exists. */
    public static Surface getNativeSurface() {
        SDLActivity activity = current;
        if (activity == null || activity.mSurface == null) {
            return null;
        }
        return activity.mSurface.getHolder().getSurface();
    }

    public static void setBackButtonTrapEnabled(boolean enabled) {
        backButtonTrapEnabled = enabled;
    }

    public static native void nativeLowMemory();

    /** Native code sets the window's style with it; here it only keeps the fullscreen flag, on the UI thread. */
    public static void setWindowStyle(boolean fullscreen) {
        SDLActivity activity = current;
        if (activity != null) {
            activity.runOnUiThread(() -> activity.mFullscreenModeActive = fullscreen);
        }
    }

    protected SDLSurface createSDLSurface(Context context) {
        return new SDLSurface(context);
    }

    /** Arguments for the engine's main; there is no main here, so nothing reads them. */
    protected String[] getArguments() {
        return new String[0];
    }

    /** Libraries to load, in order; subclasses name theirs. */
    protected String[] getLibraries() {
        return new String[0];
    }

    public void loadLibraries() {
        String[] libraries = getLibraries();
        if (libraries == null) {
            Log.e(TAG, "getLibraries() returned null");
            mBrokenLibraries = true;
            return;
        }
        for (String name : libraries) {
            try {
                System.loadLibrary(name);
            } catch (UnsatisfiedLinkError | SecurityException e) {
                Log.e(TAG, "cannot load library " + name, e);
                mBrokenLibraries = true;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        loadLibraries();
        mSurface = createSDLSurface(this);
        mLayout = new RelativeLayout(this);
        mLayout.addView(mSurface);
        setContentView(mLayout);
    }

    @Override
    protected void onDestroy() {
        mNativeDestroySucceeded = true;
        super.onDestroy();
        if (current == this) {
            current = null;
        }
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
    }
}
