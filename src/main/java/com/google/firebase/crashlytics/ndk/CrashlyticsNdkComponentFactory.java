/*
 * Component factory that builds the Crashlytics NDK instance from the container's Context. It
 * wires a native crash controller to the JNI layer, publishes the result as the instance of
 * FirebaseCrashlyticsNdk, and returns it.
 */
package com.google.firebase.crashlytics.ndk;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.common.CommonUtils;

public final class CrashlyticsNdkComponentFactory implements ComponentFactory<CrashlyticsNativeComponent> {
    @Override
    public final CrashlyticsNativeComponent create(ComponentContainer container) {
        Context context = container.get(Context.class);
        // A nonzero resource id means the unity_version string resource exists; the factory below
        // receives the negation of this flag.
        boolean hasUnityVersion = CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.unity_version", "string") != 0;
        // Builds the controller over JniNativeApi and the app's Crashlytics files, and keeps the
        // instance that FirebaseCrashlyticsNdk.getInstance returns.
        return FirebaseCrashlyticsNdk.create(context, !hasUnityVersion);
    }
}
