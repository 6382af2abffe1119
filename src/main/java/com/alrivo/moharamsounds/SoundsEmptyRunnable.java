/*
 * Handles an "empty" reply for sounds on the main thread. A fresh load with clearExisting shows
 * the not-found view, while a page load keeps the current list. Either way, isLoading is set,
 * ending scroll paging, and loadingBar is hidden.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class SoundsEmptyRunnable implements Runnable {
    final SoundsResponseCallback owner;
    private final Boolean clearExisting;

    SoundsEmptyRunnable(SoundsResponseCallback soundsResponseCallback, Boolean bool) {
        this.owner = soundsResponseCallback;
        this.clearExisting = bool;
    }

    public void run() {
        if (this.clearExisting) {
            this.owner.activity.showNotFound();
        }
        this.owner.activity.isLoading = true;
        this.owner.activity.loadingBar.setVisibility(View.GONE);
    }
}
