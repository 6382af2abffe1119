/*
 * Handles the confirm button of the cancel-download dialog on ActivityPlayVideo. It stops a
 * running download, restores the download controls, clears the flag and closes the dialog.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.view.CustomDialog;

class CancelDialogClickListener implements View.OnClickListener {
	final ActivityPlayVideo		activity;
	private final CustomDialog	cancelDownloadDialog;

	CancelDialogClickListener(ActivityPlayVideo activity, CustomDialog cancelDownloadDialog) {
		this.activity = activity;
		this.cancelDownloadDialog = cancelDownloadDialog;
	}

	@Override
	public void onClick(View v) {
		// isFullScreen is true while a download runs, because DownloadProgressListener.onStart
		// sets it. The task is cancelled only in that state, and only if one exists.
		if (activity.isFullScreen && activity.downloadTask != null)
			activity.downloadTask.cancel(true);
		activity.showDownloadComplete();
		activity.isFullScreen = false;
		cancelDownloadDialog.dismiss();
	}

}
