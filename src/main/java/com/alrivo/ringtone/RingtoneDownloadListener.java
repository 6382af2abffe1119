/*
 * Receives a download's start, progress and finish callbacks and mirrors them on the row: the
 * percentage text, the download button icon and the row's downloading flag in G.ringtones. A
 * finish without error hands the temp file to the holder for copying. A finish with an error shows
 * a toast and returns the row to its download state.
 */
package com.alrivo.ringtone;

import android.view.View;

import com.alrivo.callback.DoneListener;
import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;

/**
 * Tracks one row's download to tempPath; on success the file is copied to saveDestination.
 */
class RingtoneDownloadListener implements DoneListener {
    final RingtoneItemHolder holder;
    private final int position;
    private final String tempPath;
    private final String saveDestination;

    RingtoneDownloadListener(RingtoneItemHolder holder, int position, String tempPath, String saveDestination) {
        this.holder = holder;
        this.position = position;
        this.tempPath = tempPath;
        this.saveDestination = saveDestination;
    }

    @Override
    public void onStart() {
        holder.progressText.setVisibility(View.VISIBLE);
        holder.downloadButton.setImageResource(R.drawable.btn_downloading_selector);
        holder.progressText.setText("0 %");
        RingtoneAdapter.setDownloading(true, position);
    }

    @Override
    public void onFinish(String errorText) {
        // A null errorText means success. The texts "failed" and "lowSpace" each pick their own
        // toast, and any other text shows no toast but still resets the row.
        if (errorText != null) {
            if (errorText.equals("failed")) {
                G.mainHandler.post(new ShowDownloadFailedRunnable(this));
            } else if (errorText.equals("lowSpace")) {
                G.mainHandler.post(new ShowLowSpaceRunnable(this));
            }
            RingtoneAdapter.setDownloading(false, position);
            holder.downloadButton.setImageResource(R.drawable.btn_download_selector);
        } else if (errorText == null) {
            holder.loadFile(tempPath, saveDestination, position);
        }
        // The percentage text hides on every finish, whether the download succeeded or failed.
        holder.progressText.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(int progress) {
        holder.progressText.setText(progress + " %");
    }
}
