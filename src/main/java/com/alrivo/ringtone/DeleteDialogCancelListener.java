/*
 * Closes the delete dialog from its cancel button without touching the file or the row's state.
 */
package com.alrivo.ringtone;

import android.view.View;

import com.alrivo.view.CustomDialog;

class DeleteDialogCancelListener implements View.OnClickListener {
    private final CustomDialog dialog;

    DeleteDialogCancelListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
