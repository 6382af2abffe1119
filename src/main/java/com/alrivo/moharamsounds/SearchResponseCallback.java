/*
 * Receives search outcomes. An "empty" message and each item batch are posted to G.mainHandler as
 * runnables, while "ServerError" and any other message call showEmptyState or showErrorState
 * directly. clearExisting, set when the search starts, travels with each batch.
 */
package com.alrivo.moharamsounds;

import com.alrivo.callback.ItemsListener;

import java.util.ArrayList;

class SearchResponseCallback implements ItemsListener {
    final ActivitySearch activity;
    private final Boolean clearExisting;

    SearchResponseCallback(ActivitySearch activitySearch, Boolean bool) {
        this.activity = activitySearch;
        this.clearExisting = bool;
    }

    @Override
    public void onMessage(String message) {
        if (message.equals("empty")) {
            G.mainHandler.post(new SearchEmptyRunnable(this));
        } else if (message.equals("ServerError")) {
            this.activity.showEmptyState();
        } else {
            this.activity.showErrorState();
        }
    }

    @Override
    public void onItems(ArrayList items) {
        G.mainHandler.post(new SearchResultRunnable(this, this.clearExisting, items));
    }
}
