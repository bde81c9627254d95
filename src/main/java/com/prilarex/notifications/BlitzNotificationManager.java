/*
 * Bridges a native game layer to Android notifications: it shows notifications at once or
 * schedules them through AlarmManager broadcasts to BlitzNotificationReceiver, and reports
 * notification taps, launch-intent extras and permission results back through native callbacks
 * keyed by implPointer. Ids of pending notifications are kept as a JSON array in a private
 * SharedPreferences file, so they can be cancelled later even after a restart. postNotification
 * adds an id to that store, notify removes it once the notification is shown, and the cancel
 * methods clear it. An instance must be built with a BlitzActivity, and shutdown should be called
 * to detach its listeners from that activity.
 */
package com.prilarex.notifications;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Pair;

import com.prilarex.core.BlitzActivity;
import com.prilarex.core.PFLog;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import unnamed.ErrorReporter;
import unnamed.MessageConcatBuilder;

/**
 * Receives the activity's new-intent and permission-result events once the constructor has
 * registered it, and forwards them to native code until shutdown removes it.
 */
public final class BlitzNotificationManager implements BlitzActivity.NewIntentListener,
        BlitzActivity.OnRequestPermissionsResultListener {
    public static final String KEY_NOTIFICATION_ID = "com.prilarex.notifications.id";
    public static final String KEY_NOTIFICATION_PAYLOAD = "com.prilarex.notifications.payload";
    public static final String KEY_NOTIFICATION_INTENT_ACTIVITY = "com.prilarex.notifications.activity";
    public static final String KEY_NOTIFICATION_INTENT_TITLE = "com.prilarex.notifications.intent_title";
    public static final String KEY_NOTIFICATION_INTENT_TEXT = "com.prilarex.notifications.intent_text";
    public static final String KEY_NOTIFICATION_INTENT_ICON_ID = "com.prilarex.notifications.intent_icon_id";
    public static final String KEY_NOTIFICATION_INTENT_ID = "com.prilarex.notifications.intent_id";
    public static final String KEY_NOTIFICATION_INTENT_PAYLOAD = "com.prilarex.notifications.intent_payload";
    /**
     * Appended to the package name to form the SharedPreferences file name, so the id store is
     * kept apart from other preference files of the app.
     */
    private static final String TAG_SCHEDULED_NOTIFICATION_IDS = ":scheduled_notifications";

    // FLAG_IMMUTABLE
    private static final int intentImmutabilityFlag = PendingIntent.FLAG_IMMUTABLE;
    /**
     * Opaque handle given back unchanged to every native callback so the native side can find its
     * own object.
     */
    private long implPointer;
    private BlitzActivity activity;
    /**
     * Stays 0 until setDefaultIcon is called; postNotification passes it on as the icon resource
     * for both immediate and scheduled notifications.
     */
    private int iconResourceId;
    /**
     * Filled only at construction from the launching intent; a later intent goes to onNewIntent
     * and does not change these fields.
     */
    private String startupNotificationId;
    private String startupPayload;

    /**
     * Registers for intents and permission results before reading the launch intent, so a tap that
     * arrives after start-up is not lost.
     */
    public BlitzNotificationManager(Object activity, long implPointer) {
        if (!(activity instanceof BlitzActivity)) {
            ErrorReporter.report("Expected BlitzActivity instance");
            throw null;
        }

        this.activity = (BlitzActivity) activity;
        this.activity.registerNewIntentListener(this);
        this.activity.registerOnRequestPermissionsResultListener(this);
        this.implPointer = implPointer;

        // When the application is started by tapping a notification, retrieve its data.
        Pair<String, String> notificationData = extractNotificationData(this.activity.getIntent());
        // A notification id takes precedence; only when the launch intent has none are its extras
        // kept as a JSON payload, and then startupNotificationId stays null.
        if (notificationData != null) {
            this.startupNotificationId = notificationData.first;
            this.startupPayload = notificationData.second;
        } else {
            this.startupPayload = extractIntentPayload(this.activity.getIntent());
        }
    }

    /**
     * Rewrites the store only when the id was not already present, so posting the same id twice
     * costs one write.
     */
    private static void addScheduledNotificationId(Context context, String notificationId) {
        Set<String> ids = getScheduledNotificationIds(context);
        boolean changed = ids.add(notificationId);
        if (changed) {
            saveScheduledNotificationIds(context, ids);
        }
    }

    /**
     * Copies only String values and nested Bundles, recursing into the latter; Bundle.getString
     * gives null for values of other types, so ints, booleans and the like are dropped. A key that
     * fails to go into the JSON is logged and skipped, and the rest are still copied.
     */
    private static JSONObject bundleToJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                String value = bundle.getString(key);
                if (value != null) {
                    json.put(key, value);
                } else {
                    Bundle subBundle = bundle.getBundle(key);
                    if (subBundle != null) {
                        json.put(key, bundleToJson(subBundle));
                    }
                }
            } catch (JSONException e) {
                PFLog.e("BLITZ", "bundleToJson: failed to add key " + key + ": " + e);
            }
        }
        return json;
    }

    /**
     * Returns null both for a missing intent and for empty extras, which lets onNewIntent skip the
     * native call when there is nothing to forward.
     */
    private String extractIntentPayload(Intent intent) {
        // Forward the intent's extras as "intent payload".
        if (intent == null) {
            return null;
        }
        Bundle extras = intent.getExtras();
        if (extras != null && !extras.isEmpty()) {
            return bundleToJson(extras).toString();
        } else {
            return null;
        }
    }

    /**
     * Yields data only when the intent carries KEY_NOTIFICATION_ID, which notify puts into every
     * content intent; the payload part may still be null.
     */
    private Pair<String, String> extractNotificationData(Intent intent) {
        if (intent != null) {
            String id = intent.getStringExtra(KEY_NOTIFICATION_ID);
            if (id != null) {
                String payload = intent.getStringExtra(KEY_NOTIFICATION_PAYLOAD);
                return new Pair<>(id, payload);
            }
        }
        return null;
    }

    /**
     * Opens the file that backs the scheduled-id store in private mode; its only entry is the
     * "sids" key.
     */
    private static SharedPreferences getNotificationIdSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + TAG_SCHEDULED_NOTIFICATION_IDS,
                Context.MODE_PRIVATE);
    }

    /**
     * Get the notification ids scheduled for future delivery. Don't keep this set for too long;
     * it represents a snapshot, and it's not thread safe.
     */
    private static Set<String> getScheduledNotificationIds(Context context) {
        // Any failure, such as stored text that is not a JSON array, is logged and gives an empty
        // set, so callers never receive null.
        try {
            SharedPreferences preferences = getNotificationIdSharedPreferences(context);
            // A missing key falls back to "[]", which parses to an empty set.
            JSONArray array = new JSONArray(preferences.getString("sids", "[]"));
            Set<String> ids = new HashSet<>();
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.getString(i));
            }
            return ids;
        } catch (Exception e) {
            PFLog.e("BLITZ", "Failed to get scheduled notification ids: " + e.toString());
        }
        return new HashSet<>();
    }

    /**
     * Shows a notification to the user.
     *
     * @param context      Any {@link Context}.
     * @param activityName The name of the activity to launch
     * @param id           The notification's id. A unique String.
     * @param title        The notification's title.
     * @param text         The notification's text.
     * @param payload      The payload passed back when the notification is tapped.
     * @param progress     The current progress value.
     * @param progressTo   The total progress value. If it's zero, no progress bar is shown.
     * @param iconId       The resource id of the icon to show
     */
    public static void notify(Context context, String activityName, String id, String title, String text,
                              String payload, int progress, int progressTo, int iconId) {
        // Once a notification is shown it is no longer pending, so its id leaves the store first;
        // this runs even if the activity class below cannot be found.
        removeScheduledNotificationId(context, id);

        // Configure notification.
        String channelId = progressTo == 0 ? "com.prilarex.notifications.normal_id" :
                "com.prilarex.notifications.progress_id";
        // progressTo chooses the channel: 0 uses the normal channel, while any other value, such
        // as 100, uses the progress channel, whose sound is switched off below.
        String channelName = progressTo == 0 ? "com.prilarex.notifications.normal" :
                "com.prilarex.notifications.progress";
        Class<?> notificationActivity;
        try {
            notificationActivity = Class.forName(activityName);
        } catch (ClassNotFoundException ex) {
            // Unknown activity class: nothing is shown.
            return;
        }
        Intent notificationIntent = new Intent(context, notificationActivity)
                .putExtra(KEY_NOTIFICATION_ID, id)
                .putExtra(KEY_NOTIFICATION_PAYLOAD, payload);
        // The request code is the id's hash and FLAG_UPDATE_CURRENT swaps in the new extras, so
        // posting the same id again reuses one PendingIntent and carries the latest payload.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id.hashCode(),
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | intentImmutabilityFlag);

        NotificationChannel channel = new NotificationChannel(channelId, channelName,
                NotificationManager.IMPORTANCE_DEFAULT);
        // Progress notifications are silent.
        if (progressTo != 0) {
            // Clearing the sound on the channel affects every notification posted to the progress
            // channel.
            channel.setSound(null, null);
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The channel is registered again on every call before the notification that uses it
            // is built.
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // iconId comes from the caller; a scheduled notification gets the value captured when
        // postNotification ran.
        builder.setSmallIcon(iconId);
        builder.setColor(Color.BLACK);
        builder.setContentTitle(title);
        builder.setContentText(text);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(text);
        builder.setStyle(style);
        builder.setContentIntent(contentIntent);
        builder.setAutoCancel(true);
        // A determinate bar is used; with progressMax 0 the bar follows the progressTo == 0 case
        // described in the javadoc.
        builder.setProgress(progressTo, progress, false);
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // The id is the tag and 0 the numeric id, so a later notify with the same id replaces this
        // notification, and unregisterNotification cancels it with the same pair.
        notificationManagerCompat.notify(id, 0, builder.build());
    }

    public static native void onIntentPayload(long implPointer, String payload);

    public static native void onNotificationClick(long implPointer, String id, String payload);

    public static native void onPermissionRequestFinished(long implPointer, boolean isGranted);

    /**
     * Counterpart of addScheduledNotificationId; an id that is not stored leaves the preferences
     * untouched.
     */
    private static void removeScheduledNotificationId(Context context, String notificationId) {
        Set<String> ids = getScheduledNotificationIds(context);
        boolean changed = ids.remove(notificationId);
        if (changed) {
            saveScheduledNotificationIds(context, ids);
        }
    }

    /**
     * commit writes synchronously and reports success; a failed write is only logged, and the
     * in-memory set is not kept anywhere.
     */
    private static void saveScheduledNotificationIds(Context context, Set<String> ids) {
        SharedPreferences.Editor editor = getNotificationIdSharedPreferences(context).edit();
        editor.putString("sids", new JSONArray(ids).toString());
        PFLog.i("BLITZ", "Saving notification ids " + ids);
        if (!editor.commit()) {
            PFLog.e("BLITZ", "Failed to commit notification ids " + ids);
        }
    }

    private void unregisterNotification(String notificationId) {
        Intent serviceIntent = new Intent(this.activity, BlitzNotificationReceiver.class);
        // Rebuilds the same component and request code that postNotification used; FLAG_NO_CREATE
        // returns the existing PendingIntent or null and never makes a new one, and extras play no
        // part in the match.
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(this.activity, notificationId.hashCode(), serviceIntent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_NO_CREATE | intentImmutabilityFlag);
        if (pendingIntent != null) {
            PFLog.i("BLITZ", "Cancelling notification " + notificationId + " (" + pendingIntent + ")");
            try {
                pendingIntent.cancel();
            } catch (Exception ex) {
                PFLog.e("BLITZ", "Failed to cancel notification " + notificationId);
            }

            // The alarm is cancelled as well as the PendingIntent, so the receiver will not fire
            // for this id.
            AlarmManager alarmManager = (AlarmManager) this.activity.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            }
        } else {
            // Try to remove it in NotificationManager.
            PFLog.e("BLITZ", "Notification " + notificationId + " PendingIntent not found!");
            // With no pending broadcast the notification may already be on screen, so it is
            // removed by the same tag and id 0 that notify used.
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this.activity);
            notificationManager.cancel(notificationId, 0);
        }
    }

    /**
     * Unregisters every stored id and then clears the store in a single write; when the set is
     * already empty nothing is written.
     */
    public void cancelAllNotifications() {
        Set<String> ids = getScheduledNotificationIds(this.activity);
        PFLog.i("BLITZ", "Cancelling all notifications " + ids);
        for (String id : ids) {
            unregisterNotification(id);
        }
        if (!ids.isEmpty()) {
            saveScheduledNotificationIds(this.activity, new HashSet<>());
        }
    }

    public void cancelNotification(String id) {
        // The id leaves the store before the alarm or shown notification is cancelled; either step
        // does nothing if the id is unknown.
        removeScheduledNotificationId(this.activity, id);
        unregisterNotification(id);
    }

    public boolean checkPermissionGranted() {
        return this.activity.checkPermissionGranted(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A notification tap reports id and payload; otherwise non-empty extras go out as a JSON
        // payload, and an intent with neither causes no callback.
        Pair<String, String> notificationData = extractNotificationData(intent);
        if (notificationData != null) {
            onNotificationClick(this.implPointer, notificationData.first, notificationData.second);
        } else {
            String payload = extractIntentPayload(intent);
            if (payload != null) {
                onIntentPayload(this.implPointer, payload);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first POST_NOTIFICATIONS entry is reported; a result that lacks it causes no
        // callback at all.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.POST_NOTIFICATIONS)) {
                boolean isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                onPermissionRequestFinished(this.implPointer, isGranted);
                return;
            }
        }
    }

    public void openNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package is supplied under both the plain keys and Settings.EXTRA_APP_PACKAGE, so
        // whichever key the settings screen reads is present.
        intent.putExtra("app_package", this.activity.getPackageName());
        intent.putExtra("app_uid", this.activity.getApplicationInfo().uid);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.activity.getPackageName());
        this.activity.startActivity(intent);
    }

    public void postNotification(String id, String title, String text, String payload,
                                 int progress, int progressTo, long delaySeconds) {
        // The id is stored before the delay is checked, so a negative delay still records the id
        // although nothing is shown or scheduled.
        addScheduledNotificationId(this.activity, id);
        String notificationActivityName = this.activity.getNotificationActivityClassName();
        // A delay of 0 shows the notification at once through notify, which then takes the id
        // straight back out of the store.
        if (delaySeconds == 0) {
            PFLog.i("BLITZ", "Showing notification immediately " + id);
            notify(this.activity, notificationActivityName, id, title, text, payload,
                    progress, progressTo, this.iconResourceId);
        } else if (delaySeconds > 0) {
            Intent intent = new Intent(this.activity, BlitzNotificationReceiver.class)
                    .putExtra(KEY_NOTIFICATION_INTENT_ID, id)
                    .putExtra(KEY_NOTIFICATION_INTENT_TITLE, title)
                    .putExtra(KEY_NOTIFICATION_INTENT_TEXT, text)
                    .putExtra(KEY_NOTIFICATION_INTENT_PAYLOAD, payload)
                    .putExtra(KEY_NOTIFICATION_INTENT_ACTIVITY, notificationActivityName)
                    .putExtra(KEY_NOTIFICATION_INTENT_ICON_ID, this.iconResourceId);
            // Same component and request code as unregisterNotification uses, so a later cancel
            // can find this alarm; FLAG_UPDATE_CURRENT lets a new post of the same id replace the
            // stored extras.
            PendingIntent pendingIntent = PendingIntent
                    .getBroadcast(this.activity, id.hashCode(), intent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT
                                    | intentImmutabilityFlag);
            PFLog.i("BLITZ", MessageConcatBuilder.start(delaySeconds, "Scheduling notification ", id, " in ").
                    append("s(").append(pendingIntent).append(")").toString());
            // The delay is given in seconds.
            long triggerAtMillis = delaySeconds * 1000L + SystemClock.elapsedRealtime();
            AlarmManager alarmManager = (AlarmManager) this.activity.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                // The delay is multiplied by 1000 on the elapsed-realtime clock, so a delay of 5
                // fires 5000 ms after now, counting sleep time, and the alarm may wake the device.
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtMillis, pendingIntent);
            }
        }
    }

    public boolean requestPermission() {
        // Returns whatever the activity reports; the final answer comes later through
        // onRequestPermissionsResult.
        return this.activity.requestPermission(android.Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Assigns the default icon for notifications, using an unqualified drawable resource name.
     *
     * @param iconName The drawable's identifier.
     */
    public void setDefaultIcon(String iconName) {
        // getIdentifier returns 0 when no drawable has that name, which the fallback below
        // catches; a null or empty name leaves the previous value in place.
        if (iconName != null && !iconName.isEmpty()) {
            this.iconResourceId = this.activity.getResources().getIdentifier(iconName, "drawable",
                    this.activity.getPackageName());
        }
        // Fallback to the default application icon.
        if (iconResourceId == 0) {
            // Example: a name with no matching drawable gives 0 here and is replaced by the
            // platform's default app icon.
            this.iconResourceId = android.R.mipmap.sym_def_app_icon;
        }
    }

    public void shutdown() {
        // Removes both listeners registered in the constructor, after which no further native
        // callbacks come from activity events.
        this.activity.unregisterOnRequestPermissionsResultListener(this);
        this.activity.unregisterNewIntentListener(this);
    }
}
