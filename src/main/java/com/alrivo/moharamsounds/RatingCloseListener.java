/*
 * The rating dialog's close button: it dismisses the dialog and does nothing else, so no rating is
 * started.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.view.CustomDialog;

class RatingCloseListener implements View.OnClickListener
{
  RatingCloseListener(RatingDialogTask task, CustomDialog dialog) {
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
