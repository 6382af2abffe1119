/*
 * Shows the download failed toast. DownloadCompleteListener.onError posts it to G.mainHandler when
 * the copy step reports "failed".
 */
package com.alrivo.moharamsounds;

class DownloadFailedFromDbRunnable implements Runnable {
    final DownloadCompleteListener listener;

    DownloadFailedFromDbRunnable(DownloadCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        G.showToast(R.string.downloadFailed, 2, false);
    }

}
