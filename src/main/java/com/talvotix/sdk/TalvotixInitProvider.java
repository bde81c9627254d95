/*
 * A content provider used only for its onCreate hook: when the context is an Application, it hands
 * it to SessionEvents.initialize, and otherwise it logs a failure with the thread name. Every data
 * operation returns 0 or null without touching storage.
 */
package com.talvotix.sdk;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import unnamed.ErrorLogger;
import unnamed.SessionEvents;

public final class TalvotixInitProvider extends ContentProvider {

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        // uri.getClass() throws NullPointerException for a null uri and otherwise has no effect;
        // the other data methods repeat the same check.
        uri.getClass();
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        uri.getClass();
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        uri.getClass();
        return null;
    }

    @Override
    public final boolean onCreate() {
        Context context = getContext();
        // Only an Application context starts the session events, and any other context type falls
        // through to the failure log.
        Application application = context instanceof Application ? (Application) context : null;
        if (application != null) {
            SessionEvents.initialize(application);
            return true;
        }
        ErrorLogger.log(Thread.currentThread(), new StringBuilder("[Talvotix]["), ']', "TalvotixInitProvider: initialization failed. Application cannot be null.");
        // Returns true even after the failure is logged, so the provider still reports that it was
        // created.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        uri.getClass();
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        uri.getClass();
        return 0;
    }
}
