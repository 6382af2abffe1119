/*
 * Cancel button of a play-sound dialog: it stops any running download, resets the download UI,
 * clears isDownloading and closes the dialog.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.view.CustomDialog;

class PlaySoundCancelClick implements View.OnClickListener {
	final ActivityPlaySound activity;
	private final CustomDialog dialog;
	PlaySoundCancelClick(ActivityPlaySound activityPlaySound, CustomDialog customDialog) {
		activity = activityPlaySound;
		dialog =customDialog;
	}
	@Override
	public void onClick(View view) {
		// The task is cancelled only when a download is marked running and a task exists; the UI
		// reset and the flag clear happen in every case.
		if (activity.isDownloading)
			if(activity.downloadTask!=null)
				activity.downloadTask.cancel(true);
		activity.updateDownloadUi();
		activity.isDownloading=false;
		dialog.dismiss();
	}

}
