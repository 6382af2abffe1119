/*
 * Closes the delete dialog from its close button, leaving the file and the row's download flag
 * unchanged.
 */
package com.alrivo.ringtone;

import android.view.View;

import com.alrivo.view.CustomDialog;

class DeleteDialogCloseListener implements View.OnClickListener {
    private final CustomDialog dialog;

    DeleteDialogCloseListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
