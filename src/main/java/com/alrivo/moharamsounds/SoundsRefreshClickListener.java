/*
 * Switches the sounds screen to offline content. isLoading is set first so scrolling does not
 * request online pages, then the offline tab is shown and offline sounds are loaded.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class SoundsRefreshClickListener implements View.OnClickListener {
    final ActivitySounds activity;

    SoundsRefreshClickListener(ActivitySounds activitySounds) {
        this.activity = activitySounds;
    }

    public void onClick(View view) {
        this.activity.isLoading = true;
        this.activity.showOfflineTab();
        this.activity.loadOfflineSounds();
    }
}
