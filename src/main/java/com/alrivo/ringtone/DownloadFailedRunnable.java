/*
 * Posted after a failed download: it shows the failure toast and sets the row's button back to the
 * download image.
 */
package com.alrivo.ringtone;

import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;

class DownloadFailedRunnable implements Runnable {
    final DownloadCallback callback;

    DownloadFailedRunnable(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        G.showToast(R.string.downloadFailed,
                2, false);
        this.callback.owner.downloadButton.setImageResource(R.drawable.btn_download_selector);
    }
}
