/*
 * Dismisses the dialog before calling ActivityPlaySound.rateApp, so the dialog is gone whatever
 * rateApp then opens.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.view.CustomDialog;

class RatingOkListener implements View.OnClickListener
{
  RatingOkListener(RatingDialogTask task, CustomDialog dialog) {
    this.task = task;
    this.dialog = dialog;
  };
  final RatingDialogTask task;
  private final CustomDialog dialog;
  
  public void onClick(View view)
  {
    this.dialog.dismiss();
    ActivityPlaySound.rateApp();
  }
}
