/*
 * Closes the cancel-download dialog and does nothing else, so a running download keeps going and
 * isFullScreen is left as it is.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.view.CustomDialog;

class CloseDialogClickListener implements View.OnClickListener {
	final ActivityPlayVideo		activity;
	private final CustomDialog	cancelDownloadDialog;

	CloseDialogClickListener(ActivityPlayVideo activity, CustomDialog cancelDownloadDialog) {
		this.activity = activity;
		this.cancelDownloadDialog = cancelDownloadDialog;
	}

	@Override
	public void onClick(View v) {
		cancelDownloadDialog.dismiss();
	}

}
