/*
 * Extends the SDL surface so BlitzActivity follows the native window around SDL's own handling. On
 * create, the window is tracked before SDL runs and the activity is notified after. On destroy,
 * the order is reversed: the activity is notified and tracking is cleared before SDL tears down.
 */
package com.prilarex.core;

import android.content.Context;
import android.view.SurfaceHolder;

import org.libsdl.app.SDLSurface;

public class PfSurface extends SDLSurface implements SurfaceHolder.Callback2 {
    private static final String TAG = "PFSurface";

    public PfSurface(Context context) {
        super(context);
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceCreated(SurfaceHolder holder) {
        PFLog.d(TAG, "surfaceCreated()");
        BlitzActivity.trackNativeWindow(holder.getSurface());
        super.surfaceCreated(holder);
        BlitzActivity.onNativeSurfaceCreated();
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder holder) {
        PFLog.d(TAG, "surfaceDestroyed()");
        BlitzActivity.onNativeSurfaceDestroyed();
        BlitzActivity.trackNativeWindow(null);
        super.surfaceDestroyed(holder);
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {

    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        PFLog.d(TAG, String.format("surfaceChanged(): %d %dx%d", format, width, height));
        // When trackNativeWindow reports true, a full destroy-and-create cycle runs before
        // super.surfaceChanged. SDL and the activity therefore see the new window as freshly
        // created before it is resized.
        if (BlitzActivity.trackNativeWindow(holder.getSurface())) {
            PFLog.w(TAG, "surfaceChanged(): native window replaced");
            surfaceDestroyed(holder);
            surfaceCreated(holder);
        }
        super.surfaceChanged(holder, format, width, height);
        BlitzActivity.onNativeSurfaceChanged();
    }
}
