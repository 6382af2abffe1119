/*
 * Retry button handler on the sounds list screen: it resets the panes and then calls loadSounds
 * again.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class SoundsReloadClickListener implements View.OnClickListener {
    final ActivitySounds activity;

    SoundsReloadClickListener(ActivitySounds activitySounds) {
        this.activity = activitySounds;
    }

    /**
     * Resets the screen to the status layout alone before reloading, so no stale list, error view
     * or footer stays visible.
     */
    public void onClick(View view) {
        this.activity.contentLayout.setVisibility(View.GONE);
        this.activity.reloadLayout.setVisibility(View.GONE);
        this.activity.notFoundLayout.setVisibility(View.GONE);
        this.activity.loadingBar.setVisibility(View.GONE);
        this.activity.statusLayout.setVisibility(View.VISIBLE);
        // Passes the screen's current searchQuery, so a retry after a search repeats that same
        // search instead of loading something else.
        this.activity.loadSounds(true, this.activity.searchQuery, false);
    }
}
