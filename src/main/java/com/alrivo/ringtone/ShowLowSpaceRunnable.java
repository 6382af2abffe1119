/*
 * Shows the low-space toast when the download listener posts it after a "lowSpace" finish.
 */
package com.alrivo.ringtone;

import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;

class ShowLowSpaceRunnable implements Runnable {
    final RingtoneDownloadListener holder;

    ShowLowSpaceRunnable(RingtoneDownloadListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        G.showToast(R.string.lowSpace, 2, false);
    }
}
