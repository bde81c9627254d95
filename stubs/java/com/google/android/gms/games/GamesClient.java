/*
 * Stand-in for Play Games (not served), written for this project. See Games.
 */
package com.google.android.gms.games;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesClient {
    private View viewForPopups;

    GamesClient() {
    }

    /** Play Games shows its popups (achievements, sign-in greeting) over this view. */
    public Task<Void> setViewForPopups(View view) {
        viewForPopups = view;
        return Tasks.forResult(null);
    }

    public View getViewForPopups() {
        return viewForPopups;
    }
}
