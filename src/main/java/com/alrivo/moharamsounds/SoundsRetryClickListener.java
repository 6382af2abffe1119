/*
 * Retry on the sounds screen. With a network it switches to the online tab, re-enables paging by
 * clearing isLoading, and reloads from scratch with the current searchQuery. Without one it blocks
 * paging and shows a connection toast.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.network.AppUtils;

class SoundsRetryClickListener implements View.OnClickListener {
    final ActivitySounds activity;

    SoundsRetryClickListener(ActivitySounds activitySounds) {
        this.activity = activitySounds;
    }

    public void onClick(View view) {
        if (AppUtils.isNetworkAvailable(this.activity)) {
            this.activity.showOnlineTab();
            this.activity.isLoading = false;
            this.activity.loadSounds(true, this.activity.searchQuery, true);
            return;
        }
        this.activity.isLoading = true;
        G.showToast(R.string.connectToNet, 2, false);
    }
}
