/*
 * Stop button handler on the play screen; it calls stopPlayback as long as no download is running.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class StopSoundClickListener
  implements View.OnClickListener
{
  StopSoundClickListener(ActivityPlaySound activityPlaySound) {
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
