/*
 * Click handler for an ActivityPlayVideo dialog. It only dismisses the dialog it was given and
 * changes no activity state.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.view.CustomDialog;

class DismissDialogClickListener implements View.OnClickListener {
    final ActivityPlayVideo activity;
    private final CustomDialog dialog;

    DismissDialogClickListener(ActivityPlayVideo activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
