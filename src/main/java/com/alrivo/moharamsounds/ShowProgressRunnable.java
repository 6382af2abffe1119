/*
 * Returns ActivityPlayVideo to its normal layout by hiding the full-screen container and the video
 * view and showing the main content. ShowVideoViewRunnable does the reverse.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class ShowProgressRunnable implements Runnable {
	final ActivityPlayVideo	activity;

	ShowProgressRunnable(ActivityPlayVideo activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.fullScreenLayout.setVisibility(View.GONE);
		activity.videoView.setVisibility(View.GONE);
		activity.mainContent.setVisibility(View.VISIBLE);
	}

}
