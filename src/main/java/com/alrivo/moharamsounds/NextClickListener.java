/*
 * Next button on ActivityPlayVideo. While isFullScreen is set it only leaves full screen;
 * otherwise it opens the following list item in a new ActivityPlayVideo.
 */
package com.alrivo.moharamsounds;

import android.os.Bundle;
import android.view.View;

import com.alrivo.model.SoundInfo;

class NextClickListener implements View.OnClickListener {
	final ActivityPlayVideo	activity;

	NextClickListener(ActivityPlayVideo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isFullScreen)
			activity.exitFullScreen();
		else {
			// Stops at the last item: with 5 sounds and position 4, 4 < 4 fails and nothing
			// happens. A next item with an id of 0 or below also blocks the move.
			if (activity.position < G.sounds.size() - 1) {
				if (((SoundInfo) G.sounds.get(activity.position + 1)).id > 0) {
					Bundle bundle = new Bundle();
					bundle.putInt("position", activity.position + 1);
					G.launchActivityWithExtras(ActivityPlayVideo.class, bundle, true);
				}
			}
		}
	}

}
