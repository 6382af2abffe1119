/*
 * Requests the next page of sounds, with the current searchQuery, when the list is scrolled to its
 * last row.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.widget.AbsListView;

class SoundsScrollListener implements AbsListView.OnScrollListener {
    final ActivitySounds activity;

    SoundsScrollListener(ActivitySounds activitySounds) {
        this.activity = activitySounds;
    }

    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires only when isLoading is false, the last visible row is the last item (first 10 plus
        // 5 visible equals total 15), and page is nonzero.
        if (!this.activity.isLoading && firstVisibleItem + visibleItemCount == totalItemCount && this.activity.page != 0) {
            this.activity.loadingBar.setVisibility(View.VISIBLE);
            this.activity.loadSounds(false, this.activity.searchQuery, true);
            // Zeroing page stops later scroll events from repeating the request until
            // SoundsResultRunnable adds pageSize after a non-empty online batch.
            this.activity.page = 0;
        }
    }

    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }
}
