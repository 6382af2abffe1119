/*
 * Ties the preparing dialog to its SoundPrepareTask. Dismissing the dialog cancels the task,
 * including when onSoundPrepared cancels the dialog after the work is done.
 */
package com.alrivo.moharamsounds;

import android.content.DialogInterface;

class PrepareDismissListener implements DialogInterface.OnDismissListener {
    final SoundPrepareTask task;

    PrepareDismissListener(SoundPrepareTask task) {
        this.task = task;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        task.cancel(true);
    }

}
