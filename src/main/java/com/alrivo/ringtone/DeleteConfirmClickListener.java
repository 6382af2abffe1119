/*
 * Handles the confirm button of the delete dialog. It removes the row's saved ringtone file, marks
 * the row as not downloaded in G.ringtones, puts the download icon back on the row's button, shows
 * a toast and closes the dialog.
 */
package com.alrivo.ringtone;

import android.view.View;
import android.widget.ImageView;

import com.alrivo.model.RingtoneItem;
import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;
import com.alrivo.file.JsonParser;
import com.alrivo.view.CustomDialog;

import java.io.File;

class DeleteConfirmClickListener implements View.OnClickListener {
    private final int position;
    private final ImageView downloadButton;
    private final CustomDialog dialog;

    DeleteConfirmClickListener(int position, ImageView downloadButton, CustomDialog dialog) {
        this.position = position;
        this.downloadButton = downloadButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // The file name is rebuilt from the row's id and link.
            String fileName = JsonParser.ringtoneFileName(((RingtoneItem) G.ringtones.get(position)).id, ((RingtoneItem) G.ringtones.get(position)).link);
            String path = G.ringtoneDir + "/" + fileName;
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception ignored) {
        }
        RingtoneAdapter.setDownloaded(false, position);
        downloadButton.setImageResource(R.drawable.btn_download_selector);
        G.showToast(R.string.delete_file_success, 2, true);
        dialog.dismiss();
    }
}
