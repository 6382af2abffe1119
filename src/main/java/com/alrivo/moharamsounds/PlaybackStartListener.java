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
    // Stops playback unless it has already finished; taps after that do nothing.
    if (!this.activity.isFinished) {
      this.activity.stopPlayback();
    }
  }
}
