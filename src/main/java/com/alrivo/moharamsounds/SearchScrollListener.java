/*
 * Requests the next page of search results when the list is scrolled to its last row.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.widget.AbsListView;

class SearchScrollListener implements AbsListView.OnScrollListener {
    final ActivitySearch activity;

    SearchScrollListener(ActivitySearch activitySearch) {
        this.activity = activitySearch;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires only when isLoading is false, the last visible row is the last item (first 10 plus
        // 5 visible equals total 15), and page is nonzero.
        if (!this.activity.isLoading && firstVisibleItem + visibleItemCount == totalItemCount && this.activity.page != 0) {
            this.activity.loadingBar.setVisibility(View.VISIBLE);
            this.activity.searchSounds(false, true);
            // Zeroing page blocks repeat triggers from later scroll events until a non-empty batch
            // in SearchResultRunnable adds pageSize back.
            this.activity.page = 0;
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
