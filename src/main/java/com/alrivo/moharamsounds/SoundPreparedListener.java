/*
 * Applies the requested start offset when G.player becomes ready. A positive seekPosition on the
 * task jumps there, and zero or less keeps playback at the start.
 */
package com.alrivo.moharamsounds;

import android.media.MediaPlayer;

class SoundPreparedListener implements MediaPlayer.OnPreparedListener {
    final SoundPrepareTask task;

    SoundPreparedListener(SoundPrepareTask task) {
        this.task = task;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (task.seekPosition > 0) {
            G.player.seekTo(task.seekPosition);
        }
    }

}
