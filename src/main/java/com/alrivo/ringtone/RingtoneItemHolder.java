package com.alrivo.ringtone;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrivo.model.RingtoneItem;
import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;
import com.alrivo.file.FileCopyTask;
import com.alrivo.file.FileDownloadTask;

/**
 * Holds one list row's views. bind replaces every click listener, so a recycled row never keeps
 * the previous item's handlers.
 */
class RingtoneItemHolder {
    ImageView playButton, downloadButton;
    TextView progressText;
    /**
     * Set by PlayClickListener just before startPlayback. It holds the local path when the file is
     * downloaded and item.link otherwise.
     */
    String mediaSource = null;
    private TextView title;
    private ImageView ringtoneButton;

    public RingtoneItemHolder(View itemView) {
        title = (TextView) itemView.findViewById(R.id.txtTitle);
        playButton = (ImageView) itemView.findViewById(R.id.imgPlay);
        downloadButton = (ImageView) itemView.findViewById(R.id.imgDownload);
        progressText = (TextView) itemView.findViewById(R.id.txtDownlodProgress);
        ringtoneButton = (ImageView) itemView.findViewById(R.id.imgSetAsRingtone);
    }

    /**
     * offset is a playback offset in milliseconds. The current player is
     * stopped first, and the start is posted 100 ms later on the main handler.
     */
    final void startPlayback(int offset, boolean downloaded) {
        RingtoneAdapter.stopPlayer(playButton);
        G.mainHandler.postDelayed(new StartPlaybackRunnable(this, downloaded, offset), 100);
    }

    /**
     * Copies src to des in a background task. DownloadCallback receives the outcome for this row.
     */
    void loadFile(String src, String des, int position) {
        DownloadCallback callback = new DownloadCallback(this, position, des);
        new FileCopyTask(callback, src, des).execute(new String[0]);
    }

    /**
     * The file is fetched to tempPath first. The listener copies it to saveDestination only on
     * success.
     */
    final void downloadRingtone(String url, String tempPath, String saveDestination, int position) {
        RingtoneDownloadListener listener = new RingtoneDownloadListener(this, position, tempPath, saveDestination);
        new FileDownloadTask(listener, url, tempPath).execute(new String[0]);
    }

    public void bind(ArrayAdapter adapter, RingtoneItem item, int position) {
        title.setText(G.appContext.getString(R.string.ringtone) + " " + item.id);
        if (item.playing) {
            playButton.setImageResource(R.drawable.btn_media_pause_selector);
        } else {
            playButton.setImageResource(R.drawable.btn_media_play_selector);
        }
        playButton.setOnClickListener(new PlayClickListener(this, item, position));

        if (item.downloaded) {
            downloadButton.setImageResource(R.drawable.btn_delete_selector);
        } else {
            downloadButton.setImageResource(R.drawable.btn_download_selector);
        }
        // The percentage text is visible only while a download is in progress.
        if (!item.downloading) {
            progressText.setVisibility(View.GONE);
        } else {
            progressText.setVisibility(View.VISIBLE);
        }
        downloadButton.setOnClickListener(new DownloadClickListener(this, item, position));

        // The ringtone button opens the set-as dialog through SetAsClickListener.
        ringtoneButton.setOnClickListener(new SetAsClickListener(this, item, position));
    }
}
