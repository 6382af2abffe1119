/*
 * Retry button for search: it hides the content, reload, not-found and footer views, shows
 * statusLayout, and reruns the search with searchSounds(true, false), the same call the search
 * button makes.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class SearchRetryClickListener implements View.OnClickListener {
    final ActivitySearch activity;

    SearchRetryClickListener(ActivitySearch activitySearch) {
        this.activity = activitySearch;
    }

    public void onClick(View view) {
        this.activity.contentLayout.setVisibility(View.GONE);
        this.activity.reloadLayout.setVisibility(View.GONE);
        this.activity.notFoundLayout.setVisibility(View.GONE);
        this.activity.loadingBar.setVisibility(View.GONE);
        this.activity.statusLayout.setVisibility(View.VISIBLE);
        this.activity.searchSounds(true, false);
    }
}
