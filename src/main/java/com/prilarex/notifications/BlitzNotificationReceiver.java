/*
 * Shows a scheduled notification when its alarm fires: the alarm's intent carries what
 * BlitzNotificationManager.postNotification was given, and the notification has no progress bar.
 */
package com.prilarex.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BlitzNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BlitzNotificationManager.notify(context,
                intent.getStringExtra(BlitzNotificationManager.KEY_NOTIFICATION_INTENT_ACTIVITY),
                intent.getStringExtra(BlitzNotificationManager.KEY_NOTIFICATION_INTENT_ID),
                intent.getStringExtra(BlitzNotificationManager.KEY_NOTIFICATION_INTENT_TITLE),
                intent.getStringExtra(BlitzNotificationManager.KEY_NOTIFICATION_INTENT_TEXT),
                intent.getStringExtra(BlitzNotificationManager.KEY_NOTIFICATION_INTENT_PAYLOAD),
                0, 0,
                intent.getIntExtra(BlitzNotificationManager.KEY_NOTIFICATION_INTENT_ICON_ID, 0));
    }
}
