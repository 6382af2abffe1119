/*
 * Click handler on the play-sound screen that only dismisses the CustomDialog passed in; it
 * touches no playback or download state.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.view.CustomDialog;

class PlaySoundDismissClick implements View.OnClickListener {
	final ActivityPlaySound activity;
	private final CustomDialog dialog;

	PlaySoundDismissClick(ActivityPlaySound activityPlaySound, CustomDialog customDialog) {
		activity = activityPlaySound;
		dialog = customDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
