/*
 * Previous button on ActivityPlayVideo. In full screen it only exits full screen; otherwise it
 * opens the prior list item, if there is one, in a new ActivityPlayVideo.
 */
package com.alrivo.moharamsounds;

import android.os.Bundle;
import android.view.View;

import com.alrivo.model.SoundInfo;

class PreviousClickListener implements View.OnClickListener {
	final ActivityPlayVideo	activity;

	PreviousClickListener(ActivityPlayVideo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isFullScreen)
			activity.exitFullScreen();
		else {
			// At position 0 nothing happens. An earlier item with an id of 0 or below also blocks
			// the move instead of being skipped.
			if (activity.position > 0) {
				if (((SoundInfo) G.sounds.get(activity.position - 1)).id > 0) {
					Bundle bundle = new Bundle();
					bundle.putInt("position", activity.position - 1);
					G.launchActivityWithExtras(ActivityPlayVideo.class, bundle, true);
				}
			}
		}
	}

}
