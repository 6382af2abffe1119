/*
 * After G.player is prepared, seeks to the task's offset when it is above 0, so a resumed track
 * continues from that millisecond position.
 */
package com.alrivo.ringtone;

import android.media.MediaPlayer;

import com.alrivo.moharamsounds.G;

class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    final PlayAudioTask holder;

    PlaybackPreparedListener(PlayAudioTask holder) {
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (holder.offset > 0) {
            G.player.seekTo(holder.offset);
        }
    }
}
