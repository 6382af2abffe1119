package com.alrivo.moharamsounds;

/**
 * Shows the low storage toast. It is posted from DownloadProgressListener.onFinish.
 */
class LowSpaceRunnable implements Runnable {
    final DownloadProgressListener listener;

    LowSpaceRunnable(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        G.showToast(R.string.lowSpace, 2, false);
    }

}
