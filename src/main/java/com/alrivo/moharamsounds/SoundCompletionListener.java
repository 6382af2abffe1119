package com.alrivo.moharamsounds;

import android.media.MediaPlayer;

/**
 * When playback ends, this restores the play icon and stops the shared player and the seek bar
 * updates; G.player is then null.
 */
class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    final SoundPrepareTask task;

    SoundCompletionListener(SoundPrepareTask task) {
        this.task = task;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        task.activity.playImage.setImageResource(R.drawable.btn_media_play_selector);
        task.activity.stopPlayback();
    }

}
