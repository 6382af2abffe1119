/*
 * Rating button of the dialog built by RatingDialogRunnable. The dialog is dismissed first, and
 * then ActivityPlayVideo's static rating method runs.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.view.CustomDialog;

class RatingConfirmClickListener implements View.OnClickListener {
	final RatingDialogRunnable	listener;
	private final CustomDialog	ratingDialog;

	RatingConfirmClickListener(RatingDialogRunnable listener, CustomDialog ratingDialog) {
		this.listener = listener;
		this.ratingDialog = ratingDialog;
	}

	@Override
	public void onClick(View view) {
		ratingDialog.dismiss();
		ActivityPlayVideo.openBazaarRating();
	}

}
