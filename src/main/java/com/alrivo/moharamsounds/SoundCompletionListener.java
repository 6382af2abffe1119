package com.alrivo.moharamsounds;

import android.media.MediaPlayer;

/**
 * When playback ends, this restores the play icon, stops and resets the shared player, then sets
 * MoharamApp.player to null. Code reading it afterwards must handle null.
 */
class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    final SoundPrepareTask task;

    SoundCompletionListener(SoundPrepareTask task) {
        this.task = task;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        task.activity.playImage.setImageResource(R.drawable.btn_media_play_selector);
        MoharamApp.player.stop();
        MoharamApp.player.reset();
        MoharamApp.player = null;
    }

}
