/*
 * Like button handler on the video screen. It flips the like state both in the stored like set and
 * in currentSound, changes the button image and the count, sends the new state to the server, and
 * writes the item back into G.sounds.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.file.SoundLikeRequest;
import com.alrivo.network.AppUtils;

/**
 * Toggles the like state of the current item and reports it to the server. It acts only when a
 * network is available.
 */
class VideoLikeClickListener implements View.OnClickListener {
	final ActivityPlayVideo	activity;

	VideoLikeClickListener(ActivityPlayVideo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (AppUtils.isNetworkAvailable(G.currentActivity)) {
				LikeCallback likeCallback = new LikeCallback(this);
				// An empty status is what a like sends; only an unlike sends a value.
				String status = "";
				// When the item is already liked, this sends "dislike". liked serves as a like
				// flag here: 1 after a like, 0 after an unlike.
				if (ActivityPlayVideo.isLiked(activity.currentSound.id)) {
					status = "dislike";
					activity.likeButton.setImageResource(R.drawable.btn_sound_like_selector);
					// An unlike lowers the count by one, for example from 10 to 9, and a later
					// like raises it back to 10.
					activity.currentSound.likeCount--;
					activity.currentSound.liked = 0;
					activity.removeLike(activity.currentSound.id);
				}
				else {
					status = "";
					activity.likeButton.setImageResource(R.drawable.btn_sound_dislike_selector);
					activity.currentSound.likeCount++;
					activity.currentSound.liked = 1;
					activity.addLike(activity.currentSound.id);
				}
				// The request result is not used, so the count, button and shared list change at
				// once.
				new SoundLikeRequest(likeCallback, G.appContext.getPackageName(), activity.currentSound.id, status).send();
				// Joining with "" turns the count into text; a bare number passed to setText would
				// be read as a resource id.
				activity.likeCount.setText("" + activity.currentSound.likeCount);
				// Writing currentSound back at position keeps the list row in step; the adapter is
				// only notified if it exists.
				G.sounds.set(activity.position, activity.currentSound);
				if (ActivitySounds.adapter != null)
					ActivitySounds.adapter.notifyDataSetChanged();
			}
			else
				G.showToast(R.string.connectToNet, 2, false);
	}

}
