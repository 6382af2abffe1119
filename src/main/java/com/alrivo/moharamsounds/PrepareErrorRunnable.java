/*
 * Shows the data error toast. SoundPrepareTask posts it to G.mainHandler when preparing fails and
 * no seek is in progress.
 */
package com.alrivo.moharamsounds;

class PrepareErrorRunnable implements Runnable {
    final SoundPrepareTask task;

    PrepareErrorRunnable(SoundPrepareTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        G.showToast(R.string.getDataError, 2, false);
    }

}
