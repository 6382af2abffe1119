/*
 * Receives the outcome of a ringtone load. The "empty" message and every item batch are posted to
 * G.mainHandler as runnables, while other messages call the activity's state methods directly.
 * clearExisting is fixed at construction and travels with each batch.
 */
package com.alrivo.moharamsounds;

import com.alrivo.callback.ListListener;

import java.util.ArrayList;

class RingtonesResponseCallback implements ListListener {
    final ActivityRingtones activity;
    private final Boolean clearExisting;

    RingtonesResponseCallback(ActivityRingtones activityRingtones, Boolean bool) {
        this.activity = activityRingtones;
        this.clearExisting = bool;
    }

    @Override
    public void onMessage(String message) {
        if (message.equals("empty")) {
            G.mainHandler.post(new RingtonesEmptyRunnable(this));
        } else if (message.equals("ServerError")) {
            this.activity.showEmptyState();
        } else {
            this.activity.showContentState();
        }
    }

    @Override
    public void onItems(ArrayList items) {
        G.mainHandler.post(new RingtonesResultRunnable(this, this.clearExisting, items));
    }
}
