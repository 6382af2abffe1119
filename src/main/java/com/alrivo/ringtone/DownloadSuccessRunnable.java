/*
 * Posted after a successful download: it shows the success toast and switches the row's button to
 * the delete image.
 */
package com.alrivo.ringtone;

import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;

class DownloadSuccessRunnable implements Runnable {
    final DownloadCallback callback;

    DownloadSuccessRunnable(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        G.showToast(R.string.downloadSuccess,
                2, true);
        this.callback.owner.downloadButton.setImageResource(R.drawable.btn_delete_selector);
    }
}
