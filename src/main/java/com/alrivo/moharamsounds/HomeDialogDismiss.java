/*
 * Click handler that dismisses the ConfirmDialog it was built with and takes no other action on
 * the home screen.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.view.ConfirmDialog;

class HomeDialogDismiss implements View.OnClickListener {
	final ActivityHome home;
	private final ConfirmDialog dialog;
	HomeDialogDismiss(ActivityHome activityHome, ConfirmDialog confirmDialog) {
		home = activityHome;
		dialog = confirmDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
