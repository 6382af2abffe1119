/*
 * Close button of the rating dialog built by RatingDialogRunnable. Like the cancel button, it only
 * dismisses the dialog and changes no counter or activity state.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.view.CustomDialog;

class RatingLaterClickListener implements View.OnClickListener {
	final RatingDialogRunnable	listener;
	private final CustomDialog	ratingDialog;

	RatingLaterClickListener(RatingDialogRunnable listener, CustomDialog ratingDialog) {
		this.listener = listener;
		this.ratingDialog = ratingDialog;
	}

	@Override
	public void onClick(View view) {
		ratingDialog.dismiss();
	}

}
