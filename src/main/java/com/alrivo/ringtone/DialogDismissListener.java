/*
 * Click handler that only dismisses the dialog it was given; SoundsAdapter attaches it to the
 * cancel button.
 */
package com.alrivo.ringtone;

import android.view.View;

import com.alrivo.view.CustomDialog;

class DialogDismissListener implements View.OnClickListener {
    private final CustomDialog dialog;

    DialogDismissListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
