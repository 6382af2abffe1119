/*
 * Once the video is ready, sets the volume, closes the loading dialog passed in and starts the
 * video view.
 */
package com.alrivo.moharamsounds;

import android.app.ProgressDialog;
import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final ActivityPlayVideo	activity;

	private final ProgressDialog	progressDialog;

	VideoPreparedListener(ActivityPlayVideo activity, ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Volume runs from 0 to 1 per channel, so 1, 1 is full volume on left and right.
		mp.setVolume(1, 1);
		progressDialog.dismiss();
		activity.videoView.start();
	}

}
