/*
 * Shows the ringtone list. It hides the status, reload, not-found and footer views, makes
 * contentLayout visible, and notifies the static ActivityRingtones.adapter that its data changed
 * so the list redraws.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class RingtonesShowListRunnable implements Runnable {
    final ActivityRingtones activity;

    RingtonesShowListRunnable(ActivityRingtones activityRingtones) {
        this.activity = activityRingtones;
    }

    public void run() {
        this.activity.statusLayout.setVisibility(View.GONE);
        this.activity.reloadLayout.setVisibility(View.GONE);
        this.activity.notFoundLayout.setVisibility(View.GONE);
        this.activity.loadingBar.setVisibility(View.GONE);
        this.activity.contentLayout.setVisibility(View.VISIBLE);
        ActivityRingtones.adapter.notifyDataSetChanged();
    }
}
