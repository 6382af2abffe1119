/*
 * Click handler bound to one ringtone row, holding that row's item and position as they were when
 * the listener was created.
 */
package com.alrivo.ringtone;

import android.view.View;

import com.alrivo.model.RingtoneItem;
import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;

/**
 * Opens the set-as-ringtone or set-as-alarm dialog for the row.
 */
class SetAsClickListener implements View.OnClickListener {
    final RingtoneItemHolder holder;
    private final RingtoneItem item;
    private final int position;

    SetAsClickListener(RingtoneItemHolder holder, RingtoneItem item, int position) {
        this.holder = holder;
        this.item = item;
        // The position is fixed here, so the listener must be created again if the row's position
        // changes.
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only a downloaded file can be installed. Otherwise the user is asked to download it
        // first.
        if (item.downloaded) {
            // Only the position is passed, so the dialog finds the row through the adapter, not
            // through this item.
            RingtoneAdapter.showRingtoneDialog(position);
        } else {
            G.showToast(R.string.first_download_file, 2, false);
        }
    }
}
