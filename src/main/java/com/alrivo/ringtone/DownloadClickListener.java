package com.alrivo.ringtone;

import android.view.View;

import com.alrivo.model.RingtoneItem;
import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;
import com.alrivo.network.AppUtils;

/**
 * Downloads the row's file when it is absent, and otherwise offers to delete it.
 */
class DownloadClickListener implements View.OnClickListener {
    final RingtoneItemHolder holder;
    private final RingtoneItem item;
    private final int position;

    DownloadClickListener(RingtoneItemHolder holder, RingtoneItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!item.downloaded) {
            if (AppUtils.isNetworkAvailable(G.currentActivity)) {
                if (!item.downloading) {
                    // item.link is the remote source. The file is saved as item.fileName, first in
                    // G.tempDir and then in G.ringtoneDir.
                    holder.downloadRingtone(item.link, G.tempDir + "/" + item.fileName, G.ringtoneDir + "/" + item.fileName, position);
                } else {
                    // A download is already running, so a second one is not started.
                    G.showToast(R.string.downloading, 2, false);
                }
            } else {
                G.showToast(R.string.connectToNet, 2, false);
            }
        } else {
            // Passes downloadButton so the delete can reset its icon.
            RingtoneAdapter.showDeleteDialog(position, holder.downloadButton);
        }
    }
}
