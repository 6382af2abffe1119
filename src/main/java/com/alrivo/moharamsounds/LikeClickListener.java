package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.file.SoundLikeRequest;
import com.alrivo.network.AppUtils;

class LikeClickListener implements View.OnClickListener
{
  LikeClickListener(ActivityPlaySound activityPlaySound) {
    this.activity = activityPlaySound;
  };
  final ActivityPlaySound activity;
  
  public void onClick(View view)
  {
    // Needs a network; otherwise it shows a short toast.
      if (AppUtils.isNetworkAvailable(G.currentActivity))
      {
        String status = "";
        LikeRequestCallback callback = new LikeRequestCallback(this);
        // The icon, count and liked value change before the request is sent, and
        // LikeRequestCallback ignores the reply, so nothing is rolled back. Unliking sends the
        // status "dislike" and liking sends an empty status. For example, 5 likes become 4 on
        // unlike and 6 on like.
        if (ActivityPlaySound.isLiked(this.activity.sound.id))
        {
          this.activity.likeImage.setImageResource(R.drawable.btn_sound_like_selector);
          this.activity.sound.likeCount = this.activity.sound.likeCount - 1;
          this.activity.sound.liked = 0;
          this.activity.unlikeSound(this.activity.sound.id);
          status = "dislike";
        }
        else
        {
          this.activity.likeImage.setImageResource(R.drawable.btn_sound_dislike_selector);
          this.activity.sound.likeCount = this.activity.sound.likeCount +1;
          this.activity.sound.liked = 1;
          this.activity.likeSound(this.activity.sound.id);
        }
        SoundLikeRequest request = new SoundLikeRequest(callback, G.appContext.getPackageName(), this.activity.sound.id, status);
        request.send();
        this.activity.likeCountText.setText(this.activity.sound.likeCount.intValue() + "");
        // Writes the edited sound back into the shared list at this position and refreshes the
        // sounds list adapter.
        G.sounds.set(this.activity.position, this.activity.sound);
        if (ActivitySounds.adapter != null)
          ActivitySounds.adapter.notifyDataSetChanged();
      }
      else {
        G.showToast(R.string.connectToNet, 2, false);
      }
  }
}
