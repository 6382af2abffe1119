/*
 * Builds and shows the rating dialog on ActivityPlayVideo. It picks the message from
 * G.ratingCounter, sets the button captions and wires the ok, cancel and close buttons to the
 * three rating listeners in this package.
 */
package com.alrivo.moharamsounds;

import com.alrivo.view.CustomDialog;

class RatingDialogRunnable implements Runnable {
	final ActivityPlayVideo	activity;

	RatingDialogRunnable(ActivityPlayVideo activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int message = R.string.ratingDesc1;
		final CustomDialog ratingDialog = new CustomDialog(activity, R.style.DialogAnimation);
		// Only the counter values 1, 4, 7, 10, 13 and 16 pick a specific text, and any other value
		// keeps ratingDesc1. For example, a counter of 7 shows ratingDesc3.
		if (G.ratingCounter == 1)
			message = R.string.ratingDesc1;
		else if (G.ratingCounter == 4)
			message = R.string.ratingDesc2;
		else if (G.ratingCounter == 7)
			message = R.string.ratingDesc3;
		else if (G.ratingCounter == 10)
			message = R.string.ratingDesc4;
		else if (G.ratingCounter == 13)
			message = R.string.ratingDesc5;
		else if (G.ratingCounter == 16) {
			message = R.string.ratingDesc6;
			// At 16 the counter is reset to 0 after ratingDesc6 is chosen. PlayClickListener
			// raises it again on each download attempt.
			G.ratingCounter = 0;
		}
		ratingDialog.messageText.setText(G.appContext.getResources().getString(message));
		ratingDialog.okButton.setTexts(G.appContext.getResources().getString(R.string.rating));
		ratingDialog.cancelButton.setTexts(G.appContext.getResources().getString(R.string.cancel));
		ratingDialog.okButton.setOnClickListener(new RatingConfirmClickListener(this, ratingDialog));
		ratingDialog.cancelButton.setOnClickListener(new RatingCancelClickListener(this, ratingDialog));
		ratingDialog.closeButton.setOnClickListener(new RatingLaterClickListener(this, ratingDialog));
		ratingDialog.show();
	}

}
