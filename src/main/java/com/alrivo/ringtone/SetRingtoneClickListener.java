/*
 * Installs the row's saved file as the default phone ringtone from the set-as dialog, shows a
 * success or error toast and dismisses the dialog in every case.
 */
package com.alrivo.ringtone;

import android.media.RingtoneManager;
import android.view.View;

import com.alrivo.model.RingtoneItem;
import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;
import com.alrivo.view.CustomDialog;

class SetRingtoneClickListener implements View.OnClickListener {
    private final int position;
    private final CustomDialog dialog;

    SetRingtoneClickListener(int position, CustomDialog dialog) {
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both a false result and an exception, such as a stale position in G.ringtones, end in
        // the getDataError toast before the dialog closes.
        try {
            // The path is G.ringtoneDir plus the row's fileName, which is the same name the
            // download saves under.
            boolean state = RingtoneAdapter.setAsRingtone(RingtoneManager.TYPE_RINGTONE, G.ringtoneDir + "/" + ((RingtoneItem) G.ringtones.get(position)).fileName);
            if (state) {
                G.showToast(R.string.set_as_success, 2, true);
            } else {
                G.showToast(R.string.getDataError, 2, false);
            }
        } catch (Exception e) {
            G.showToast(R.string.getDataError, 2, false);
        }
        dialog.dismiss();
    }
}
