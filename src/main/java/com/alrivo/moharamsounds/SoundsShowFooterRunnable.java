/*
 * Hides the status, content and not-found layouts and shows reloadLayout on the sounds screen. The
 * footer loadingBar keeps whatever visibility it had.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class SoundsShowFooterRunnable implements Runnable {
    final ActivitySounds activity;

    SoundsShowFooterRunnable(ActivitySounds activitySounds) {
        this.activity = activitySounds;
    }

    public void run() {
        this.activity.statusLayout.setVisibility(View.GONE);
        this.activity.contentLayout.setVisibility(View.GONE);
        this.activity.notFoundLayout.setVisibility(View.GONE);
        this.activity.reloadLayout.setVisibility(View.VISIBLE);
    }
}
