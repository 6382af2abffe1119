/*
 * Shows the download-failed toast when the download listener posts it after a "failed" finish.
 */
package com.alrivo.ringtone;

import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;

class ShowDownloadFailedRunnable implements Runnable {
    final RingtoneDownloadListener holder;

    ShowDownloadFailedRunnable(RingtoneDownloadListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        G.showToast(R.string.downloadFailed, 2, false);
    }
}
