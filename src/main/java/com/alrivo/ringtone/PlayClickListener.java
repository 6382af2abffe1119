/*
 * Toggles playback for a row. While the row is downloading it only shows an error toast. Otherwise
 * it stores the local file or the remote link in holder.mediaSource, then stops or starts the
 * shared G.player and updates the row's playing flag.
 */
package com.alrivo.ringtone;

import android.view.View;

import com.alrivo.model.RingtoneItem;
import com.alrivo.moharamsounds.G;

class PlayClickListener implements View.OnClickListener {
    final RingtoneItemHolder holder;
    private final RingtoneItem item;
    private final int position;

    PlayClickListener(RingtoneItemHolder holder, RingtoneItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (item.downloading) {
            RingtoneAdapter.showDownloadError();
        } else {
            if (item.downloaded) {
                holder.mediaSource = G.ringtoneDir + "/" + item.fileName;
            } else {
                holder.mediaSource = item.link;
            }
            if (G.player != null) {
                boolean playing = G.player.isPlaying();
                // The offset is read before startPlayback stops the old player, so a player that
                // exists but is idle hands its position to the new one. With no player, playback
                // starts at 0.
                if (!playing) {
                    holder.startPlayback(G.player.getCurrentPosition(), item.downloaded);
                    RingtoneAdapter.setPlaying(true, position);
                } else {
                    RingtoneAdapter.stopPlayer(holder.playButton);
                    RingtoneAdapter.setPlaying(false, position);
                }
            } else {
                holder.startPlayback(0, item.downloaded);
                RingtoneAdapter.setPlaying(true, position);
            }
        }
    }
}
