/*
 * Click handler for the home screen confirm dialog. It only closes the dialog, while
 * InstafollowerClickListener opens a store page before closing the same kind of dialog.
 */
package com.alrivo.moharamsounds;

import android.view.View;

import com.alrivo.view.ConfirmDialog;

class DismissHomeDialogClickListener implements View.OnClickListener {
    final ActivityHome activity;
    private final ConfirmDialog instafollowerDialog;

    DismissHomeDialogClickListener(ActivityHome activity, ConfirmDialog instafollowerDialog) {
        this.activity = activity;
        this.instafollowerDialog = instafollowerDialog;
    }


    @Override
    public void onClick(View v) {
        instafollowerDialog.dismiss();
    }
}
