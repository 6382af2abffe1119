/*
 * Shows the data error toast when PlayAudioTask posts it after the player fails to prepare.
 */
package com.alrivo.ringtone;

import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;

class ShowDataErrorRunnable implements Runnable {
    final PlayAudioTask holder;

    ShowDataErrorRunnable(PlayAudioTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        G.showToast(R.string.getDataError, 2, false);
    }
}
