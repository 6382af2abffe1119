/*
 * Applies a search batch to the shared G.sounds list on the main thread. It clears the list first
 * when clearExisting is set, appends non-empty batches, then shows content if the list holds
 * anything or the error state if not.
 */
package com.alrivo.moharamsounds;

import java.util.ArrayList;

class SearchResultRunnable implements Runnable {
    final SearchResponseCallback owner;
    private final Boolean clearExisting;
    private final ArrayList items;

    SearchResultRunnable(SearchResponseCallback searchResponseCallback, Boolean bool, ArrayList arrayList) {
        this.owner = searchResponseCallback;
        this.clearExisting = bool;
        this.items = arrayList;
    }

    public void run() {
        if (clearExisting) {
            G.sounds.clear();
        }
        // A non-empty batch raises page by pageSize, which re-enables SearchScrollListener after
        // it zeroed page; for example, pageSize 20 makes page 20 again.
        if (items != null && items.size() > 0) {
            G.sounds.addAll(items);
            owner.activity.page = owner.activity.page + owner.activity.pageSize;
        }
        if (G.sounds.size() > 0) {
            owner.activity.showContentState();
        } else {
            owner.activity.showErrorState();
        }
    }
}
