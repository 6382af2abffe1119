package com.alrivo.moharamsounds;

import android.view.View;

/**
 * Unlike the error toasts, this passes true to showToast. It hides the download button once the
 * file is saved, if the screen still shows the downloaded sound.
 */
class DownloadSuccessRunnable implements Runnable {
    final DownloadCompleteListener listener;

    DownloadSuccessRunnable(DownloadCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        G.showToast(R.string.downloadSuccess, 2, true);
        if (listener.activity.currentSound == listener.activity.downloadSound)
            listener.activity.downloadButton.setVisibility(View.GONE);
    }
}
