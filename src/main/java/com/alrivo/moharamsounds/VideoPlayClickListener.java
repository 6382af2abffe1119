/*
 * Play button handler on the video screen, where the isFullScreen flag decides what a tap does.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class VideoPlayClickListener implements View.OnClickListener {
	final ActivityPlayVideo	activity;

	VideoPlayClickListener(ActivityPlayVideo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// While isFullScreen is set, the button leaves that mode instead of playing.
		if (activity.isFullScreen)
			activity.exitFullScreen();
		else
			activity.playVideo();
	}

}
