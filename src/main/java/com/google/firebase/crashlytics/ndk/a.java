/*
 * Component factory that builds the Crashlytics NDK instance from the container's Context. It
 * wires a native crash controller to the JNI layer, publishes the result in the static
 * FirebaseCrashlyticsNdk.e, and returns it.
 */
package com.google.firebase.crashlytics.ndk;

import android.content.Context;

import unnamed.ComponentAccessor;
import unnamed.InstanceFactory;
import unnamed.NativeCrashController;
import unnamed.ResourceUtils;

public final class a implements InstanceFactory {
    @Override
    public final Object j(ComponentAccessor container) {
        Context context = (Context) container.get(Context.class);
        // A nonzero resource id means the unity_version string resource exists; the constructor
        // below receives the negation of this flag.
        boolean hasUnityVersion = ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string") != 0;
        NativeCrashController controller = new NativeCrashController(context, new JniNativeApi(context), new ComponentAccessor(context, 0));
        FirebaseCrashlyticsNdk.e = new FirebaseCrashlyticsNdk(controller, !hasUnityVersion);
        return FirebaseCrashlyticsNdk.e;
    }
}
