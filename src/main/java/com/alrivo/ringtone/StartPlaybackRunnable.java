package com.alrivo.ringtone;

import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;
import com.alrivo.network.AppUtils;

/**
 * Posted by startPlayback after the old player is stopped. position is a playback offset in
 * milliseconds.
 */
class StartPlaybackRunnable implements Runnable {
    final RingtoneItemHolder holder;
    private final boolean autoplay;
    private final int position;

    StartPlaybackRunnable(RingtoneItemHolder holder, boolean autoplay, int position) {
        this.holder = holder;
        this.autoplay = autoplay;
        this.position = position;
    }

    @Override
    public void run() {
        // autoplay is true for downloaded files, which play from disk without a network check.
        // Streams need a connection.
        if (autoplay) {
            new PlayAudioTask(holder.playButton, holder.mediaSource, position).execute();
        } else {
            boolean netAvailable = AppUtils.isNetworkAvailable(G.currentActivity);
            if (netAvailable) {
                new PlayAudioTask(holder.playButton, holder.mediaSource, position).execute();
            } else {
                G.showToast(R.string.connectToNet, 2, false);
            }
        }
    }
}
