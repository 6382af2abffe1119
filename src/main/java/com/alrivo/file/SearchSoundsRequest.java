/*
 * Carries the callback, package id, search text and start value of one sound search; schedule
 * posts a SearchSoundsRunnable to run after 500 ms.
 */
package com.alrivo.file;

import com.alrivo.callback.ItemsListener;
import com.alrivo.moharamsounds.G;

public class SearchSoundsRequest {
    int start;
    ItemsListener callback;
    String packageId;
    String query;

    public SearchSoundsRequest(ItemsListener callback, String packageId, String query, int start) {
        this.callback = callback;
        this.packageId = packageId;
        this.query = query;
        this.start = start;
    }

    public void schedule() {
        G.mainHandler.postDelayed(new SearchSoundsRunnable(this), 500);
    }
}
