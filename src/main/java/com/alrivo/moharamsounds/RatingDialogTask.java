/*
 * Builds the rating prompt. The message is chosen from G.ratingCounter, OK starts rating, and
 * cancel and close only dismiss the dialog.
 */
package com.alrivo.moharamsounds;

import com.alrivo.view.CustomDialog;

class RatingDialogTask implements Runnable
{
	RatingDialogTask(ActivityPlaySound activityPlaySound){
		this.activity = activityPlaySound;
	}

	final ActivityPlaySound activity;

	public void run()
	{
		CustomDialog dialog = new CustomDialog(this.activity, R.style.DialogAnimation);
		int resId = R.string.ratingDesc1;
		// Counter values 1, 4, 7, 10, 13 and 16 pick messages 1 to 6, and any other value keeps
		// message 1. The counter is not incremented here.
		if (G.ratingCounter != 1)
		{
			if (G.ratingCounter == 4) {
				resId = R.string.ratingDesc2;
				
			}
			else if (G.ratingCounter == 7)
				resId = R.string.ratingDesc3;
			else if (G.ratingCounter == 10)
				resId = R.string.ratingDesc4;
			else if (G.ratingCounter == 13)
				resId = R.string.ratingDesc5;
			else if (G.ratingCounter == 16) {
				resId = R.string.ratingDesc6;
				// Resetting to 0 on reaching 16 lets the sequence of messages start over.
				G.ratingCounter = 0;
			}
		}
		dialog.messageText.setText(G.appContext.getResources().getString(resId));
		dialog.okButton.setTexts(G.appContext.getResources().getString(R.string.rating));
		dialog.cancelButton.setTexts(G.appContext.getResources().getString(R.string.cancel));
		dialog.okButton.setOnClickListener(new RatingOkListener(this, dialog));
		dialog.cancelButton.setOnClickListener(new RatingCancelListener(this, dialog));
		dialog.closeButton.setOnClickListener(new RatingCloseListener(this, dialog));
		dialog.show();
	}
}
