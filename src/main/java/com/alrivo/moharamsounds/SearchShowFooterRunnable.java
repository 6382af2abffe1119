/*
 * Shows the search screen's footer loadingBar and leaves every other layout as it is; it can be
 * posted to the main thread.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class SearchShowFooterRunnable implements Runnable {
    final ActivitySearch activity;

    SearchShowFooterRunnable(ActivitySearch activitySearch) {
        this.activity = activitySearch;
    }

    public void run() {
        this.activity.loadingBar.setVisibility(View.VISIBLE);
    }
}
