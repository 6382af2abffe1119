package com.alrivo.moharamsounds;

import android.widget.SeekBar;

class PlaySoundSeekListener
  implements SeekBar.OnSeekBarChangeListener
{
  PlaySoundSeekListener(ActivityPlaySound activityPlaySound){
    this.activity = activityPlaySound;
  };
  final ActivityPlaySound activity;
  
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    // Only user drags seek, so progress set by code during playback does not feed back into a
    // seek. isSeeking is set on any user change, even when there is no player.
    if (fromUser)
    {
      this.activity.isSeeking = true;
      if (G.player != null) {
        this.activity.playSoundAt(progress);
      }
    }
  }
  
  public void onStartTrackingTouch(SeekBar seekBar) {}
  
  public void onStopTrackingTouch(SeekBar seekBar) {}
}
