/*
 * Carries everything one sound list fetch needs: callback, package id, maddahId, categoryId,
 * filter and start value. schedule posts a SoundsRunnable to run after 500 ms, and that runnable
 * reads these fields back.
 */
package com.alrivo.file;

import com.alrivo.callback.ItemsListener;
import com.alrivo.moharamsounds.G;

public class SoundsRequest {
    int start;
    ItemsListener callback;
    String packageId;
    String filter;
    int maddahId;
    int categoryId;

    public SoundsRequest(ItemsListener callback, String packageId, int maddahId, int categoryId, String filter, int start) {
        this.callback = callback;
        this.packageId = packageId;
        this.maddahId = maddahId;
        this.categoryId = categoryId;
        this.filter = filter;
        this.start = start;
    }

    public void schedule() {
        G.mainHandler.postDelayed(new SoundsRunnable(this), 500);
    }
}
