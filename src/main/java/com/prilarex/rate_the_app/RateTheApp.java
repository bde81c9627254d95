/*
 * Sends the user to this app's store listing, first through an app handling the market scheme,
 * then through the store's web page when none is installed.
 */
package com.prilarex.rate_the_app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.prilarex.core.BlitzActivity;

@SuppressWarnings("unused")
public class RateTheApp {
    private BlitzActivity activity;

    public RateTheApp(Object activity) {
        this.activity = (BlitzActivity) activity;
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("%s?id=%s", url, activity.getPackageName())));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

        flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;


        intent.addFlags(flags);

        return intent;
    }

    public void rateApp() {
        try {
            Intent rateIntent = rateIntentForUrl("market://details");
            activity.startActivity(rateIntent);
        }
        catch (ActivityNotFoundException ex) {
            Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
            activity.startActivity(rateIntent);
        }
    }
}
