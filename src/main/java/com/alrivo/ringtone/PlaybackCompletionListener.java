/*
 * When playback reaches its end, resets the play icon of the button that started it and clears the
 * playing flag on every row. It then stops and releases G.player and sets it to null, so the next
 * play click starts at 0.
 */
package com.alrivo.ringtone;

import android.media.MediaPlayer;

import com.alrivo.model.RingtoneItem;
import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final PlayAudioTask holder;

    PlaybackCompletionListener(PlayAudioTask holder) {
        this.holder = holder;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        holder.playButton.setImageResource(R.drawable.btn_media_play_selector);
        for (Object item : G.ringtones) {
            ((RingtoneItem) item).playing = false;
        }
        G.player.stop();
        G.player.reset();
        G.player.release();
        G.player = null;
    }
}
