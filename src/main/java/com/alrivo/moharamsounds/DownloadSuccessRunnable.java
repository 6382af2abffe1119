package com.alrivo.moharamsounds;

import android.view.View;

/**
 * Unlike the error toasts, this passes true to showToast. It hides the download button once the
 * file is saved.
 */
class DownloadSuccessRunnable implements Runnable {
    final DownloadCompleteListener listener;

    DownloadSuccessRunnable(DownloadCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        G.showToast(R.string.downloadSuccess, 2, true);
        listener.activity.downloadButton.setVisibility(View.GONE);
    }
}
