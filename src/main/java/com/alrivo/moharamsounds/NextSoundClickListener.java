/*
 * Moves playback to the next sound by stopping the current one and relaunching ActivityPlaySound
 * at position + 1, finishing the current screen.
 */
package com.alrivo.moharamsounds;

import android.os.Bundle;
import android.view.View;

import com.alrivo.model.SoundInfo;

class NextSoundClickListener
  implements View.OnClickListener
{
  NextSoundClickListener(ActivityPlaySound activityPlaySound) {
    this.activity = activityPlaySound;
  };
  final ActivityPlaySound activity;
  
  public void onClick(View view)
  {
    if (this.activity.isDownloading)
    {
      this.activity.showDownloadingError();
    }
    else if ((this.activity.position < G.sounds.size() - 1) && (((SoundInfo)G.sounds.get(this.activity.position + 1)).id.intValue() > 0))
    {
      this.activity.stopPlayback(); 
      Bundle extras = new Bundle();
      extras.putInt("position", this.activity.position + 1);
      G.launchActivityWithExtras(ActivityPlaySound.class, extras, true);
    }
  }
}
