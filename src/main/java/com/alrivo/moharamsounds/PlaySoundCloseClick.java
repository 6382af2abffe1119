/*
 * Click handler that closes the CustomDialog it was given on the play-sound screen; it changes no
 * download state.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.view.CustomDialog;

class PlaySoundCloseClick implements View.OnClickListener {
	final ActivityPlaySound activity;
	private final CustomDialog dialog;
	PlaySoundCloseClick(ActivityPlaySound activityPlaySound , CustomDialog customDialog) {
		activity = activityPlaySound;
		dialog = customDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
