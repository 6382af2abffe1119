/*
 * Cancels the playback task whenever its progress dialog is dismissed, including when the task
 * itself closes the dialog after preparing.
 */
package com.alrivo.ringtone;

import android.content.DialogInterface;

class PrepareDismissListener implements DialogInterface.OnDismissListener {
    final PlayAudioTask holder;

    PrepareDismissListener(PlayAudioTask holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        holder.cancel(true);
    }
}
