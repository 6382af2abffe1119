package com.alrivo.moharamsounds;

/**
 * Shows the download failed toast. It is posted from DownloadProgressListener.onFinish.
 */
class DownloadFailedRunnable implements Runnable {
    final DownloadProgressListener listener;

    DownloadFailedRunnable(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        G.showToast(R.string.downloadFailed, 2, false);
    }

}
