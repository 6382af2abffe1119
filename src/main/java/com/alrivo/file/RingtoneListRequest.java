/*
 * Carries the callback, package id and start value of one ringtone list fetch; schedule posts a
 * RingtoneListRunnable to run after 500 ms.
 */
package com.alrivo.file;

import com.alrivo.callback.ListListener;
import com.alrivo.moharamsounds.G;

public class RingtoneListRequest {
    int start;
    ListListener callback;
    String packageId;

    public RingtoneListRequest(ListListener callback, String packageId, int start) {
        this.callback = callback;
        this.packageId = packageId;
        this.start = start;
    }

    public void schedule() {
        G.mainHandler.postDelayed(new RingtoneListRunnable(this), 500);
    }
}
