/*
 * Handles playback errors of the video view. It sets the same video URI on the view again and
 * posts a data error toast to G.mainHandler.
 */
package com.alrivo.moharamsounds;

import android.media.MediaPlayer;
import android.net.Uri;

class VideoErrorListener implements MediaPlayer.OnErrorListener {

	final ActivityPlayVideo	activity;
	private final Uri		videoUri;

	VideoErrorListener(ActivityPlayVideo activity, Uri videoUri) {
		this.activity = activity;
		this.videoUri = videoUri;
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int i, int j) {
		activity.videoView.setVideoURI(videoUri);
		G.mainHandler.post(new VideoErrorRunnable(this));
		// Returning true reports the error to the player as handled.
		return true;
	}

}
