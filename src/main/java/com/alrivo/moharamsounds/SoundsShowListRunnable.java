/*
 * Shows the sound list. It hides the status, reload, not-found and footer views, shows
 * contentLayout, and notifies the static ActivitySounds.adapter so the rows redraw from current
 * data.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class SoundsShowListRunnable implements Runnable {
    final ActivitySounds activity;

    SoundsShowListRunnable(ActivitySounds activitySounds) {
        this.activity = activitySounds;
    }

    public void run() {
        this.activity.statusLayout.setVisibility(View.GONE);
        this.activity.reloadLayout.setVisibility(View.GONE);
        this.activity.notFoundLayout.setVisibility(View.GONE);
        this.activity.loadingBar.setVisibility(View.GONE);
        this.activity.contentLayout.setVisibility(View.VISIBLE);
        ActivitySounds.adapter.notifyDataSetChanged();
    }
}
