/*
 * Receives sound load outcomes. "empty" replies and item batches go to G.mainHandler as runnables
 * carrying clearExisting, while other messages call activity methods directly.
 */
package com.alrivo.moharamsounds;

import com.alrivo.callback.ItemsListener;

import java.util.ArrayList;

class SoundsResponseCallback implements ItemsListener {
    final ActivitySounds activity;
    private final Boolean clearExisting;

    SoundsResponseCallback(ActivitySounds activitySounds, Boolean bool) {
        this.activity = activitySounds;
        this.clearExisting = bool;
    }

    @Override
    public void onMessage(String message) {
        // This uses contains rather than equals, so any message with "empty" inside it, such as
        // "result_empty", takes this branch.
        if (message.contains("empty")) {
            G.mainHandler.post(new SoundsEmptyRunnable(this, this.clearExisting));
        } else if (message.equals("ServerError")) {
            this.activity.showLoadingState();
        } else {
            this.activity.showNotFound();
        }
    }

    @Override
    public void onItems(ArrayList items) {
        G.mainHandler.post(new SoundsResultRunnable(this, this.clearExisting, items));
    }
}
