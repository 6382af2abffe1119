/*
 * Applies a sound batch to the shared G.sounds list on the main thread. It clears the list when
 * asked, appends the batch, then shows content or the not-found view depending on the list's size.
 */
package com.alrivo.moharamsounds;

import java.util.ArrayList;

class SoundsResultRunnable implements Runnable {
    final SoundsResponseCallback owner;
    private final Boolean clearExisting;
    private final ArrayList items;

    SoundsResultRunnable(SoundsResponseCallback soundsResponseCallback, Boolean bool, ArrayList arrayList) {
        this.owner = soundsResponseCallback;
        this.clearExisting = bool;
        this.items = arrayList;
    }

    public void run() {
        if (clearExisting) {
            G.sounds.clear();
        }
        // When ActivitySounds.isOnline is false, the batch is dropped and page stays put, though
        // any clear above has already run.
        if (items != null && items.size() > 0 && ActivitySounds.isOnline) {
            G.sounds.addAll(items);
            owner.activity.page = owner.activity.page + owner.activity.pageSize;
        }
        if (G.sounds.size() > 0) {
            owner.activity.showContentState();
        } else {
            owner.activity.showNotFound();
        }
    }
}
