/*
 * Cancel button of the rating dialog built by RatingDialogRunnable. It only dismisses the dialog
 * and leaves G.ratingCounter unchanged.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.view.CustomDialog;

class RatingCancelClickListener implements View.OnClickListener {
	final RatingDialogRunnable	listener;
	private final CustomDialog	ratingDialog;

	RatingCancelClickListener(RatingDialogRunnable listener, CustomDialog ratingDialog) {
		this.listener = listener;
		this.ratingDialog = ratingDialog;
	}

	@Override
	public void onClick(View view) {
		ratingDialog.dismiss();
	}

}
