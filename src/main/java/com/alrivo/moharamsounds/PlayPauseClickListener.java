package com.alrivo.moharamsounds;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final ActivityPlaySound activity;

    PlayPauseClickListener(ActivityPlaySound activityPlaySound) {
        this.activity = activityPlaySound;
    }

    /**
     * While a download runs, any tap calls showDownloadingError. Otherwise a paused player resumes
     * from its current position and a playing one pauses. With no player, playback starts at 0.
     */
    public void onClick(View view) {
        if (this.activity.isDownloading)
            this.activity.showDownloadingError();
        else if (G.player != null) {
            if (!G.player.isPlaying())
                this.activity.playSoundAt(G.player.getCurrentPosition());
            else
                this.activity.pausePlayback();
        } else
            this.activity.playSoundAt(0);
    }
}
