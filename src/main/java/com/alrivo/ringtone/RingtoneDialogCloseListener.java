/*
 * Closes the set-as dialog from its close button without installing the file as ringtone or alarm.
 */
package com.alrivo.ringtone;

import android.view.View;

import com.alrivo.view.CustomDialog;

class RingtoneDialogCloseListener implements View.OnClickListener {
    private final CustomDialog dialog;

    RingtoneDialogCloseListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
