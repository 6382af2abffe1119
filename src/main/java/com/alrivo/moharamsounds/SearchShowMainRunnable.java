/*
 * Returns the search screen to statusLayout, hiding the content, not-found and reload layouts. The
 * footer loadingBar keeps whatever visibility it had.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class SearchShowMainRunnable implements Runnable {
    final ActivitySearch activity;

    SearchShowMainRunnable(ActivitySearch activitySearch) {
        this.activity = activitySearch;
    }

    public void run() {
        this.activity.contentLayout.setVisibility(View.GONE);
        this.activity.notFoundLayout.setVisibility(View.GONE);
        this.activity.reloadLayout.setVisibility(View.GONE);
        this.activity.statusLayout.setVisibility(View.VISIBLE);
    }
}
