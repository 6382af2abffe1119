/*
 * Retry button for ringtones: it hides the content, reload, not-found and footer views, shows
 * statusLayout, and then restarts loading with loadRingtones(true, false).
 */
package com.alrivo.moharamsounds;

import android.view.View;

class RingtonesRetryClickListener implements View.OnClickListener {
    final ActivityRingtones activity;

    RingtonesRetryClickListener(ActivityRingtones activityRingtones) {
        this.activity = activityRingtones;
    }

    public void onClick(View view) {
        // The views are switched before the load starts, so only statusLayout is visible while it
        // runs.
        this.activity.contentLayout.setVisibility(View.GONE);
        this.activity.reloadLayout.setVisibility(View.GONE);
        this.activity.notFoundLayout.setVisibility(View.GONE);
        this.activity.loadingBar.setVisibility(View.GONE);
        this.activity.statusLayout.setVisibility(View.VISIBLE);
        this.activity.loadRingtones(true, false);
    }
}
