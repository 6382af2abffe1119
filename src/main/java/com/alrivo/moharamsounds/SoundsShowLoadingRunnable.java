/*
 * Shows the sounds screen's footer loadingBar and leaves every other layout as it is; it can be
 * posted to the main thread.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class SoundsShowLoadingRunnable implements Runnable {
    final ActivitySounds activity;

    SoundsShowLoadingRunnable(ActivitySounds activitySounds) {
        this.activity = activitySounds;
    }

    public void run() {
        this.activity.loadingBar.setVisibility(View.VISIBLE);
    }
}
