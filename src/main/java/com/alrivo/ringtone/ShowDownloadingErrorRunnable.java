/*
 * Shows the toast saying the row is still downloading, posted when play is tapped during a
 * download.
 */
package com.alrivo.ringtone;

import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;

class ShowDownloadingErrorRunnable implements Runnable {
    @Override
    public void run() {
        G.showToast(R.string.downloadingError, 2, false);
    }
}
