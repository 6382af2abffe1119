/*
 * Shows the downloading-error toast when run, using the same duration code 2 as the other toasts.
 * The stored activity is not read.
 */
package com.alrivo.moharamsounds;

class DownloadErrorRunnable implements Runnable {
    final ActivityPlayVideo activity;

    DownloadErrorRunnable(ActivityPlayVideo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        G.showToast(R.string.downloadingError, 2, false);
    }

}
