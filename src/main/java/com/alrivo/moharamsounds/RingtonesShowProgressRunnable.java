/*
 * Hides the status, content and not-found layouts and shows reloadLayout. Unlike the list and
 * empty runnables, it leaves loadingBar untouched.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class RingtonesShowProgressRunnable implements Runnable {
    final ActivityRingtones activity;

    RingtonesShowProgressRunnable(ActivityRingtones activityRingtones) {
        this.activity = activityRingtones;
    }

    public void run() {
        this.activity.statusLayout.setVisibility(View.GONE);
        this.activity.contentLayout.setVisibility(View.GONE);
        this.activity.notFoundLayout.setVisibility(View.GONE);
        this.activity.reloadLayout.setVisibility(View.VISIBLE);
    }
}
