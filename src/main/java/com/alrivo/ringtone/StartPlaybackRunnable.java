package com.alrivo.ringtone;

import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;
import com.alrivo.network.AppUtils;

/**
 * Posted by startPlayback after the old player is stopped. offset is a playback offset in
 * milliseconds.
 */
class StartPlaybackRunnable implements Runnable {
    final RingtoneItemHolder holder;
    private final boolean downloaded;
    private final int offset;

    StartPlaybackRunnable(RingtoneItemHolder holder, boolean downloaded, int offset) {
        this.holder = holder;
        this.downloaded = downloaded;
        this.offset = offset;
    }

    @Override
    public void run() {
        // Downloaded files play from disk without a network check.
        // Streams need a connection.
        if (downloaded) {
            new PlayAudioTask(holder.playButton, holder.mediaSource, offset).execute();
        } else {
            boolean netAvailable = AppUtils.isNetworkAvailable(G.currentActivity);
            if (netAvailable) {
                new PlayAudioTask(holder.playButton, holder.mediaSource, offset).execute();
            } else {
                G.showToast(R.string.connectToNet, 2, false);
            }
        }
    }
}
