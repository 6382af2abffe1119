/*
 * Posted when a search replies "empty". Setting isLoading to true stops SearchScrollListener from
 * requesting another page, and the footer loadingBar is hidden.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class SearchEmptyRunnable implements Runnable {
    final SearchResponseCallback owner;

    SearchEmptyRunnable(SearchResponseCallback searchResponseCallback) {
        this.owner = searchResponseCallback;
    }

    public void run() {
        this.owner.activity.isLoading = true;
        this.owner.activity.loadingBar.setVisibility(View.GONE);
    }
}
