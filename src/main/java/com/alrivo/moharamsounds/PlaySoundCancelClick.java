package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.view.CustomDialog;

class PlaySoundCancelClick implements View.OnClickListener {
	final ActivityPlaySound sound;
	private final CustomDialog dialog;
	PlaySoundCancelClick(ActivityPlaySound activityPlaySound, CustomDialog customDialog) {
		sound = activityPlaySound;
		dialog =customDialog;
	}
	@Override
	public void onClick(View view) {
		// The task is cancelled only during an active download; the UI reset and flag clear always
		// happen.
		if (sound.isDownloading)
			if(sound.downloadTask!=null)
				sound.downloadTask.cancel(true);
		sound.updateDownloadUi();
		sound.isDownloading=false;
		dialog.dismiss();
	}

}
