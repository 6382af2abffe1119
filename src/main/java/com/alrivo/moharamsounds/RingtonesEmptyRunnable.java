/*
 * Runs on the main thread when a ringtone load replies "empty". It ends that load by setting the
 * activity's isLoading flag and hiding the footer loadingBar.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class RingtonesEmptyRunnable implements Runnable {
    final RingtonesResponseCallback owner;

    RingtonesEmptyRunnable(RingtonesResponseCallback ringtonesResponseCallback) {
        this.owner = ringtonesResponseCallback;
    }

    public void run() {
        this.owner.activity.isLoading = true;
        this.owner.activity.loadingBar.setVisibility(View.GONE);
    }
}
