/*
 * Puts the sounds screen into its not-found state. It hides the content, status and reload layouts
 * and the footer loadingBar, leaving only notFoundLayout visible.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class SoundsShowProgressRunnable implements Runnable {
    final ActivitySounds activity;

    SoundsShowProgressRunnable(ActivitySounds activitySounds) {
        this.activity = activitySounds;
    }

    public void run() {
        this.activity.contentLayout.setVisibility(View.GONE);
        this.activity.statusLayout.setVisibility(View.GONE);
        this.activity.reloadLayout.setVisibility(View.GONE);
        this.activity.loadingBar.setVisibility(View.GONE);
        this.activity.notFoundLayout.setVisibility(View.VISIBLE);
    }
}
