/*
 * Switches ActivityPlayVideo to video mode by hiding the main content and showing the full-screen
 * container with the video view. This undoes ShowProgressRunnable.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class ShowVideoViewRunnable implements Runnable {
	final ActivityPlayVideo	activity;

	ShowVideoViewRunnable(ActivityPlayVideo activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.mainContent.setVisibility(View.GONE);
		activity.fullScreenLayout.setVisibility(View.VISIBLE);
		activity.videoView.setVisibility(View.VISIBLE);
	}

}
