/*
 * Builds every activity, application, provider, receiver and service by reflection, through each
 * class's no-argument constructor. The one change to normal creation is in instantiateActivity:
 * while NativeLibLoader.librariesLoaded is false, a request for MainActivity gets
 * BootstrapRedirectActivity instead, which sends the launch back through the bootstrap. A missing
 * constructor, or one that throws, is reported through BootstrapErrorLog.reportError and yields
 * null. Class-not-found, access and instantiation errors propagate to the caller.
 */
package com.telberex.uflm;

import android.app.Activity;
import android.app.AppComponentFactory;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;

import unnamed.BootstrapErrorLog;
import unnamed.NativeLibLoader;

public class UFLAppComponentFactory extends AppComponentFactory {
    public static Activity createActivity(ClassLoader classLoader, String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        try {
            // forName with initialize set to false loads the class without running its static
            // initializers, and asSubclass throws ClassCastException if the named class is not an
            // Activity.
            return Class.forName(className, false, classLoader).asSubclass(Activity.class).getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException | NoSuchMethodException e) {
            BootstrapErrorLog.reportError("Couldn't call constructor", e);
            return null;
        }
    }

    @Override
    public final Activity instantiateActivity(ClassLoader classLoader, String className, Intent intent)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        // Until the native libraries are loaded, MainActivity is replaced by the redirect to the bootstrap.
        if (MainActivity.class.getName().equals(className) && !NativeLibLoader.librariesLoaded.get()) {
            return createActivity(classLoader, BootstrapRedirectActivity.class.getName());
        }
        // Every other name, and MainActivity once the flag is set, is built exactly as requested.
        return createActivity(classLoader, className);
    }

    @Override
    public final Application instantiateApplication(ClassLoader classLoader, String className)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        try {
            // Follows the same reflective pattern as createActivity, but checks the class against
            // Application.
            return Class.forName(className, false, classLoader).asSubclass(Application.class).getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException | NoSuchMethodException e) {
            BootstrapErrorLog.reportError("Couldn't call constructor", e);
            return null;
        }
    }

    @Override
    public final ContentProvider instantiateProvider(ClassLoader classLoader, String className)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        try {
            // Providers, receivers and services follow the same pattern, each checked against its
            // own base class.
            return Class.forName(className, false, classLoader).asSubclass(ContentProvider.class).getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException | NoSuchMethodException e) {
            BootstrapErrorLog.reportError("Couldn't call constructor", e);
            return null;
        }
    }

    @Override
    public final BroadcastReceiver instantiateReceiver(ClassLoader classLoader, String className, Intent intent)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        try {
            // The intent argument is not used, so only the class name decides what gets built.
            return Class.forName(className, false, classLoader).asSubclass(BroadcastReceiver.class).getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException | NoSuchMethodException e) {
            BootstrapErrorLog.reportError("Couldn't call constructor", e);
            return null;
        }
    }

    @Override
    public final Service instantiateService(ClassLoader classLoader, String className, Intent intent)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        try {
            return Class.forName(className, false, classLoader).asSubclass(Service.class).getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException | NoSuchMethodException e) {
            BootstrapErrorLog.reportError("Couldn't call constructor", e);
            return null;
        }
    }
}
