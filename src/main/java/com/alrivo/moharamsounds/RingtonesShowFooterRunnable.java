/*
 * Shows the ringtone screen's footer loadingBar and leaves every other layout as it is; as a
 * Runnable it can be posted to the main thread.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class RingtonesShowFooterRunnable implements Runnable {
    final ActivityRingtones activity;

    RingtonesShowFooterRunnable(ActivityRingtones activityRingtones) {
        this.activity = activityRingtones;
    }

    public void run() {
        this.activity.loadingBar.setVisibility(View.VISIBLE);
    }
}
