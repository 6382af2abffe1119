/*
 * Applies one ringtone batch to the shared G.ringtones list on the main thread, then chooses a
 * view state from the list's final size.
 */
package com.alrivo.moharamsounds;

import java.util.ArrayList;

class RingtonesResultRunnable implements Runnable {
    final RingtonesResponseCallback owner;
    private final ArrayList items;
    private final Boolean clearExisting;

    RingtonesResultRunnable(RingtonesResponseCallback ringtonesResponseCallback, Boolean bool, ArrayList arrayList) {
        this.owner = ringtonesResponseCallback;
        this.clearExisting = bool;
        this.items = arrayList;
    }

    public void run() {
        // The clear runs before the add, so with clearExisting the batch replaces G.ringtones
        // instead of appending to it.
        if (clearExisting) {
            G.ringtones.clear();
        }
        // A null or empty batch leaves page unchanged. A non-empty batch advances page by
        // pageSize, so page 0 with pageSize 20 becomes 20.
        if (items != null && items.size() > 0) {
            G.ringtones.addAll(items);
            owner.activity.page = owner.activity.page + owner.activity.pageSize;
        }
        if (G.ringtones.size() > 0) {
            owner.activity.showLoadingState();
        } else {
            owner.activity.showContentState();
        }
    }
}
