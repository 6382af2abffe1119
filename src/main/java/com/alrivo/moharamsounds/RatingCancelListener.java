/*
 * The rating dialog's cancel button: it dismisses the dialog and does nothing else, so no rating
 * is started.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.view.CustomDialog;

class RatingCancelListener implements View.OnClickListener
{
  RatingCancelListener(RatingDialogTask task, CustomDialog dialog) {
    this.task = task;
    this.dialog = dialog;
  };
  final RatingDialogTask task;
  private final CustomDialog dialog;
  
  public void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
