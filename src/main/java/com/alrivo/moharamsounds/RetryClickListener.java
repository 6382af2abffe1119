/*
 * Clears the activity's isVideoPlaying flag, then calls stopVideo on ActivityPlayVideo, in that
 * order.
 */
package com.alrivo.moharamsounds;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final ActivityPlayVideo	activity;

	RetryClickListener(ActivityPlayVideo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.isVideoPlaying = false;
		activity.stopVideo();
	}

}
