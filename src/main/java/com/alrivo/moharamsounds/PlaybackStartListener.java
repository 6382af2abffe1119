package com.alrivo.moharamsounds;

import android.view.View;

class PlaybackStartListener
  implements View.OnClickListener
{
  PlaybackStartListener(ActivityPlaySound activityPlaySound) {
    this.activity = activityPlaySound;
  };
  final ActivityPlaySound activity;
  
  public void onClick(View view)
  {
    // Stops playback unless a download is running; taps then do nothing.
    if (!this.activity.isDownloading) {
      this.activity.stopPlayback();
    }
  }
}
