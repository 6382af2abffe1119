/*
 * Switches the search screen to its not-found state. It hides the content, status and reload
 * layouts and the footer loadingBar, leaving only notFoundLayout visible.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class SearchShowEmptyViewRunnable implements Runnable {
    final ActivitySearch activity;

    SearchShowEmptyViewRunnable(ActivitySearch activitySearch) {
        this.activity = activitySearch;
    }

    public void run() {
        this.activity.contentLayout.setVisibility(View.GONE);
        this.activity.statusLayout.setVisibility(View.GONE);
        this.activity.reloadLayout.setVisibility(View.GONE);
        this.activity.loadingBar.setVisibility(View.GONE);
        this.activity.notFoundLayout.setVisibility(View.VISIBLE);
    }
}
