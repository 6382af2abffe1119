/*
 * Handles the confirm button of the delete dialog: it removes the sound's file, its database row
 * and its list entry, refreshes the list and closes the dialog.
 */
package com.alrivo.ringtone;

import android.view.View;

import com.alrivo.model.SoundInfo;
import com.alrivo.moharamsounds.ActivityPlaySound;
import com.alrivo.moharamsounds.ActivitySounds;
import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;
import com.alrivo.view.CustomDialog;

import java.io.File;

class DeleteConfirmListener implements View.OnClickListener {
    private final int position;
    private final CustomDialog dialog;

    DeleteConfirmListener(int position, CustomDialog dialog) {
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Any failure while building the path or deleting is ignored, so the database row and
            // list entry are still removed.
            File file = new File(ActivityPlaySound.buildFilePath((SoundInfo) G.sounds.get(position)));
            if (file.exists())
                file.delete();
        } catch (Exception ex) {
            ;
        }
        // The id is read before G.sounds.remove shifts later entries down into this position.
        SoundsAdapter.deleteFromDatabase(((SoundInfo) G.sounds.get(position)).id);
        G.sounds.remove(position);
        ActivitySounds.adapter.notifyDataSetChanged();
        G.showToast(R.string.delete_file_success,
                2, true);

        dialog.dismiss();
    }
}
